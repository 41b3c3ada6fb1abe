/*
 * Shared RxJava error consumer that prints the stack trace of each Throwable it receives and does
 * nothing else.
 */
package app.sport.realscene;

import io.reactivex.functions.Consumer;

public final class StackTracePrinter<T> implements Consumer<Throwable> {
    /**
     * It holds no state, so one instance serves every subscription.
     */
    public static final StackTracePrinter INSTANCE = new StackTracePrinter<>();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
