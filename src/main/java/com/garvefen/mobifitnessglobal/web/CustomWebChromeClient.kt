/*
 * Forwards page progress and title to the IWebPageView host and swaps the web view for a page's
 * full-screen video. onShowCustomView saves the activity's orientation, forces landscape and
 * places the video in the host's holder. onHideCustomView restores that orientation and shows the
 * web view again. mCustomView is the state both share, and inCustomView lets the host ask whether
 * a video is up.
 */
package com.garvefen.mobifitnessglobal.web

import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Reports the page's progress and title to the page host, and shows a page's full-screen video
 * in the host's full-screen holder (landscape) until the page leaves it.
 */
class CustomWebChromeClient(private val mIWebPageView: IWebPageView) : WebChromeClient() {
    /**
     * The host must be a WebActivity, otherwise this cast throws ClassCastException when the
     * client is created.
     */
    private val mActivity: WebActivity = mIWebPageView as WebActivity
    private var mCustomView: View? = null
    private var mCustomViewCallback: CustomViewCallback? = null
    private var mOriginalOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        mIWebPageView.startProgress(newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        mIWebPageView.setTitle(title ?: "")
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A second request while a video is already shown is refused at once by telling its
        // callback that the view is hidden.
        if (mCustomView != null) {
            callback.onCustomViewHidden()
            return
        }
        mOriginalOrientation = mActivity.requestedOrientation
        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        mIWebPageView.hideWebView()
        mIWebPageView.fullViewAddView(view)
        mCustomView = view
        mCustomViewCallback = callback
        mIWebPageView.showVideoFullView()
    }

    override fun onHideCustomView() {
        // With no video shown there is nothing to undo, so a repeated hide leaves the orientation
        // and the views alone.
        if (mCustomView == null) return
        mActivity.requestedOrientation = mOriginalOrientation
        mIWebPageView.hideVideoFullView()
        mCustomView = null
        mCustomViewCallback?.onCustomViewHidden()
        mIWebPageView.showWebView()
    }

    fun inCustomView(): Boolean = mCustomView != null
}
