/*
 * A screen with one button. A tap opens the conversation destination of the message navigation
 * graph through a deep-link PendingIntent. Views are found through _$_findCachedViewById, which
 * keeps each view in a map keyed by id so that each id is looked up once.
 */
package com.garvefen.message;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.navigation.NavDeepLinkBuilder;

import com.garvefen.base.ui.base.BaseActivity;

import java.util.HashMap;

public final class SixSixSixActivity extends BaseActivity {
    /**
     * Created lazily on the first lookup. _$_clearFindViewByIdCache empties it.
     */
    private HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_sixsixsix);
        // This runs after setContentView, because before that findViewById would find nothing in
        // this layout.
        Button btSixSixSix = (Button) _$_findCachedViewById(R.id.sixsixsix);
        btSixSixSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    DeepLinkHolder.send(SixSixSixActivity.this);
                } catch (Throwable thrown) {
                    // PendingIntent.send can throw the checked CanceledException. onClick cannot
                    // declare it, so it is thrown through unchanged.
                    throw rethrow(thrown);
                }
            }

            // Rethrows any exception, checked or not, without wrapping it
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    private static final class DeepLinkHolder {
        // Opens the conversation screen of the message graph through a deep link
        static void send(SixSixSixActivity activity) throws Exception {
            NavDeepLinkBuilder builder = new NavDeepLinkBuilder(activity);
            builder.setGraph(R.navigation.message_nav_graph);
            builder.setDestination(R.id.conversationFragment);
            // The PendingIntent opens the activity that hosts the graph, positioned at
            // conversationFragment. send throws CanceledException if the intent has been
            // cancelled.
            builder.createPendingIntent().send();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        // A missing view is stored as null, and get returns null for it too, so later calls look
        // the id up again.
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
}
