/*
 * Full-screen countdown dialog for a game event. Once its view exists, it picks a duration and
 * label from the event type, starts a CountDownUtil with a 1000 ms step and drains a circular
 * progress bar by one per tick. For the first event type, it also counts consecutive ticks at or
 * above the target speed and can end early. When the countdown ends, it dismisses itself and
 * reports success or failure to the finish callback. The event config must be set before the view
 * is created, since onViewCreated reads it once; dismissal cancels the timer so no further ticks
 * arrive.
 */
package app.ui.progress;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garvefen.base.ext.ViewExtendsKt;
import com.garvefen.base.widget.CountDownUtil;
import com.garvefen.mobi.motionData.MotionData;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.widget.CircleProgress;

import java.util.HashMap;

import app.mars.view.EventSprite;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountDownDialog2 extends DialogFragment implements CountDownUtil.CountDownListener {
    /**
     * Consecutive qualifying ticks for a speed event; reset to zero by any tick below target.
     */
    public int holdCount;
    /**
     * Id-to-view lookup cache filled by _$_findCachedViewById and cleared in onDestroyView.
     */
    public HashMap viewCache;
    public int strokes;
    /**
     * Countdown length in ticks and progress maximum; stays 15 unless the event type sets it.
     */
    public float maxValue;
    public CountDownUtil timer;
    public EventSprite config;
    /**
     * Receives TRUE on success and FALSE when a speed hold falls short; null only via the
     * no-argument constructor.
     */
    public final Function1<Boolean, Unit> finishListener;
    public int pendingCount;

    /** For the system's recreation only, after which the dialog closes. */
    public CountDownDialog2() {
        this(null);
    }

    public CountDownDialog2(Function1<? super Boolean, Unit> finishListener) {
        this.finishListener = (Function1<Boolean, Unit>) finishListener;
        this.maxValue = 15.0f;
    }

    /**
     * Does nothing once detached; otherwise dismisses without requiring saved state and cancels
     * the timer so a later tick or finish cannot fire.
     */
    public final void dismissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
            CountDownUtil timer2 = this.timer;
            if (timer2 != null) {
                timer2.cancel();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style is set here, before the dialog is built, as setStyle requires.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen_NoDim);
        // Recreated by the system without its listener, so it closes.
        if (bundle != null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.sport_game_event_count_down_layout, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CountDownUtil timer2 = this.timer;
        if (timer2 != null) {
            timer2.cancel();
        }
        // Cleared so a recreated view is never served views from the old layout.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // com.garvefen.base.widget.CountDownUtil.CountDownListener
    public void onFinish() {
        EventSprite eventSprite = this.config;
        if (eventSprite != null) {
            // Ordinal 0 is judged on the hold count; 1 and 2 to 4 always succeed; any other
            // ordinal leaves the dialog open and reports nothing.
            int ordinal = eventSprite.eventType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2 || ordinal == 3 || ordinal == 4) {
                        dismissDialog();
                        this.finishListener.invoke(Boolean.TRUE);
                    }
                } else {
                    dismissDialog();
                    this.finishListener.invoke(Boolean.TRUE);
                }
            } else {
                dismissDialog();
                // Success needs at least one hold tick and a hold count reaching level, e.g. level
                // 3 with holdCount 3 succeeds, holdCount 2 fails.
                if (this.holdCount <= 0 || eventSprite.level > this.holdCount) {
                    this.finishListener.invoke(Boolean.FALSE);
                } else {
                    this.finishListener.invoke(Boolean.TRUE);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Height is the display height. It falls back to MATCH_PARENT when the window
                // manager is unavailable.
                int width = ScreenUtils.getAppScreenWidth();
                WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService("window");
                int height;
                if (windowManager == null) {
                    height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    Point point = new Point();
                    windowManager.getDefaultDisplay().getSize(point);
                    height = point.y;
                }
                window.setLayout(width, height);
            }
        }
    }

    @Override // com.garvefen.base.widget.CountDownUtil.CountDownListener
    public void onTick(long j) {
        EventSprite eventSprite = this.config;
        if (eventSprite != null) {
            int ordinal = eventSprite.eventType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2 || ordinal == 3 || ordinal == 4) {
                        TextView textView = (TextView) _$_findCachedViewById(R.id.tvType);
                        if (textView != null) {
                            textView.setText(getString(R.string.strokes));
                        }
                    }
                } else {
                    TextView textView2 = (TextView) _$_findCachedViewById(R.id.tvType);
                    if (textView2 != null) {
                        textView2.setText(getString(R.string.stroke_rate));
                    }
                }
            } else {
                TextView textView3 = (TextView) _$_findCachedViewById(R.id.tvType);
                if (textView3 != null) {
                    textView3.setText(getString(R.string.speed));
                }
                // Count consecutive ticks at or above the target speed
                if (MotionData.INSTANCE.getSpeed() >= eventSprite.distance) {
                    int i = this.holdCount + 1;
                    this.holdCount = i;
                    if (i == eventSprite.level) {
                        onFinish();
                    }
                } else {
                    this.holdCount = 0;
                }
            }
        }
        // Progress drains by one per tick and stops at zero; it only moves when a config exists.
        if (this.config != null && ((CircleProgress) _$_findCachedViewById(R.id.circleProgressBar)) != null && ((CircleProgress) _$_findCachedViewById(R.id.circleProgressBar)).getValue() > 0) {
            CircleProgress circleProgress = (CircleProgress) _$_findCachedViewById(R.id.circleProgressBar);
            circleProgress.setValue(circleProgress.getValue() + -1.0f);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog != null ? dialog.getWindow() : null;
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        EventSprite eventSprite2 = this.config;
        if (eventSprite2 != null) {
            // Event type fixes the countdown: speed 15 with an m/s unit, stroke rate 20, strokes
            // 15.
            int ordinal = eventSprite2.eventType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2 || ordinal == 3 || ordinal == 4) {
                        ((CircleProgress) _$_findCachedViewById(R.id.circleProgressBar)).setMaxValue(15.0f);
                        this.maxValue = 15.0f;
                    }
                } else {
                    ((CircleProgress) _$_findCachedViewById(R.id.circleProgressBar)).setMaxValue(20.0f);
                    this.maxValue = 20.0f;
                }
            } else {
                this.maxValue = 15.0f;
                ((CircleProgress) _$_findCachedViewById(R.id.circleProgressBar)).setMaxValue(15.0f);
                TextView textView = (TextView) _$_findCachedViewById(R.id.tvUnit);
                if (textView != null) {
                    ViewExtendsKt.visible(textView);
                    textView.setText("m/s");
                }
            }
            ((CircleProgress) _$_findCachedViewById(R.id.circleProgressBar)).setValue(((CircleProgress) _$_findCachedViewById(R.id.circleProgressBar)).getMaxValue());
        }
        // Duration is maxValue times 1000 ms with a 1000 ms step, e.g. 20 gives 20000. Without
        // config, the default 15 still starts a timer whose ticks and finish do nothing.
        CountDownUtil countDownUtil = new CountDownUtil((long) this.maxValue * 1000L, 1000L, this);
        this.timer = countDownUtil;
        if (countDownUtil != null) {
            countDownUtil.start();
        }
        // Stroke count at the moment the countdown starts.
        this.strokes = MotionData.INSTANCE.getStrokes();
    }

    /**
     * Returns the cached view for an id, or looks it up in the fragment's root and caches it. It
     * returns null before the view exists or after it is destroyed. A missing id is stored as
     * null, so it is looked up again on each call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
