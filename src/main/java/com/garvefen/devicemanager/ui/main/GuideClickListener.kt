/*
 * Performs one guide action per click, chosen by the index fixed when BleGuideActivity.initView
 * builds the listener; the clicked view is ignored. Every branch casts host to BleGuideActivity,
 * so any other host throws ClassCastException. Indices 0 and 1 move between the guide panels, 2
 * and 3 open the main route and finish the activity, and 4 to 7 record the device type and clear
 * the other radio buttons.
 */
package com.garvefen.devicemanager.ui.main

import android.content.Intent
import android.view.View
import android.widget.RadioButton

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.visible
import com.garvefen.devicemanager.R
import com.garvefen.mobi.motionData.MotionStateMachine

// Shared click handler for the guide page; index tells which view was clicked.
class GuideClickListener(private val index: Int, private val host: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                (host as BleGuideActivity).finishPage()
            }
            // Sets guide2 before swapping panels so a later back press returns to guide_1.
            1 -> {
                (host as BleGuideActivity).guide2 = true
                (host as BleGuideActivity).findViewById<ConstraintLayout>(R.id.guide_1).gone()
                (host as BleGuideActivity).findViewById<ConstraintLayout>(R.id.guide_2).visible()
            }
            2 -> {
                // NEW_TASK with CLEAR_TASK drops the existing task so /app/main starts fresh, then
                // finish closes this screen; unlike index 3, no type is stored.
                ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(host as BleGuideActivity)
                (host as BleGuideActivity).finish()
            }
            3 -> {
                // Stores whatever type the radio buttons last set; with no selection this is 0.
                MotionStateMachine.setBleType((host as BleGuideActivity).bleType)
                ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(host as BleGuideActivity)
                (host as BleGuideActivity).finish()
            }
            // Each radio branch sets its bleType and unchecks the other three, so clicking rb_bike
            // after rb_rowing yields bleType 1 with only rb_bike checked.
            4 -> {
                (host as BleGuideActivity).bleType = 0
                (host as BleGuideActivity).findViewById<RadioButton>(R.id.rb_bike).isChecked = false
                (host as BleGuideActivity).findViewById<RadioButton>(R.id.rb_elliptical).isChecked = false
                (host as BleGuideActivity).findViewById<RadioButton>(R.id.rb_treadmill).isChecked = false
            }
            5 -> {
                (host as BleGuideActivity).bleType = 1
                (host as BleGuideActivity).findViewById<RadioButton>(R.id.rb_rowing).isChecked = false
                (host as BleGuideActivity).findViewById<RadioButton>(R.id.rb_elliptical).isChecked = false
                (host as BleGuideActivity).findViewById<RadioButton>(R.id.rb_treadmill).isChecked = false
            }
            6 -> {
                (host as BleGuideActivity).bleType = 2
                (host as BleGuideActivity).findViewById<RadioButton>(R.id.rb_rowing).isChecked = false
                (host as BleGuideActivity).findViewById<RadioButton>(R.id.rb_bike).isChecked = false
                (host as BleGuideActivity).findViewById<RadioButton>(R.id.rb_treadmill).isChecked = false
            }
            // Index 7 pairs rb_treadmill with bleType 3, the highest value set here.
            7 -> {
                (host as BleGuideActivity).bleType = 3
                (host as BleGuideActivity).findViewById<RadioButton>(R.id.rb_rowing).isChecked = false
                (host as BleGuideActivity).findViewById<RadioButton>(R.id.rb_bike).isChecked = false
                (host as BleGuideActivity).findViewById<RadioButton>(R.id.rb_elliptical).isChecked = false
            }
        }
    }
}
