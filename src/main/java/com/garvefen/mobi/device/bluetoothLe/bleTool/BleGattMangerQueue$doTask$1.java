/*
 * Runs queued GATT operations one at a time. Each loop pass takes the next Observable from
 * BleGattMangerQueue.queue, waiting if the queue is empty, delays its value by 300 ms and
 * subscribes, then blocks until the outcome arrives, so the next operation starts only after this
 * one reports.
 */
package com.garvefen.mobi.device.bluetoothLe.bleTool;

import com.garvefen.base.util.LoopTask;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class BleGattMangerQueue$doTask$1 implements LoopTask.ILoopCallback {
    /**
     * Capacity one; it carries a single operation's outcome from the subscriber back to the
     * blocked loop thread.
     */
    private LinkedBlockingQueue<Boolean> result = new LinkedBlockingQueue<Boolean>(1);

    BleGattMangerQueue$doTask$1() {
    }

    @Override
    public void onFun() throws InterruptedException {
        Observable<Boolean> observable = BleGattMangerQueue.queue.take();
        observable.delay(300L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean it) throws InterruptedException {
                result.put(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable it) throws InterruptedException {
                it.printStackTrace();
                // An error still yields FALSE, which releases the waiting take below and lets the
                // loop move on.
                result.put(Boolean.FALSE);
            }
        });
        // wait until the current operation has reported its result
        result.take();
    }

    @Override
    public void onStart() {
        // Drops any leftover outcome so that take waits for a fresh one.
        result.clear();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onLoopEnd() {
        result.clear();
        // Cleared so the next addFunc builds a fresh loop, unless a newer loop has taken its place.
        synchronized (BleGattMangerQueue.INSTANCE) {
            if (BleGattMangerQueue.task == Thread.currentThread()) BleGattMangerQueue.task = null;
        }
    }
}
