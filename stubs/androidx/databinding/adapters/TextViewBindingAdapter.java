package androidx.databinding.adapters;

import android.widget.TextView;

/**
 * Stand-in for databinding-adapters' TextViewBindingAdapter (served by no registry here): the text
 * setter that the checked-in *BindingImpl classes call for android:text expressions.
 */
public class TextViewBindingAdapter {
    /** Shows text in the view; a null text empties it. */
    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
