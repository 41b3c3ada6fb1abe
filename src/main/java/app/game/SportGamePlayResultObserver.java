package app.game;

import androidx.lifecycle.Observer;

import com.jalmezo.sport.ui.game.SportGamePlayActivity;

import app.data.device.warning.ItemWarning;

public final class SportGamePlayResultObserver<T> implements Observer<ItemWarning> {
    public final SportGamePlayActivity activity;

    public SportGamePlayResultObserver(SportGamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ItemWarning warning) {
        // Forwards each warning, a null one included, with the second argument always true.
        this.activity.showItemWarning(warning, true);
    }
}
