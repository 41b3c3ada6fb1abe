/*
 * Maps a status code to a MultipleStatusView state: -3 loading, -2 empty, -1 error, 0 and 1
 * content, -4 no network. Null or any other value changes nothing.
 */
package com.garvefen.base.ext

import com.garvefen.base.ui.statusview.MultipleStatusView

fun bindStatus(
    multipleStatusView: MultipleStatusView,
    integer: Int?
) {
    when (integer) {
        -3 -> multipleStatusView.showLoading()
        -2 -> multipleStatusView.showEmpty()
        -1 -> multipleStatusView.showError()
        0 -> multipleStatusView.showContent()
        1 -> multipleStatusView.showContent()
        -4 -> multipleStatusView.showNoNetwork()
    }
}
