/*
 * LiveData observer bound to a SportGamePlayActivity, with the tag choosing what the emitted
 * Integer drives. For tag 0 the value is a motion signal: 1 plays a jet sound and moves the
 * rover's y offset by a full step toward minus half the game height, or plays the pending sprite's
 * sound while an event is active, and 2 moves the offset by 15% of that step. Tag 1 sets the
 * progress bar, and tag 3 writes elapsed seconds as minutes and seconds.
 */
package unnamed;

import android.graphics.PointF;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.game.SportGamePlayActivity;
import com.jalmezo.sport.ui.main.customview.mars.MarsGame;
import com.jalmezo.sport.ui.widget.CustomProgressBar;

import java.util.Arrays;
import java.util.Objects;

import app.mars.view.EventSprite;
import app.mars.view.MarsGameController;
import app.mars.view.MarsView;
import k.m.a.a.q0_2;
import kotlin.jvm.internal.Intrinsics;

public final class SportGamePlayObserver<T> implements Observer {
    public final Object target;
    public final int tag;

    public SportGamePlayObserver(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int tag = this.tag;
        if (tag == 0) {
            Integer num = (Integer) value;
            SportGamePlayActivity sportGamePlayActivity = (SportGamePlayActivity) this.target;
            int initialValue = SportGamePlayActivity.INITIAL_VALUE;
            Objects.requireNonNull(sportGamePlayActivity);
            // Null, and any value other than 1 or 2, falls through every branch and returns with
            // no effect.
            if (num == null || num.intValue() != 1) {
                if (num != null && num.intValue() == 2) {
                    MarsView marsView = sportGamePlayActivity.marsGameView;
                    if (marsView != null) {
                        MarsGameController controller = marsView.getController();
                        if (controller != null) {
                            MarsGame marsGame = controller.game;
                            // The rover only moves while game.running is false; while the game is
                            // running the value is ignored.
                            if (!marsGame.running) {
                                PointF offset = marsGame.rover.offset;
                                float currentY = offset.y;
                                float divisor = 2;
                                // minY is -height/2 and the step is minY/2 times 0.15. With height
                                // 800, minY is -400 and the step is -30, so y = 0 becomes -30;
                                // repeated values clamp at -400.
                                float minY = (-((float) marsGame.height)) / divisor;
                                offset.y = Math.max(minY, currentY + ((minY / divisor) * 0.15f));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            MarsView marsView2 = sportGamePlayActivity.marsGameView;
            if (marsView2 != null) {
                // With no event active, the jet sound plays and the rover moves; with an event
                // active, only the pending sprite's sound plays and the rover stays put.
                if (!marsView2.getEventState()) {
                    q0_2 player = sportGamePlayActivity.player;
                    // player may be null, in which case the sound is skipped but the rover still
                    // moves.
                    if (player != null) {
                        Uri uri = RawResourceDataSource.buildRawResourceUri(R.raw.sport_game_jet);
                        Intrinsics.checkNotNullExpressionValue(uri, "RawResourceDataSource.bu…                        )");
                        // The jet clip is a raw resource, turned into a media source by the
                        // activity's buildMediaSource and handed to the player.
                        player.a(sportGamePlayActivity.buildMediaSource(uri));
                    }
                    MarsGame marsGame2 = marsView2.getController().game;
                    if (!marsGame2.running) {
                        PointF offset2 = marsGame2.rover.offset;
                        float currentY2 = offset2.y;
                        float divisor2 = 2;
                        float minY2 = (-((float) marsGame2.height)) / divisor2;
                        // The step here is a full minY/2. With height 800, y goes from 0 to -200,
                        // then to -400, and then stays clamped at -400; the rover is also marked
                        // inactive.
                        offset2.y = Math.max(minY2, currentY2 + ((minY2 / divisor2) * 1.0f));
                        marsGame2.rover.active = false;
                        return;
                    }
                    return;
                }
                EventSprite eventSprite = sportGamePlayActivity.pendingGameItem;
                if (eventSprite != null) {
                    sportGamePlayActivity.playBonesSound(eventSprite, true);
                }
            }
        } else if (tag == 1) {
            Integer num2 = (Integer) value;
            SportGamePlayActivity sportGamePlayActivity2 = (SportGamePlayActivity) this.target;
            int initialValue = SportGamePlayActivity.INITIAL_VALUE;
            Objects.requireNonNull(sportGamePlayActivity2);
            // A null progress value leaves the bar unchanged.
            if (num2 != null) {
                CustomProgressBar customProgressBar = (CustomProgressBar) sportGamePlayActivity2._$_findCachedViewById(R.id.progressBar);
                customProgressBar.setProgress(num2);
            }
        } else if (tag == 2) {
            Integer num3 = (Integer) value;
            SportGamePlayActivity sportGamePlayActivity3 = (SportGamePlayActivity) this.target;
            int initialValue = SportGamePlayActivity.INITIAL_VALUE;
            Objects.requireNonNull(sportGamePlayActivity3);
        } else if (tag == 3) {
            Integer seconds = (Integer) value;
            SportGamePlayActivity sportGamePlayActivity4 = (SportGamePlayActivity) this.target;
            View findViewById = sportGamePlayActivity4.findViewById(R.id.tvTime);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(R.id.tvTime)");
            TextView textView = (TextView) findViewById;
            String format = sportGamePlayActivity4.getResources().getString(R.string.sport_time_format);
            Intrinsics.checkNotNullExpressionValue(format, "resources.getString(R.string.sport_time_format)");
            // The seconds are split into whole minutes and the remainder, so 125 gives 2 and 5 for
            // sport_time_format; a null value passes two nulls to the format.
            Object[] formatArgs = {seconds != null ? Integer.valueOf(seconds.intValue() / 60) : null, seconds != null ? Integer.valueOf(seconds.intValue() % 60) : null};
            String format2 = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
            textView.setText(format2);
        } else {
            throw null;
        }
    }
}
