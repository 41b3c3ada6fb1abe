/*
 * Singleton bus event with a Boolean payload; CrashApplication subscribes to this type.
 */
package app.event;

import com.garvefen.core.bus.BaseBus;

public final class BooleanEvent extends BaseBus<Boolean> {
   public static final BooleanEvent INSTANCE = new BooleanEvent();
}
