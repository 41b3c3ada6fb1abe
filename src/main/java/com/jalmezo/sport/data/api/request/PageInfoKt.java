/*
 * Holds a page size constant of 20, which is read through a static getter.
 */
package com.jalmezo.sport.data.api.request;

public final class PageInfoKt {
    private static final int PAGE_SIZE = 20;

    public static final int getPAGE_SIZE() {
        return PAGE_SIZE;
    }
}
