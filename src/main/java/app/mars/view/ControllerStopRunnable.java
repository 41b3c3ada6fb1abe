package app.mars.view;

import com.jalmezo.sport.ui.main.customview.mars.MarsView$setup$2;

public final class ControllerStopRunnable implements Runnable {
    public final MarsView$setup$2 setupCallback;

    @Override
    public final void run() {
        // The controller is read when this runs, not when it was created.
        this.setupCallback.this$0.getController().game.postStatus(Boolean.FALSE);
    }

    public ControllerStopRunnable(MarsView$setup$2 setupCallback) {
        this.setupCallback = setupCallback;
    }
}
