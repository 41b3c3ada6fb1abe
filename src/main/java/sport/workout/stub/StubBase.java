/*
 * An abstract base class holding one public mutable float, value, which subclasses inherit.
 */
package sport.workout.stub;

public abstract class StubBase {

    public float value;
}
