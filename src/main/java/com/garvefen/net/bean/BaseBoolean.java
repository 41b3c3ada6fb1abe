package com.garvefen.net.bean;

/**
 * Reply data that only tells whether the call did its job.
 */
public class BaseBoolean {
    private boolean success;

    public final boolean getSuccess() {
        return success;
    }
}
