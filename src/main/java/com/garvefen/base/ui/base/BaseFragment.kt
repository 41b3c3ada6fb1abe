package com.garvefen.base.ui.base

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Fragment base of the screens and of the Hilt fragment bases.
 */
abstract class BaseFragment : Fragment() {

    open fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    open fun `_$_clearFindViewByIdCache`() {}
}
