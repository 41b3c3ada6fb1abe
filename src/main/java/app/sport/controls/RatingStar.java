/*
 * Holds one star's fixed position and its own drawable, and shows or clears that drawable by
 * comparing the position with the rating given to setPartialFilled.
 */
package app.sport.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * One star of CustomRatingView: the star numbered position (from 1) shows the filled drawable while
 * the rating reaches it, and nothing beyond it.
 */
public final class RatingStar extends ImageView {
    private final int position;
    private Drawable filledDrawable;

    public RatingStar(Context context, int position, int starWidth, int starHeight, int padding) {
        super(context);
        this.position = position;
        // A width or height of 0 means WRAP_CONTENT in that dimension.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                starWidth == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : starWidth,
                starHeight == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : starHeight);
        setLayoutParams(params);
        setPadding(padding, padding, padding, padding);
    }

    public void setFilledDrawable(Drawable drawable) {
        // newDrawable gives each star its own drawable instance; a drawable without constant state
        // is used as passed.
        this.filledDrawable = drawable.getConstantState() == null ? drawable : drawable.getConstantState().newDrawable();
        setImageDrawable(this.filledDrawable);
    }

    public void setPartialFilled(int rating) {
        // With rating 3, stars 1 to 3 show the drawable and star 4 shows nothing; rating 0 clears
        // every star.
        setImageDrawable(position <= rating ? filledDrawable : null);
    }
}
