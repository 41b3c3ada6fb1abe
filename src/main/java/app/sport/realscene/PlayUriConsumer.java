/*
 * RxJava consumer that ignores the Boolean it receives and starts the stored URI on PlayService's
 * shared player, leaving it paused and looping.
 */
package app.sport.realscene;

import android.net.Uri;

import com.jalmezo.sport.service.PlayService;

import io.reactivex.functions.Consumer;

public final class PlayUriConsumer<T> implements Consumer<Boolean> {
    public final Uri uri;

    @Override
    public final void accept(Boolean it) {
        PlayService.Companion companion = PlayService.Companion;
        // type keeps its default, 5 (SportMode.COURSE's ordinal)
        companion.playMedia(this.uri, 5, false);
        // Cleared right after playMedia, so the media is loaded but waits for an explicit start.
        companion.getExoPlayer().setPlayWhenReady(false);
        // 1 is ExoPlayer's repeat-one mode, so the current item loops.
        companion.getExoPlayer().setRepeatMode(1);
    }

    public PlayUriConsumer(Uri uri) {
        this.uri = uri;
    }
}
