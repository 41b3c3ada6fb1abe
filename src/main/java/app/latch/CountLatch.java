/*
 * Subclasses CountDownLatch unchanged, passing the initial count straight to it.
 */
package app.latch;

import java.util.concurrent.CountDownLatch;

public class CountLatch extends CountDownLatch {
    public CountLatch(int count) {
        super(count);
    }
}
