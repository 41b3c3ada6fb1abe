package app.sport.controls;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garvefen.base.ext.ExtKt;

/**
 * The runner's marker on the treadmill track: a round bubble holding the user's avatar
 * (userView, loaded by the screen).
 */
public final class BubbleUserView extends FrameLayout {
    public final ImageView userView;

    public BubbleUserView(Context context) {
        super(context);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setShape(GradientDrawable.OVAL);
        bubble.setColor(0xFF34A7FF);
        setBackground(bubble);
        int padding = ExtKt.getDp(4);
        setPadding(padding, padding, padding, padding);
        userView = new ImageView(context);
        userView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(userView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }
}
