package app.game;

import androidx.lifecycle.Observer;

import com.jalmezo.sport.data.api.response.GameItemResponse;
import com.jalmezo.sport.ui.game.SportGamePlayActivity;
import com.jalmezo.sport.ui.game.AdvanceChapterAction;
import com.jalmezo.sport.ui.game.ExitGameAction;
import com.jalmezo.sport.ui.widget.dialog.GameStageDialog;

/**
 * Reacts to the end of a game: state 0 restarts, state 1 shows the stage dialog, state 2 exits.
 */
public final class SportGamePlayStageObserver<T> implements Observer<Boolean> {
    public final SportGamePlayActivity activity;

    public SportGamePlayStageObserver(SportGamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        // The observed value is ignored; only the activity's gameState decides. States other than
        // 0, 1 and 2 do nothing.
        int gameState = this.activity.getGameState();
        if (gameState != 0) {
            if (gameState != 1) {
                if (gameState == 2) {
                    SportGamePlayActivity.exitGame(this.activity);
                }
            } else {
                // The game item is used without a null check, so it must be set whenever the state
                // is 1.
                GameItemResponse gameItem = this.activity.getGameItem();
                // From level 8 on the dialog tells of more stages to come and the game is left;
                // below it announces the next stage, which is then played.
                if (gameItem.getLevel() >= 8) {
                    new GameStageDialog(this.activity, gameItem.getLevel(), new ExitGameAction(this)).show();
                } else {
                    new GameStageDialog(this.activity, gameItem.getLevel(), new AdvanceChapterAction(this)).show();
                }
            }
        } else {
            this.activity.restartGame();
        }
    }
}
