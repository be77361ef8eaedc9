/*
 * Suspend transform mapping an audio-ended flag and the video and audio player states to one
 * player state.
 */
package tech.torravel.exoplayer_compose

internal val combinedPlayerStateTransform: suspend (Boolean, ExoPlayerState.PlayerState, ExoPlayerState.PlayerState) -> ExoPlayerState.PlayerState = { audioIsEnded: Boolean, videoPlayerState: ExoPlayerState.PlayerState, audioPlayerState: ExoPlayerState.PlayerState ->
    TODO()
}
