/*
 * Popup attached to an anchor view through the XPopup AttachPopupView base, offering collect, edit
 * and delete icons. The collect icon's image reflects the collected flag. Each icon reports option
 * 0, 1 or 2 through onChanged and then closes the popup via ClickListenerAdapter.
 */
package com.jalmezo.sport.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.AttachPopupView;
import com.jalmezo.sport.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressLint({"ViewConstructor"})
public final class WorkoutTopAttachPopup extends AttachPopupView {
    public final boolean collected;
    public final Function1<Integer, Unit> onChanged;

    public WorkoutTopAttachPopup(Context context, boolean collected, Function1<? super Integer, Unit> onChanged) {
        super(context);
        this.collected = collected;
        this.onChanged = (Function1<Integer, Unit>) onChanged;
    }

    @Override
    public int getImplLayoutId() {
        // Layout the base class uses as the popup content; onCreate looks up its three icons by
        // id.
        return R.layout.workout_top_popup_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView imageView = (ImageView) findViewById(R.id.ivCollect);
        if (imageView != null) {
            imageView.setImageResource(this.collected ? R.drawable.sport_workout_collected : R.drawable.sport_workout_collect);
        }
        ((ImageView) findViewById(R.id.ivCollect)).setOnClickListener(new ClickListenerAdapter(0, this));
        ((ImageView) findViewById(R.id.ivEdit)).setOnClickListener(new ClickListenerAdapter(1, this));
        ((ImageView) findViewById(R.id.ivDelete)).setOnClickListener(new ClickListenerAdapter(2, this));
    }
}
