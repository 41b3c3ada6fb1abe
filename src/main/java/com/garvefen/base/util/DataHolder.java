/*
 * Shares objects across the process through a static map of key to weak reference. getData returns
 * null for an unknown key or once the object has been garbage-collected, so the writer must keep
 * it reachable until it is read.
 */
package com.garvefen.base.util;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class DataHolder {
    public static final DataHolder INSTANCE = new DataHolder();
    private static final HashMap<Object, Object> dataList = new HashMap<>();
    public static final String SHARE_WEB_IMAGE = "share_web_image";

    private DataHolder() {
    }

    public final Object getData(String str) {
        WeakReference<Object> weakReference = (WeakReference) dataList.get(str);
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    public final void setData(String str, Object obj) {
        dataList.put(str, new WeakReference(obj));
    }
}
