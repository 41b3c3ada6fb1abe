package app.mars.view;

/**
 * State of the UFO attack: attacking while its radar sweeps the track, hit once it has cost the
 * rover a life during this attack.
 */
public final class MarsEventState {
    public boolean attacking;

    public boolean hit;
}
