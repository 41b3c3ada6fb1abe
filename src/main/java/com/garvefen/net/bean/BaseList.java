package com.garvefen.net.bean;

/**
 * A page of items in a reply's data.
 */
public class BaseList<T> {
    private T list;

    public final T getList() {
        return list;
    }
}
