package sport.workout.stub;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds no fields; value is inherited from StubBase.
 */
public final class StubChild extends StubBase {

    // The unwrapped flag is always null, so this always throws.
    public void forceUnwrapNull() {
        Intrinsics.checkNotNull(null);
        ((Boolean) null).booleanValue();
    }
}
