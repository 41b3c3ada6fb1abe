package app.mars.view;

import android.graphics.RectF;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.ui.main.customview.mars.MarsGame;
import com.jalmezo.sport.ui.main.customview.mars.TileHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MarsGameController {
    public final float groundY;
    public MarsView activeView;
    public MarsView gameView;
    public MarsGame game;
    public TileHelper tileHelper;
    public final int targetFps;
    /** Seconds of track between two events. */
    public final int eventInterval = 30;

    public MarsGameController(MarsView gameView) {
        Intrinsics.checkNotNullParameter(gameView, "gameView");
        this.gameView = gameView;
        // Ground level is the shared radar offset.
        this.groundY = MarsGame.radarOffsetDp;
        this.tileHelper = new TileHelper();
        MarsGame newGame = new MarsGame();
        this.game = newGame;
        this.targetFps = 60;
        this.activeView = this.gameView;
        // The rover hitbox is 67 dp wide, starting at x 0.
        newGame.rover.setBounds(new RectF(0.0F, newGame.roverX - 1, ExtKt.getDp(67.0F), newGame.roverX + ExtKt.getDp(15)));
        // The game starts stopped, with no attacks counted.
        newGame.running = false;
        newGame.attackCount = 0;
    }

    /**
     * Sets the rover off: it speeds up to a third of the game speed, maxScale px a second, so a
     * track of scaleFactor seconds takes as long as its stage (1:00 to 5:00).
     */
    public final void start() {
        game.running = true;
        game.speed = MarsGame.maxScale * 3;
        game.accelerating = true;
    }

    public final void updateRoverPosition() {
        MarsGame current = this.game;
        // Puts the rover one third of the way across, e.g. width 900 → x 300.
        current.rover.offset.x = current.width / 3;
    }
}
