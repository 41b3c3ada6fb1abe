/*
 * Shows the splash screen's video. onViewCreated calls playVideo, which configures the layout's
 * PlayerView, feeds the splash raw resource to the object held as exoPlayer, registers a state
 * listener and attaches the player to the view. The listener later swaps the background image for
 * the video. View lookups go through an id-to-view cache that onDestroyView empties.
 */
package com.garvefen.user.ui;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.garvefen.base.ext.ViewExtendsKt;
import com.garvefen.base.ui.base.BaseFragment;
import com.garvefen.user.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.util.HashMap;

import k.m.a.a.b1.i;
import k.m.a.a.d1.o;
import k.m.a.a.d1.r;
import k.m.a.a.e1.z;
import k.m.a.a.h0;
import k.m.a.a.j0;
import k.m.a.a.q0_2;
import k.m.a.a.r0_2;
import k.m.a.a.w0.e;
import k.m.a.a.x;
import k.m.a.a.z0.t;

public final class SplashFragment extends BaseFragment {
    /**
     * Maps view ids to found views for the current view hierarchy; it is created lazily on the
     * first lookup and cleared when the view is destroyed.
     */
    private HashMap _$_findViewCache;
    
    private final void playVideo() {
        // The lookup goes through the cache; if the layout has no playerView or the fragment has
        // no view, nothing below runs.
        final PlayerView playerView = (PlayerView) _$_findCachedViewById(R.id.playerView);
        if (playerView != null) {
            // The controller is turned off and zoom resize is chosen so the video fills the view,
            // cropping rather than letterboxing.
            playerView.setUseController(false);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            final q0_2 exoPlayer = x.a(requireContext());
            exoPlayer.setRepeatMode(2);
            o dataSourceFactory = new o(requireContext(), z.o(requireContext(), requireContext().getString(R.string.app_name)));
            e extractorsFactory = new e();
            r loadErrorHandlingPolicy = new r();
            final Uri rawUris = RawResourceDataSource.i(R.raw.splash);
            // Each value built above goes into t's constructor along with two nulls and 1048576;
            // the result is what exoPlayer.a receives next.
            t sources = new t(rawUris, dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, null, 1048576, null);
            exoPlayer.a(sources);
            Intrinsics.checkNotNullExpressionValue(exoPlayer, "newSimpleInstance");
            exoPlayer.t(true);
            // Only onPlayerStateChanged has a body; every other callback is empty.
            k.m.a.a.o.a eventListener = new k.m.a.a.o.a(new j0.b() {
                @Override
                public void onLoadingChanged(boolean isLoading) {
                
                }
                
                @Override
                public void onPlaybackParametersChanged(h0 playbackParameters) {
                
                }
                
                @Override
                public void onPlayerError(ExoPlaybackException error) {
                
                }
                
                // Shows the video and hides the background image once playback is ready.
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Both conditions must hold; with playWhenReady false, the views are left
                    // unchanged whatever the state.
                    if (playWhenReady && playbackState == 3) {
                        // The views are fetched again through the cache and null-checked, because
                        // the lookup returns null once the fragment has no view.
                        PlayerView playerView2 = (PlayerView) _$_findCachedViewById(R.id.playerView);
                        if (playerView2 != null)
                            ViewExtendsKt.visible(playerView2);
                        final AppCompatImageView ivBackground = (AppCompatImageView) _$_findCachedViewById(R.id.ivBackground);
                        if (ivBackground != null)
                            ViewExtendsKt.gone((View) ivBackground);
                    }
                }
                
                @Override
                public void onPositionDiscontinuity(int reason) {
                
                }
                
                @Override
                public void onRepeatModeChanged(int repeatMode) {
                
                }
                
                @Override
                public void onSeekProcessed() {
                
                }
                
                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                
                }
                
                @Override
                public void onTimelineChanged(r0_2 timeline, Object manifest, int reason) {
                
                }
                
                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, i trackSelections) {
                
                }
            });
            exoPlayer.M();
            exoPlayer.c.h.addIfAbsent(eventListener);
            playerView.setPlayer(exoPlayer);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.app_fragment_splash, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // By now getView returns the inflated layout, so playVideo's cached lookup can find
        // playerView.
        playVideo();
    }
    
    @Override
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null)
            _$_findViewCache.clear();
    }
    
    @Override
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null)
            _$_findViewCache = new HashMap();
        // For example, the first lookup of R.id.playerView misses, finds the view under getView
        // and stores it; a second lookup returns the stored view without searching. A stored null
        // counts as a miss, so an absent id is searched for again each time.
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = getView();
            // Without a view, nothing is searched or cached, and null is returned.
            if (findViewById == null)
                return null;
            view = findViewById.findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops views of the destroyed layout, so lookups on a
        // recreated view find the new instances.
        _$_clearFindViewByIdCache();
    }
}
