/*
 * Singleton bus event carrying an untyped Object payload, built on BaseBus.
 */
package app.event;

import com.garvefen.core.bus.BaseBus;

public final class GeneralEvent extends BaseBus<Object> {
   public static final GeneralEvent INSTANCE = new GeneralEvent();
}
