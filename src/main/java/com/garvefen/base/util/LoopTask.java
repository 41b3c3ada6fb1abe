/*
 * Runs a callback repeatedly on its own thread until cancelled, with a pause that parks the thread
 * on a private monitor. start sets the loop flag, clears pause and calls onStart on the caller's
 * thread before the thread begins. run then calls onFun back to back, calling onPause and waiting
 * whenever paused. cancel clears both flags and interrupts, which ends the loop at the next check
 * or breaks a wait. onLoopEnd then runs on the loop thread.
 */
package com.garvefen.base.util;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LoopTask extends Thread {
    /**
     * Monitor for pausing; setPause and the wait loop in run both synchronize on it.
     */
    private final Object lock = new Object();
    private ILoopCallback mCb;
    /**
     * Volatile so that run sees changes made by other threads.
     */
    private volatile boolean mIsLoop;
    private volatile boolean mIsPause;

    public interface ILoopCallback {
        void onFun() throws InterruptedException;

        void onLoopEnd();

        void onPause();

        void onStart();
    }

    public LoopTask(ILoopCallback iLoopCallback) {
        Intrinsics.checkNotNullParameter(iLoopCallback, "mCb");
        this.mCb = iLoopCallback;
    }

    public final ILoopCallback getMCb() {
        return this.mCb;
    }

    public final void setMCb(ILoopCallback iLoopCallback) {
        Intrinsics.checkNotNullParameter(iLoopCallback, "<set-?>");
        this.mCb = iLoopCallback;
    }

    public final boolean getMIsLoop() {
        return this.mIsLoop;
    }

    public final void setMIsLoop(boolean isLoop) {
        this.mIsLoop = isLoop;
    }

    public final boolean getMIsPause() {
        return this.mIsPause;
    }

    public final void setMIsPause(boolean isPause) {
        // Sets the flag without notifying, so resuming a waiting thread needs setPause(false).
        this.mIsPause = isPause;
    }

    public final void setPause(boolean pause) {
        synchronized (this.lock) {
            this.mIsPause = pause;
            if (!pause) {
                // Wakes the loop thread blocked in the pause wait.
                this.lock.notifyAll();
            }
        }
    }

    @Override
    public synchronized void start() {
        // Set before super.start so the loop thread sees them on its first check.
        this.mIsLoop = true;
        this.mIsPause = false;
        ILoopCallback iLoopCallback = this.mCb;
        if (iLoopCallback != null) {
            iLoopCallback.onStart();
        }
        super.start();
    }

    public final synchronized void cancel() {
        Log.e("bgmtest", "loopTask cancel");
        this.mIsLoop = false;
        this.mIsPause = false;
        // The interrupt makes lock.wait throw, or stops an onFun that responds to interrupts;
        // clearing mIsPause also stops the wait loop from waiting again.
        interrupt();
    }

    @Override
    public void run() {
        // Thread.run with no Runnable target does nothing.
        super.run();
        try {
            while (true) {
                Thread currentThread = Thread.currentThread();
                Intrinsics.checkNotNullExpressionValue(currentThread, "Thread.currentThread()");
                // Checked once per iteration, before onFun, so a running onFun finishes unless it
                // responds to the interrupt itself.
                if (currentThread.isInterrupted() || !this.mIsLoop) {
                    break;
                }
                if (this.mIsPause) {
                    ILoopCallback pauseCallback = this.mCb;
                    if (pauseCallback != null) {
                        pauseCallback.onPause();
                    }
                    // Blocks until setPause(false) or an interrupt.
                    synchronized (this.lock) {
                        while (this.mIsPause) {
                            this.lock.wait();
                        }
                    }
                }
                ILoopCallback funCallback = this.mCb;
                if (funCallback != null) {
                    // onFun is called again immediately after it returns, so any pacing is up to
                    // the callback.
                    funCallback.onFun();
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag; execution then falls through to onLoopEnd below.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            // Ordinary exceptions from callbacks are logged, and they also end the loop through
            // onLoopEnd.
            e.printStackTrace();
        } catch (Throwable throwable) {
            // Errors still trigger onLoopEnd and clear the flag before being rethrown.
            ILoopCallback endCallback = this.mCb;
            if (endCallback != null) {
                endCallback.onLoopEnd();
            }
            this.mIsLoop = false;
            throw throwable;
        }
        ILoopCallback iLoopCallback = this.mCb;
        if (iLoopCallback != null) {
            iLoopCallback.onLoopEnd();
        }
        this.mIsLoop = false;
    }
}
