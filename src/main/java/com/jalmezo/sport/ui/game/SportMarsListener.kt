/*
 * Turns callbacks from the Mars game engine into activity state. Numeric and sprite updates are
 * posted to the view model's LiveData. Each new event sprite gets its title, subtitle, target
 * level and description filled in before an event dialog is shown. When that dialog's callback
 * runs, a countdown dialog configured with the same sprite is added as a fragment and kept in
 * activity.gameOverDialog, where updateRowingData reads it to track progress, and the game view is
 * told the event has started. reset loads the meteor sound into the shared player.
 */
package com.jalmezo.sport.ui.game

import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.jalmezo.sport.R
import com.jalmezo.sport.ui.main.customview.mars.AttackEventView
import com.jalmezo.sport.ui.widget.dialog.GameEventDialog
import app.mars.view.EventSprite
import app.mars.view.GameSprite
import app.mars.view.MarsEventCallbacks
import app.ui.progress.CountDownDialog2

class SportMarsListener(private val activity: SportGamePlayActivity) : MarsEventCallbacks {

    /**
     * The setters use postValue, which may be called off the main thread; LiveData delivers on the
     * main thread and keeps only the latest value if several posts arrive before delivery.
     */
    override fun setSpeed(value: Int) {
        activity.viewModel.marsSpeed.postValue(value)
    }

    override fun setPaused(value: Boolean) {
        activity.viewModel.isFinished.postValue(value)
    }

    /**
     * Visibility is set from isEvent before posting, so observers get the sprite already marked
     * and non-event sprites arrive hidden.
     */
    override fun addSprite(marsItem: GameSprite, isEvent: Boolean) {
        with(activity.viewModel.sportDataModel) {
            marsItem.visible = isEvent
            postValue(marsItem)
        }
    }

    override fun setProgress(value: Float) {
        // Scales the fraction by tickInterval and truncates it with toInt, so 0.42 with a
        // tickInterval of 100 gives 42.
        activity.viewModel.progressValue.postValue((value * activity.tickInterval).toInt())
    }

    override fun setLives(lives: Int) {
        // Lives are published as a Double energy value, so 3 becomes 3.0.
        activity.viewModel.energy.postValue(lives.toDouble())
    }

    override fun setScore(score: Int) {
        activity.viewModel.score.postValue(score)
    }

    override fun addEvent(marsSilver: EventSprite) {
        // The same object is mutated below, so lastEventSprite ends up holding the filled-in
        // title, level and description.
        activity.lastEventSprite = marsSilver
        if (marsSilver.triggered) {
            // 2: silver, 3: gold, 4: diamond
            when (marsSilver.eventType.ordinal) {
                2 -> {
                    marsSilver.title = activity.getString(R.string.silver_ore)
                    marsSilver.subtitle = activity.getString(R.string.break_the_silver)
                }

                3 -> {
                    marsSilver.title = activity.getString(R.string.gold_ore)
                    marsSilver.subtitle = activity.getString(R.string.break_the_gold)
                }

                4 -> {
                    marsSilver.title = activity.getString(R.string.diamond_ore)
                    marsSilver.subtitle = activity.getString(R.string.break_the_diamond)
                }

                else -> {}
            }
            // For triggered ore events, priorities 1 to 4 give levels 5, 7, 10 and 12; any other
            // priority leaves the existing level, which still feeds the description.
            when (marsSilver.priority) {
                1 -> {
                    marsSilver.level = 5
                }

                2 -> {
                    marsSilver.level = 7
                }

                3 -> {
                    marsSilver.level = 10
                }

                4 -> {
                    marsSilver.level = 12
                }
            }
            // finish_strokes_time is formatted with level, and updateRowingData later counts
            // strokes down from this same level, so priority 2 shows 7 and finishes after 7
            // strokes.
            marsSilver.description = String.format(
                activity.getString(R.string.finish_strokes_time),
                marsSilver.level
            )
        } else {
            // 0: space hunter, 1: space ranger
            when (marsSilver.eventType.ordinal) {
                0 -> {
                    marsSilver.title = activity.getString(R.string.space_hunter)
                    marsSilver.subtitle = activity.getString(R.string.be_attacked)

                    // Space hunter events take distance, level and description from priorities 2
                    // to 5, with level equal to the seconds in the text; other priorities leave
                    // all three unchanged.
                    when (marsSilver.priority) {
                        2 -> {
                            marsSilver.distance = 2.8
                            marsSilver.level = 6
                            marsSilver.description =
                                "Keep speed above\n3:00/500m\nfor 6 seconds"
                        }

                        3 -> {
                            marsSilver.distance = 3.03
                            marsSilver.level = 6

                            marsSilver.description =
                                "Keep speed above\n2:45/500m\nfor 6 seconds"
                        }

                        4 -> {
                            marsSilver.distance = 3.33
                            marsSilver.level = 9

                            marsSilver.description =
                                "Keep speed above\n2:30/500m\nfor 9 seconds"
                        }

                        5 -> {
                            marsSilver.distance = 3.7
                            marsSilver.level = 12

                            marsSilver.description =
                                "Keep speed above\n2:15/500m\nfor 12 seconds"
                        }
                    }
                }

                1 -> {
                    marsSilver.title = activity.getString(R.string.space_ranger)
                    marsSilver.subtitle = activity.getString(R.string.be_attacked)
                    //描述
                    when (marsSilver.priority) {
                        2 -> {

                            marsSilver.level = 5
                            marsSilver.description = "Stroke rapidly\nfor 5 seconds"

                        }

                        3 -> {
                            marsSilver.level = 10

                            marsSilver.description = "Stroke rapidly\nfor 10 seconds"
                        }

                        4 -> {
                            marsSilver.level = 15

                            marsSilver.description = "Stroke rapidly\nfor 15 seconds"
                        }

                        5 -> {
                            marsSilver.level = 20

                            marsSilver.description = "Stroke rapidly\nfor 20 seconds"
                        }
                    }
                }

                else -> {}
            }
        }
        //alter dialog
        GameEventDialog(activity, marsSilver) {
            // Inside the GameEventDialog callback, the countdown fragment is created only while
            // the activity is not finishing, but the game view updates below run either way.
            if (activity.isFinishing.not()) {
                // Kept on the activity so updateRowingData can refresh this dialog's labels and
                // stroke count while it is showing.
                activity.gameOverDialog =
                    CountDownDialog2(
                        ShowEventCountDownAction(
                            activity,
                            marsSilver
                        )
                    ).apply {
                        // config is assigned before the fragment transaction is committed, and
                        // commit runs asynchronously, so the sprite is already set when the
                        // fragment attaches.
                        config = marsSilver
                        // The qualified receiver is needed because inside apply a plain activity
                        // would resolve to the fragment's own activity property, not this
                        // listener's.
                        this@SportMarsListener.activity.supportFragmentManager.beginTransaction()
                            .add(this, "SportGameEventCountDownDialog")
                            .commit()
                    }
            }
            // Marks the event active on the game view first, then starts its NORMAL_START status
            // with the same sprite.
            activity.marsGameView?.updateEventState(true, marsSilver)
            activity.marsGameView?.handleEventStatus(
                AttackEventView.EventStatus.NORMAL_START,
                marsSilver
            )
        }.show()
    }

    override fun reset() {
        // Loads the meteor raw sound into the shared player through buildMediaSource, and does
        // nothing when player is null.
        activity.player?.let {
            val sound =  RawResourceDataSource.buildRawResourceUri(R.raw.sport_game_meteo)
            it.prepare(activity.buildMediaSource(sound))
        }
    }
}
