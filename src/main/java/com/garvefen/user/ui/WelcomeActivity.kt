/*
 * Splash screen reached through the /login/splash route. After a three-second delay it does one of
 * three things: shows the login area, refreshes an expired access token through WelcomeViewModel,
 * or opens the main screen. A refresh reaches navigation only through the refreshToken observer.
 * Every path to the main screen finishes this activity once the route arrives.
 */
package com.garvefen.user.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.visible
import com.garvefen.user.R
import com.jalmezo.base.ext.getPreference

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.util.ActivityStack

@AndroidEntryPoint
@Route(path = "/login/splash")
class WelcomeActivity : Hilt_WelcomeActivity(){

    private val mViewModel: WelcomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i("123","WelcomeActivity")
        // A null saved state is replaced with an empty Bundle before it reaches the superclass.
        super.onCreate(savedInstanceState ?: Bundle())
        ActivityStack.setStatusBarLightMode(this, false)
        // A launcher start on top of an existing task only closes this duplicate
        if(!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }
        setContentView(R.layout.activity_splash)
        initObserver()
        showSplash()
    }

    private fun initObserver() {
        // The emitted value is ignored. Any post, even after a refresh that returned no token,
        // hides the login area and moves on to the main screen.
        mViewModel.refreshToken.observe(this) {
            findViewById<FrameLayout>(R.id.navLayout).gone()
            goMain()
        }
    }

    private fun showSplash() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so if the activity is destroyed within the three seconds the
            // coroutine is cancelled and showLogin never runs.
            delay(3000L)
            showLogin()
        }
    }

    private fun showLogin() {
        ActivityStack.setStatusBarColor(this, 0)
        ActivityStack.setStatusBarLightMode(this, false)
        // A null or empty token means there is no session, so the login layout is shown and no
        // navigation happens.
        if ( getPreference().getAccessToken().isNullOrEmpty()) {
            findViewById<FrameLayout>(R.id.navLayout).visible()
        } else {
            val isVisible = ActivityStack.isTokenExpired()
            if(isVisible){
                // Navigation waits until refreshToken fires in initObserver.
                mViewModel.refreshTokenSync()
            }else{
                goMain()
            }
        }

    }

    private fun goMain() {
        ARouter.getInstance().build("/app/main")
                .withTransition(0, 0)
                .navigation(
                        this@WelcomeActivity, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        this@WelcomeActivity.finish()
                    }
                }
                )
    }
}
