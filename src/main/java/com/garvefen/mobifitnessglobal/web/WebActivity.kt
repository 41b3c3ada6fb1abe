/*
 * Shows a web page full screen with a close button. It takes the URL, an optional title and a
 * decode flag from the launching intent's extras, and can also take a data URI from the launching
 * or a later intent. Setup goes in a fixed order: resolve the URL, configure the WebView with its
 * chrome client, view client and "jsBridge" script interface, then load. The two clients call back
 * through IWebPageView for progress, titles, fullscreen video and link handling. The back key
 * exits fullscreen video first, then steps back through page history, and only then closes.
 */
package com.garvefen.mobifitnessglobal.web

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.FrameLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.invisible
import com.garvefen.base.ext.visible
import com.garvefen.base.ui.base.BaseActivity
import com.garvefen.mobifitnessglobal.R

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import app.route.DeepLinkHandler

import kotlinx.android.synthetic.main.activity_web.*

@Route(path = "/app/web")
class WebActivity : BaseActivity(), IWebPageView {

    // Set in initWebView, so onKeyDown checks isInitialized before using it.
    private lateinit var mWebChromeClient: CustomWebChromeClient
    private var mUrl: String? = null
    private var mTitle: String? = null
    private var mNeedDecodeUrl = false
    // Created only in fullViewAddView, so showVideoFullView and hideVideoFullView need that call
    // to have happened first, and onDestroy guards with isInitialized.
    private lateinit var mVideoFullView: FrameLayout

    override fun getLayoutId() = R.layout.activity_web

    override fun initView() {
        ivToolbarBack.setImageResource(R.drawable.ic_close)
        ivToolbarBack.setOnClickListener {
            finish()
        }
        intent.extras?.let {
            val url = it.getString("url")
            mTitle = it.getString("extra_title")
            mNeedDecodeUrl = it.getBoolean("extra_need_decode", false)
            // An empty or missing url leaves mUrl null, so initWebView loads nothing from the
            // extras.
            if (url.isNullOrEmpty()) return@let
            handleUrl(url)
        }
        // handleUrl must run before initWebView, which loads mUrl, and getDataFromBrowser runs
        // last, so an intent data URI replaces the extras URL.
        initWebView()
        getDataFromBrowser(intent)
    }


    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        val settings = webView.settings
        if (settings != null) {
            settings.loadWithOverviewMode = false
            settings.setSupportZoom(true)//是否可以缩放
            settings.builtInZoomControls = true//显示放大缩小
            settings.displayZoomControls = false
            settings.useWideViewPort = true//是否使用任意比例
            settings.javaScriptEnabled = true
            settings.blockNetworkImage = false
            settings.domStorageEnabled = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            //如果加载html中存在跳转到新页面需要设置成true
            settings.setSupportMultipleWindows(true)
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so HTTPS pages may load HTTP resources.
            settings.mixedContentMode = 0
            settings.builtInZoomControls = true
            // Used only for pages that declare no charset of their own.
            settings.defaultTextEncodingName = "GBK"
            settings.textZoom = 100
        }
        //webview默认是缩小的显示，所以要设置成100%，这样显示的大小才正常
        webView.setInitialScale(100)
        mWebChromeClient = CustomWebChromeClient(this)
        webView.webChromeClient = mWebChromeClient
        webView.webViewClient = CustomWebViewClient(this)
        // Page scripts can then call jsBridge.closeWeb(...) and jsBridge.refreshWeb().
        webView.addJavascriptInterface(WebAppInterface(this), "jsBridge")
        mUrl?.let { url ->
            webView.loadUrl(url)
        }
    }

    //WebAppInterface
    inner class WebAppInterface(/** Instantiate the interface and set the context  */
        val context: WebActivity
    ) {


        @JavascriptInterface
        fun closeWeb(json: String) {
            // Bridge calls arrive off the UI thread, so the work is posted to it, and the json
            // argument is not read.
            context.runOnUiThread {
                this@WebActivity.onBackPressed()
            }
        }

        @JavascriptInterface
        fun refreshWeb() {
            context.runOnUiThread {
                webView.reload()
            }
        }


    }

    private fun handleUrl(url: String) {
        var url = url
        if (mNeedDecodeUrl) {
            try {
                url = URLDecoder.decode(url, "utf-8")
            } catch (e: UnsupportedEncodingException) {
            }

            mUrl = url
        } else {
            mUrl = url
        }
    }

    override fun initData() {

    }

    override fun startProgress(newProgress: Int) {
        progressBar.setWebProgress(newProgress)
    }

    // The result goes straight back as shouldOverrideUrlLoading's return value, so true cancels
    // the WebView's own load.
    override fun handleOverrideUrl(uri: Uri): Boolean {
       return DeepLinkHandler.handleUri(this,uri)
    }

    override fun hideProgressBar() {
       progressBar.hide()
    }

    override fun hideWebView() {
        webView.invisible()
    }

    override fun showWebView() {
        webView.visible()
    }

    override fun showVideoFullView() {
        mVideoFullView.visible()
    }

    override fun hideVideoFullView() {
        mVideoFullView.gone()
    }

    override fun setTitle(title: String) {
        // A title from the extras wins over the page's title.
        if (mTitle.isNullOrEmpty()) {
            tvToolbarTitle.text = title
        } else
            tvToolbarTitle.text = mTitle
    }

    override fun fullViewAddView(view: View) {
        val decor = window.decorView as FrameLayout
        // Each call builds a new holder and adds it to the decor view.
        mVideoFullView = FullscreenHolder(this)
        mVideoFullView.addView(view)
        decor.addView(mVideoFullView)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //字体缩放改变时重置为默认配置
        if (newConfig.fontScale != 1f) {
            // Reading resources runs the getResources override below, which resets the
            // configuration.
            resources
        }
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        // Every call resets the configuration to its defaults, so fontScale goes back to 1 and the
        // system font size does not change layouts.
        res.updateConfiguration(configuration, res.displayMetrics)
        return res
    }


    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
        webView.resumeTimers()
    }

    public override fun onDestroy() {
        if (::mVideoFullView.isInitialized) {
            mVideoFullView.clearAnimation()
            mVideoFullView.removeAllViews()
        }
        if (webView != null) {
            // Blanks the page and clears history before the view is detached from its parent and
            // destroyed, in that order.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView.clearHistory()
            (webView.parent as ViewGroup).removeView(webView)
            webView.removeAllViews()
            webView.stopLoading()
            webView.webChromeClient = null
            webView.destroy()
            progressBar.reset()
        }
        super.onDestroy()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With fullscreen video showing, back only leaves the video.
            if (::mWebChromeClient.isInitialized) {
                if (mWebChromeClient.inCustomView()) {
                    hideCustomView()
                    return true
                }
            }
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            } else {
                // Falls through to return false after closing.
                onBackPressed()
            }
        }
        return false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        getDataFromBrowser(intent)
    }

    private fun getDataFromBrowser(intent: Intent?) {
        intent?.let {
            val data: Uri? = it.data
            data?.let {
                val url: String = it.toString()
                try {
                    // Load failures are only logged, so the current page stays.
                    webView.loadUrl(url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun hideCustomView() {
        mWebChromeClient.onHideCustomView()
        //返回竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
