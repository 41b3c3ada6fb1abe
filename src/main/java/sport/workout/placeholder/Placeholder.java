/*
 * An empty final class with no fields or methods, which cannot be subclassed.
 */
package sport.workout.placeholder;

public final class Placeholder {
}
