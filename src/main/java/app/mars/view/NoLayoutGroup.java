/*
 * ViewGroup whose onLayout is empty, so its children keep whatever positions are set on them
 * directly.
 */
package app.mars.view;

import android.content.Context;
import android.view.ViewGroup;

public final class NoLayoutGroup extends ViewGroup {
    public NoLayoutGroup(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
