package sport.workout.stub;

import y0.j.b.o;

/**
 * Adds no fields; value is inherited from StubBase.
 */
public final class StubChild extends StubBase {

    // The unwrapped flag is always null, so this always throws.
    public void forceUnwrapNull() {
        o.c(null);
        ((Boolean) null).booleanValue();
    }
}
