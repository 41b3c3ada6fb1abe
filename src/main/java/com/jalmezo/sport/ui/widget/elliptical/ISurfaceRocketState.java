/*
 * Phases of the rocket surface; RocketSurfaceView starts in READY.
 */
package com.jalmezo.sport.ui.widget.elliptical;

public enum ISurfaceRocketState {
   READY,
   RUN,
   END,
   START,
   
   ONCE_AGAIN,
   
   WIN;
}
