/*
 * Tracks a zero-based page counter: isFirstPage is true only at 0, nextPage adds one, and reset
 * goes back to 0.
 */
package com.jalmezo.sport.data.api.request;

public final class PageInfo {
    private int page;

    public final int getPage() {
        return this.page;
    }

    public final boolean isFirstPage() {
        return this.page == 0;
    }

    public final void nextPage() {
        this.page++;
    }

    public final void reset() {
        this.page = 0;
    }

    public final void setPage(int page) {
        this.page = page;
    }
}
