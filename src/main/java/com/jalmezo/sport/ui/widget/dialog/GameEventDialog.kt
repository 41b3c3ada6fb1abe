/*
 * Shows a non-cancelable dialog with a transparent background that describes one EventSprite. Its
 * title, subtitle and description fill three text views, its priority sets the rating bar, and its
 * event type picks an illustration. The layout is inflated once, lazily, and bound in onCreate.
 * Then show starts a five-second animator that runs from 0 to 100, and both its update listener
 * and its lifecycle listener receive this dialog.
 */
package com.jalmezo.sport.ui.widget.dialog

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.TextView
import app.mars.view.EventSprite
import app.sport.core.feature.widget.dialog.ProgressAnimatorListener
import app.ui.progress.ProgressUpdateListener
import com.jalmezo.sport.R
import com.jalmezo.sport.ui.main.customview.CustomRatingBar
import com.jalmezo.sport.ui.main.customview.mars.MarsInfoModel.MarsEventType
import kotlinx.android.synthetic.main.sport_event_layout.*

class GameEventDialog(context: Context,
                      private val marsSilver: EventSprite,
                      val finishListener: () -> Unit) : Dialog(context) {

    // Lazy, so the animator is built on the first show and then reused, and each later start
    // restarts it from 0. A linear run over 5000 ms means the value climbs about 20 per second, so
    // it reads 50 at 2.5 s.
    private val valueAnimator by lazy {
        ValueAnimator.ofInt(0, 100).apply {
            duration = 5000
            interpolator = LinearInterpolator()
            addUpdateListener(ProgressUpdateListener(this@GameEventDialog))
            addListener(ProgressAnimatorListener(this@GameEventDialog))
        }
    }

    private val view by lazy {
        LayoutInflater.from(context).inflate(R.layout.sport_event_layout, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(view)
        // These lookups, and the ivEvent access below, resolve against the content view, so they
        // must stay after setContentView.
        this.findViewById<TextView>(R.id.tvTitle).text = marsSilver.title
        this.findViewById<TextView>(R.id.tvDescription).text = marsSilver.subtitle
        this.findViewById<CustomRatingBar>(R.id.ratingBar).setSelectedNumber(marsSilver.priority)
        this.findViewById<TextView>(R.id.tvTarget).text = marsSilver.description
        // An event type with no case here leaves ivEvent with whatever image the layout gives it.
        when (marsSilver.eventType) {
            MarsEventType.ADVANCE -> {
                ivEvent.setImageResource(R.drawable.sport_mars_season_advance)
            }
            MarsEventType.ATTACK -> {
                ivEvent.setImageResource(R.drawable.sport_mars_season_attack)
            }
            MarsEventType.SILVERY -> {
                ivEvent.setImageResource(R.drawable.sport_mars_season_silver)
            }
            MarsEventType.GOLD -> {
                ivEvent.setImageResource(R.drawable.sport_mars_season_gold)
            }
            MarsEventType.DIAMOND -> {
                ivEvent.setImageResource(R.drawable.sport_mars_season_diamond)
            }
            else -> {
            }
        }

    }

    override fun show() {
        super.show()
        valueAnimator.start()
    }
}
