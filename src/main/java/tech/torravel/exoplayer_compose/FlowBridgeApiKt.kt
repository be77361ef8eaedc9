package tech.torravel.exoplayer_compose

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import androidx.media3.common.PlaybackException
import tech.torravel.exoplayer_compose.ExoPlayerState.PlayerState

/**
 * Flow that emits only not null values of [ExoPlayerState.getPlaybackException].
 */
public fun ExoPlayerState.playbackExceptionFlow(): Flow<PlaybackException> {
    // This re-runs when snapshot state read inside it changes. It emits only values that differ
    // from the last one, and nulls are dropped.
    return snapshotFlow { getPlaybackException() }
        .filterNotNull()
}

/**
 * Flow that emits [ExoPlayerState.getPlayerState] values whenever the state changes.
 */
public fun ExoPlayerState.playerStateFlow(): Flow<PlayerState> {
    // PlayerState is a data class, so an equal state is not emitted twice in a row.
    return snapshotFlow { getPlayerState() }
}
