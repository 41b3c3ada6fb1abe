/*
 * Tracks a page counter that starts at 1; the adapter argument is only null-checked, never stored.
 */
package app.adapter.module;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

public class PageInfo {
    public int page;

    public PageInfo(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        Intrinsics.checkParameterIsNotNull(baseQuickAdapter, "baseQuickAdapter");
        this.page = 1;
    }
}
