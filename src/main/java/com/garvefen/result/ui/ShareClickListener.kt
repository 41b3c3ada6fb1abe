/*
 * Shows the share sheet for its CheckoutActivity. It reuses the stored dialog, but first stores a
 * new one wired to ShareTypeHandler when none exists or the current one is not added.
 */
package com.garvefen.result.ui

import android.view.View

import com.garvefen.result.ui.fragment.ShareSheetBottomDialogFragment

class ShareClickListener(val activity: CheckoutActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.mShareDialog == null || activity.mShareDialog?.isAdded == false) {
            activity.mShareDialog = ShareSheetBottomDialogFragment(
                ShareTypeHandler(this)
            )
        }
        activity.mShareDialog!!.show(
            activity.supportFragmentManager,
            ShareSheetBottomDialogFragment::class.simpleName
        )
    }
}
