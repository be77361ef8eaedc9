/*
 * Serializable track name and URL, the leaf value in the audio-tracks response.
 */
package tech.torravel.walkfit.data.workout.network.models

import kotlinx.serialization.Serializable

@Serializable
data class AudioTrackApiModel(
    val name: String,
    val url: String,
)
