/*
 * Shows a plan-status dialog whose title, subtitle and buttons depend on planType. Types 0 to 2
 * keep ActionDialog's two buttons and route them to the caller's callbacks. Types 3 and 4 replace
 * those buttons with one review button and a visible close icon, and both of these only dismiss.
 * initView fills the views once, and the callbacks run only through ActionDialog's click hooks.
 */
package app.sport.plan

import android.widget.ImageView
import android.widget.TextView
import app.dialog.ActionDialog
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.loadImageUrl
import com.garvefen.base.ext.visible
import com.jalmezo.sport.R

class AbandonPlanDialog(
    private val planType: Int = 0,
    private val iconRes: Int = 0,
    private val detailText: String? = null,
        private val onPositive: (() -> Unit)? = null,
        @JvmField val onNegative: (() -> Unit)? = null
): ActionDialog(R.layout.course_dialog_abandon_plan) {

    private var titleView: TextView? = null
    private var subTitleView: TextView? = null

    /**
     * The cancel button runs onPositive; with a null callback this method does nothing.
     */
    override fun onCancelClick() {
        onPositive?.invoke()
    }

    /**
     * The done button runs onNegative; with a null callback this method does nothing.
     */
    override fun onDoneClick() {
        onNegative?.invoke()
    }

    override fun initView() {
        val iconView = findDialogView<ImageView>(R.id.iv_icon)
        titleView = findDialogView(R.id.tv_title)
        subTitleView = findDialogView(R.id.tv_sub_title)

        // Loaded for every plan type, before the texts are chosen.
        iconView?.loadImageUrl(iconRes)

        // Any planType outside 0 to 4 leaves the title, subtitle and buttons as the layout defines
        // them.
        when(planType) {
            0 -> {
                titleView?.text = getString(R.string.keep_fighting_1)
                // Joins two strings with a newline and a space, so "A" and "B" give "A\n B".
                subTitleView?.text = "${getString(R.string.keep_fighting_2)}\n ${getString(R.string.give_up_detail)}"
            }

            1 -> {
                titleView?.text = getString(R.string.keep_fighting_1)
                subTitleView?.text = getString(R.string.complete_program_detail_4)
            }

            2 -> {
                titleView?.text = getString(R.string.congratulations)
                subTitleView?.text = getString(R.string.complete_program_detail_3)
            }

            3 -> {
                titleView?.text = getString(R.string.congratulations)
                subTitleView?.text = getString(R.string.complete_program_detail_2)
                // Both ActionDialog buttons are hidden and the review button and close icon only
                // dismiss, so onPositive and onNegative are never called for this type.
                cancelView?.gone()
                doneView?.gone()
                actionView?.visible()
                actionView?.text = getString(R.string.review)
                actionView?.setOnClickListener{ dismiss() }
                val bgView = findDialogView<ImageView>(R.id.iv_bg)
                bgView?.visible()
                val closeView = findDialogView<ImageView>(R.id.iv_close)
                closeView?.visible()
                closeView?.setOnClickListener{ dismiss() }
            }

            4 -> {
                // With a null detailText the title and subtitle keep their layout text, but the
                // button swap below still happens.
                detailText?.let {
                    titleView?.text = getString(R.string.congratulations)
                    // The subtitle starts with a space, so a detail of "X" gives " <completed
                    // text>\n X".
                    subTitleView?.text = StringBuilder().append(' ')
                        .append(getString(R.string.completed_the_program))
                        .append("\n ")
                        .append(it)
                        .toString()
                }

                cancelView?.gone()
                doneView?.gone()
                actionView?.visible()
                actionView?.text = getString(R.string.review)
                actionView?.setOnClickListener{ dismiss() }
                val bgView = findDialogView<ImageView>(R.id.iv_bg)
                bgView?.visible()
                val closeView = findDialogView<ImageView>(R.id.iv_close)
                closeView?.visible()
                closeView?.setOnClickListener{ dismiss() }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
