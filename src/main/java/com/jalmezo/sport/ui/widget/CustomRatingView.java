/*
 * Builds a row of RatingStar children from styled attributes and shows a rating by hiding stars.
 * The constructor reads and clamps the attributes, adds one star per position with the filled
 * drawable, then applies the attribute rating through setRating. setRating makes every star
 * visible and then hides all but the last rating stars.
 */
package com.jalmezo.sport.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalmezo.sport.R;

import java.util.ArrayList;
import java.util.List;

import app.sport.controls.RatingStar;

import androidx.core.content.ContextCompat;

/**
 * 星星控件
 */
public class CustomRatingView extends LinearLayout {
    public int numStars;
    public int starWidth;
    public int starHeight;
    public int starPadding = 20;
    public Drawable filledDrawable;
    public Drawable emptyDrawable;
    public float stepSize = 1.0F;
    public boolean isIndicator;
    public boolean scrollable = true;
    public boolean clickable = true;
    public boolean clearRatingEnabled = true;
    public List<RatingStar> stars = new ArrayList();

    public CustomRatingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BaseRatingBar);
        float rating = array.getFloat(R.styleable.BaseRatingBar_srb_rating, 0.0F);
        this.numStars = array.getInt(R.styleable.BaseRatingBar_srb_numStars, this.numStars);
        this.stepSize = array.getFloat(R.styleable.BaseRatingBar_srb_stepSize, this.stepSize);
        this.starPadding = array.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starPadding, this.starPadding);
        this.starWidth = array.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starWidth, 0);
        this.starHeight = array.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starHeight, 0);
        this.emptyDrawable = array.hasValue(R.styleable.BaseRatingBar_srb_drawableEmpty) ? ContextCompat.getDrawable(context, array.getResourceId(R.styleable.BaseRatingBar_srb_drawableEmpty, -1)) : null;
        this.filledDrawable = array.hasValue(R.styleable.BaseRatingBar_srb_drawableFilled) ? ContextCompat.getDrawable(context, array.getResourceId(R.styleable.BaseRatingBar_srb_drawableFilled, -1)) : null;
        this.isIndicator = array.getBoolean(R.styleable.BaseRatingBar_srb_isIndicator, this.isIndicator);
        this.scrollable = array.getBoolean(R.styleable.BaseRatingBar_srb_scrollable, this.scrollable);
        this.clickable = array.getBoolean(R.styleable.BaseRatingBar_srb_clickable, this.clickable);
        this.clearRatingEnabled = array.getBoolean(R.styleable.BaseRatingBar_srb_clearRatingEnabled, this.clearRatingEnabled);
        array.recycle();
        // numStars starts at 0, so without the attribute the row falls back to five stars.
        if (this.numStars <= 0) {
            this.numStars = 5;
        }

        if (this.starPadding < 0) {
            this.starPadding = 0;
        }

        // Both drawables fall back to the same resource when their attributes are missing.
        if (this.emptyDrawable == null) {
            this.emptyDrawable = ContextCompat.getDrawable(this.getContext(), R.drawable.course_ic_filtrate_level);
        }

        if (this.filledDrawable == null) {
            this.filledDrawable = ContextCompat.getDrawable(this.getContext(), R.drawable.course_ic_filtrate_level);
        }

        // Clamps stepSize into 0.1 to 1.0, e.g. 2.5 becomes 1.0 and 0.05 becomes 0.1.
        if (this.stepSize > 1.0F) {
            this.stepSize = 1.0F;
        } else if (this.stepSize < 0.1F) {
            this.stepSize = 0.1F;
        }

        // Positions run from 1 to numStars, and each star receives its 1-based position.
        int position = 1;
        int count = this.numStars;
        if (position <= count) {

            while(true) {
                int index = position++;
                RatingStar star = new RatingStar(this.getContext(), index, this.starWidth, this.starHeight, this.starPadding);
                star.setFilledDrawable(this.filledDrawable);

                star.setPartialFilled(this.numStars);
                this.addView(star);
                this.stars.add(star);
                if (position > count) {
                    break;
                }
            }
        }
        // The float attribute is truncated, so a rating of 3.7 shows three stars.
        setRating((int) rating);
    }

    /**
     * Hides stars from the front of the list, leaving the last rating stars visible: with five
     * stars and rating 3, indices 0 and 1 become GONE. A rating at or above the star count hides
     * none. A negative rating makes the loop call get past the end and throw
     * IndexOutOfBoundsException, so callers keep it at zero or above.
     */
    public final void setRating(int rating) {
        // 首先显示所有的星星
        for (RatingStar star : stars) {
            star.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < stars.size() - rating; i++) {
            stars.get(i).setVisibility(View.GONE);
        }
    }
}
