package com.garvefen.base.ui.base

/**
 * Fragment that tells when it becomes visible to the user: onFragmentResume runs on each resume
 * while not hidden, and when it is shown again.
 */
abstract class BaseLazyFragment : BaseFragment() {

    open fun onFragmentResume() {}

    override fun onResume() {
        super.onResume()
        if (!isHidden) onFragmentResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) onFragmentResume()
    }
}
