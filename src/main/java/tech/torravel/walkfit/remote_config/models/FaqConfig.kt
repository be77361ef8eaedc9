/*
 * Models FAQ settings for three sections (main, step streaks and data tracking), each holding an
 * app string and a web string; every field has no default, so each key must be present when
 * decoding.
 */
package tech.torravel.walkfit.remote_config.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FaqConfig(
    @SerialName("main")
    val main: Config,
    @SerialName("step_streaks")
    val stepStreaks: Config,
    @SerialName("data_tracking")
    val dataTracking: Config,
) {
    @Serializable
    data class Config(
        @SerialName("app")
        val app: String,
        @SerialName("web")
        val web: String,
    )
}
