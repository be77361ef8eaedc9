/*
 * Connects a video player kept in shared state to lifecycle callbacks. b resumes playback, f
 * pauses it, and h tears the player down and detaches this observer through the state's b. All
 * three read the player from the state's holder h, which may hold none.
 */
package tech.torravel.walkfit.ui.compose.video;

import androidx.lifecycle.d_2;
import androidx.lifecycle.y_2;

import com.google.android.exoplayer2.SimpleExoPlayer;

import jc.k_2;

import sk.b_2;

public final class VideoPlayerLifecycleObserver implements d_2 {
    public final at.d_2 state;

    public VideoPlayerLifecycleObserver(at.d_2 state) {
        this.state = state;
    }

    @Override
    public final void b(y_2 owner) {
        k_2.h(owner, "owner");
        SimpleExoPlayer player = state.h.b;
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public final void f(y_2 owner) {
        SimpleExoPlayer player = state.h.b;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    // Stops and releases the player, then stops observing the lifecycle.
    @Override
    public final void h(y_2 owner) {
        at.d_2 videoState = this.state;
        b_2 holder = videoState.h;
        SimpleExoPlayer player = holder.b;
        if (player != null) {
            player.stop$1();
        }
        // The holder's C field is cleared after the stop and before holder.d() runs.
        holder.C = null;
        videoState.h.d();
        this.state.b.c(this);
    }
}
