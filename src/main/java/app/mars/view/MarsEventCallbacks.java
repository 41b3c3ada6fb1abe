/*
 * Callbacks through which an implementer receives events, sprites, lives, score, speed, progress,
 * pause state and reset requests.
 */
package app.mars.view;

public interface MarsEventCallbacks {
    void addEvent(EventSprite event);

    void addSprite(GameSprite one, boolean fromFront);

    void reset();

    void setLives(int lives);

    void setPaused(boolean paused);

    void setProgress(float progress);

    void setScore(int score);

    void setSpeed(int units);
}
