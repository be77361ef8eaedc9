/*
 * Drives the PlayerWrapper base class from lifecycle events. On start it calls initializePlayer,
 * seeks to the stored window and position, and attaches the player to playerView. It then loads
 * the media source with the stored repeat mode, prepares it, and asks the player to play when
 * ready. On stop it calls releasePlayer. playerView must be assigned before the start event, or
 * onStart ends with an uninitialized-property exception.
 */
package tech.torravel.fitapps_videoplayerwrapper;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import kotlin.jvm.internal.Intrinsics;

import tech.torravel.fitapps_videoplayerwrapper.PlayerWrapper;

public final class LifecyclePlayerWrapper extends PlayerWrapper implements LifecycleObserver {
    /**
     * Set to true in the constructor and final, so onStart always takes the branch that starts
     * playback.
     */
    public final boolean playWhenReady;
    public PlayerView playerView;

    public LifecyclePlayerWrapper(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.playWhenReady = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void onStart() {
        // The player and the fields read below belong to the base class. Each later step checks
        // for a null player and is skipped if there is none.
        initializePlayer();

        SimpleExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            // Restores the window index and position kept in the base-class fields currentWindow
            // and playbackPosition.
            exoPlayer.seekTo(this.currentWindow, this.playbackPosition);
        }
        PlayerView playerView = this.playerView;
        if (playerView != null) {
            playerView.setPlayer(this.player);
            if (this.playWhenReady) {
                BaseMediaSource mediaSource = this.mediaSource;
                if (mediaSource != null) {
                    SimpleExoPlayer exoPlayer2 = this.player;
                    if (exoPlayer2 != null) {
                        exoPlayer2.setRepeatMode(this.repeatMode);
                        // Passing false keeps the player's current position instead of resetting
                        // it, so the seek above still applies after the source is set.
                        exoPlayer2.setMediaSource(mediaSource, false);
                        exoPlayer2.prepare();
                    }
                }
                SimpleExoPlayer exoPlayer3 = this.player;
                if (exoPlayer3 != null) {
                    // Play-when-ready is set even when there is no media source, in which case
                    // nothing has been prepared.
                    exoPlayer3.setPlayWhenReady(true);
                    return;
                }
                return;
            }
            BaseMediaSource mediaSource = this.mediaSource;
            if (mediaSource != null) {
                SimpleExoPlayer exoPlayer4 = this.player;
                if (exoPlayer4 != null) {
                    exoPlayer4.setRepeatMode(this.repeatMode);
                    exoPlayer4.setMediaSource(mediaSource, false);
                    exoPlayer4.prepare();
                    return;
                }
                return;
            }
            return;
        }
        // Reached only when playerView was never assigned.
        Intrinsics.throwUninitializedPropertyAccessException("playerView");
        throw null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void onStop() {
        // Undoes onStart: initializePlayer runs again at the next start event.
        releasePlayer();
    }
}
