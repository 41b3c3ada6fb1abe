/*
 * Holds an immutable page index and page size for paged requests, with constructors that fill
 * omitted values from defaults.
 */
package com.jalmezo.base.data.request;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class PageNumRequest {
    private final int page;
    private final int  num;


    public final int getNum() {
        return this.num;
    }

    public final int getPage() {
        return this.page;
    }

    public PageNumRequest(int page, int num) {
        this.page = page;
        this.num = num;
    }

    /**
     * Bit 1 of v replaces page with 0 and bit 2 replaces num with 20; the marker is ignored. E.g.
     * v = 2 keeps page and sets num to 20.
     */
    public PageNumRequest(int page, int num, int v, DefaultConstructorMarker defaultConstructorMarker) {
        this((v & 1) != 0 ? 0 : page, (v & 2) != 0 ? 20 : num);

    }

    /**
     * The page alone; num keeps its default of 20 (the Kotlin callers' form).
     */
    public PageNumRequest(int page) {
        this(page, 0, 2, null);
    }

    public PageNumRequest() {
        // Mask 3 sets both bits, giving page 0 and num 20.
        this(0 ,0 ,3 ,null);
    }

}
