/*
 * Holds FAQ settings decoded with kotlinx.serialization: three sections, each an app and a web
 * string, with snake_case keys mapped by SerialName.
 */
package tech.torravel.walkfit.models.remote_configs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FaqConfig(
    val main: Config,
    @SerialName("step_streaks")
    val stepStreaks: Config,
    @SerialName("data_tracking")
    val dataTracking: Config,
) {

    /**
     * Neither field has a default, so decoding fails when either key is missing.
     */
    @Serializable
    data class Config(
        val app: String,
        val web: String,
    )
}
