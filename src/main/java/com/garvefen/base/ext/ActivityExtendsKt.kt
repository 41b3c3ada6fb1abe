/*
 * Extension functions on Activity for showing and hiding the soft keyboard, setting full-screen
 * window flags and controlling screen orientation. The keyboard helpers fetch the
 * InputMethodManager and act on the focused view, creating a view when none has focus. The
 * orientation helpers read resources.configuration for the current state and set
 * requestedOrientation to sensor-based portrait or landscape. orientationMode instead takes its
 * choice from a stored preference index, matched against the OrientationTypeEnum modes.
 */
package com.garvefen.base.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.garvefen.base.constants.OrientationTypeEnum

/**
 * 隐藏键盘
 */
fun Activity.hideKeyboard() {
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // When no view has focus, a new View is used only to supply a window token.
    manager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
}

/**
 * 显示键盘
 */
fun Activity.showKeyboard() {
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val f = currentFocus
    val focusView: View
    // With nothing focused, a fresh view is attached to the content, made focusable and asked for
    // focus so showSoftInput has a target.
    if (f == null) {
        focusView = View(this)
        // The placeholder view is added with zero width and height, so it takes no space in the
        // layout.
        findViewById<ViewGroup>(android.R.id.content).addView(focusView, 0, 0)
        focusView.isFocusable = true
        focusView.isFocusableInTouchMode = true
        focusView.requestFocus()
    } else {
        focusView = f
    }
    manager.showSoftInput(focusView, InputMethodManager.SHOW_FORCED)
}

/**
 * 全屏显示
 */
fun Activity.setFullScreen() {
    window.addFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN
                or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )
}

/**
 * 横竖屏转换
 */
fun Activity.changeOrientation() {
    // Any state not reported as portrait, including an undefined orientation, switches to
    // portrait.
    when {
        isPortrait() -> {
            setLandscape()
        }
        else -> {
            setPortrait()
        }
    }
}

/**
 * 设置竖屏
 */
@SuppressLint("SourceLockedOrientationActivity")
fun Activity.setPortrait() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
}

/**
 * 设置横屏
 */
@SuppressLint("SourceLockedOrientationActivity")
fun Activity.setLandscape() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
}

/**
 * 是否是横屏
 */
fun Activity.isLandscape() =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * 是否是竖屏
 */
fun Activity.isPortrait() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

/**
 * 设置横竖屏模式
 */
fun Activity.orientationMode(view: View? = null) {
    // FREE_ORIENTATION, and any index that matches no mode, leave both requestedOrientation and
    // the view untouched. Only the two locked modes call gone() on the view, and only when a view
    // is given.
    when (com.garvefen.base.ext.getPreferences().getOrientationTypeIndex()) {
        OrientationTypeEnum.FREE_ORIENTATION.mode -> {
        }
        OrientationTypeEnum.LANDSCAPE_ORIENTATION.mode -> {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            view?.gone()
        }
        OrientationTypeEnum.PORTRAIT_ORIENTATION.mode -> {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            view?.gone()
        }
    }
}
