/*
 * Keeps a process-wide FIFO of pending BLE operations, each an Observable<Boolean>, plus one
 * LoopTask that drains it. addFunc enqueues and makes sure the loop is running; clear cancels the
 * loop and drops everything still pending.
 */
package com.garvefen.mobi.device.bluetoothLe.bleTool;

import com.garvefen.base.util.LoopTask;

import io.reactivex.Observable;

import java.util.concurrent.LinkedBlockingQueue;

public final class BleGattMangerQueue {
   public static final BleGattMangerQueue INSTANCE;
   static LoopTask task;
   static LinkedBlockingQueue<Observable<Boolean>> queue;

   static {
      INSTANCE = new BleGattMangerQueue();
      queue = new LinkedBlockingQueue<>();
   }

   private BleGattMangerQueue() {
   }

   private final void doTask() {
      LoopTask loopTask = task;
      if (loopTask == null) {
         loopTask = new LoopTask(new BleGattMangerQueue$doTask$1());
         task = loopTask;
      }

      // A loop whose getMIsLoop reports false is started again rather than replaced.
      if (!loopTask.getMIsLoop()) {
         loopTask.start();
      }

   }

   public final synchronized void addFunc(Observable<Boolean> f) {
      try {
         queue.put(f);
      } catch (InterruptedException e) {
         // The queue is unbounded, so put does not wait for space; an interruption is rethrown
         // unchecked.
         throw sneakyThrow(e);
      }
      this.doTask();
   }

   public final synchronized void clear() {
      if (task != null) {
         LoopTask loopTask = task;
         if (loopTask != null) {
            loopTask.cancel();
         }

         // Nulled so that the next addFunc creates a new loop.
         task = null;
      }

      queue.clear();
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
