package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * Stand-in for ExoPlayer 2's ExoPlayer (com.google.android.exoplayer2, not served by any registry
 * here): a Player that plays a media source.
 */
public interface ExoPlayer extends Player {
    void prepare(MediaSource mediaSource);

    Player.AudioComponent getAudioComponent();
}
