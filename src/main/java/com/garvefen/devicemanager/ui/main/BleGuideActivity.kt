/*
 * Runs a two-panel guide screen that greets the user with the "nickName" extra and starts on
 * guide_1. Each clickable view gets a GuideClickListener with an index from 0 to 7, and that
 * listener writes guide2 and bleType back into this activity. Back, toolbar home and iv_back all
 * go through finishPage.
 */
package com.garvefen.devicemanager.ui.main

import android.view.KeyEvent
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.visible
import com.garvefen.base.ui.base.BaseActivity
import com.garvefen.devicemanager.R
import com.google.android.material.button.MaterialButton

@Route(path = "/device/guide")
class BleGuideActivity : BaseActivity() {
    /**
     * Read lazily on first use in initView; a missing extra falls back to an empty name.
     */
    private val userName: String by lazy { intent.getStringExtra("nickName") ?: "" }
    /**
     * True while guide_2 is shown; set by listener index 1 and cleared by finishPage.
     */
    var guide2 = false
    /**
     * Set by the radio buttons (rb_rowing 0, rb_bike 1, rb_elliptical 2, rb_treadmill 3); stays 0
     * if none is clicked before done.
     */
    var bleType = 0

    override fun getLayoutId() = R.layout.device_manager_ble_guide

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.info_1).text = "Hi：%s".format(userName)
        // Each index picks a branch in GuideClickListener.onClick, so these numbers must match it.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(GuideClickListener(0, this))
        findViewById<Button>(R.id.yes).setOnClickListener(GuideClickListener(1, this))
        findViewById<MaterialButton>(R.id.no).setOnClickListener(GuideClickListener(2, this))
        findViewById<Button>(R.id.done).setOnClickListener(GuideClickListener(3, this))
        findViewById<RadioButton>(R.id.rb_rowing).setOnClickListener(GuideClickListener(4, this))
        findViewById<RadioButton>(R.id.rb_bike).setOnClickListener(GuideClickListener(5, this))
        findViewById<RadioButton>(R.id.rb_elliptical).setOnClickListener(GuideClickListener(6, this))
        findViewById<RadioButton>(R.id.rb_treadmill).setOnClickListener(GuideClickListener(7, this))
    }

    /**
     * From guide_2 this steps back to guide_1; only from guide_1 does it close the screen.
     */
    internal fun finishPage() {
        if (guide2) {
            findViewById<ConstraintLayout>(R.id.guide_1).visible()
            findViewById<ConstraintLayout>(R.id.guide_2).gone()
            guide2 = false
        } else if (!guide2) {
            finish()
        }
    }

    /**
     * Back is always consumed; other keys return false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage()
            true
        } else {
            false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finishPage()
        }
        return super.onOptionsItemSelected(item)
    }
}
