package app.sport.controls;

import com.jalmezo.sport.ui.widget.CustomProgressBar;

import java.util.Objects;

/**
 * Runnable bound to one CustomProgressBar; a null bar makes run throw NullPointerException.
 */
public final class ProgressBarRunnable implements Runnable {

    public final CustomProgressBar progressBar;

    public ProgressBarRunnable(CustomProgressBar customProgressBar) {
        this.progressBar = customProgressBar;
    }

    @Override
    public void run() {
        // Only touches the static field and checks that the bar is set.
        CustomProgressBar progressBar = this.progressBar;
        int i = CustomProgressBar.defaultStrokeWidth;
        Objects.requireNonNull(progressBar);
    }
}
