package app.adapter.module;

import com.chad.library.adapter.base.BaseQuickAdapter;

import y0.j.b.o;

public class PageInfo {
    public int page;

    public PageInfo(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        o.f(baseQuickAdapter, "baseQuickAdapter");
        // Pages count from 1. The adapter is only null-checked.
        this.page = 1;
    }
}
