/*
 * Wires page events from the WebView back into the hosting screen, and the object passed in must
 * be a WebActivity because it is cast at construction. When a page finishes loading with no
 * connection, the progress bar is hidden. A sudden large zoom jump is scaled back. Before each
 * navigation is decided, pages whose URL contains "mshop" get Mobi.id written into their mobi_tid
 * element.
 */
package com.garvefen.mobifitnessglobal.web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.garvefen.base.Mobi
import com.garvefen.base.util.ConnectedUtils

/**
 * Webview的自定义
 */
class CustomWebViewClient(private val mIWebPageView: IWebPageView) : WebViewClient() {
    private val mActivity: WebActivity = mIWebPageView as WebActivity


    override fun onPageFinished(view: WebView, url: String) {
        if (!ConnectedUtils.isConnected(mActivity)) {
            mIWebPageView.hideProgressBar()
        }
        super.onPageFinished(view, url)
    }

    override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {

        super.onScaleChanged(view, oldScale, newScale)
        // Only jumps of more than 7 are reversed, for example oldScale 1 and newScale 9 give (1 /
        // 9 * 100).toInt() = 11 percent.
        if (newScale - oldScale > 7) {
            //异常放大，缩小
            val scale = (oldScale / newScale * 100).toInt() //得到缩小的比例

            view.setInitialScale(scale)

        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        if (request.url.toString().contains("mshop")) {
            view.loadUrl("javascript:var x = document.getElementById('mobi_tid').innerHTML = '"+Mobi.id+"';")
        }
        // Returning true stops the WebView from loading the URL itself, so the screen's deep-link
        // handler decides.
        return if (request.url != null) {
            mIWebPageView.handleOverrideUrl(request.url)
        } else false
    }


}
