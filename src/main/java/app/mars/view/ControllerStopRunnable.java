/*
 * When run, posts false to the game status of the controller that belongs to the callback's mars
 * view; it keeps no other state.
 */
package app.mars.view;

import com.jalmezo.sport.ui.main.customview.mars.MarsViewSetupHideCar;

public final class ControllerStopRunnable implements Runnable {
    public final MarsViewSetupHideCar setupCallback;

    @Override
    public final void run() {
        this.setupCallback.getMarsView().getController().game.postStatus(Boolean.FALSE);
    }

    public ControllerStopRunnable(MarsViewSetupHideCar setupCallback) {
        this.setupCallback = setupCallback;
    }
}
