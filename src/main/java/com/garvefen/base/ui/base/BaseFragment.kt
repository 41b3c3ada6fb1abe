package com.garvefen.base.ui.base

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Fragment base of the screens and of the Hilt fragment bases.
 */
abstract class BaseFragment : Fragment() {

    /** The context of the host the fragment is attached to. */
    val mContext: Context get() = requireContext()

    open fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    open fun `_$_clearFindViewByIdCache`() {}
}
