/*
 * Runnable singleton that initialises the shared MotionData object when a thread pool runs it.
 */
package com.garvefen.mobi.sportstatemachine.app;

import com.garvefen.mobi.motionData.MotionData;

public final class InitTask implements Runnable {
    public final static InitTask instance = new InitTask();

    @Override
    public final void run() {
        MotionData.INSTANCE.init();
    }
}
