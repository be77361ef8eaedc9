/*
 * Pairs an audio track's name and URL with its category, optional typed key and raw key string.
 */
package tech.torravel.walkfit.models.workout.audio

data class AudioTrack(
    val category: AudioTrackCategory,
    val key: AudioTrackKey?,
    val keyStr: String,
    val name: String,
    val url: String,
)
