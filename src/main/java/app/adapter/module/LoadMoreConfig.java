/*
 * Holds one app-wide load-more view, a DefaultLoadMoreView made at class load; reassigning it
 * affects later readers.
 */
package app.adapter.module;

import app.adapter.loadmore.DefaultLoadMoreView;
import app.adapter.loadmore.LoadMoreView;

public final class LoadMoreConfig {
    public static LoadMoreView defaultLoadMoreView;

    static {
        defaultLoadMoreView = new DefaultLoadMoreView();
    }
}
