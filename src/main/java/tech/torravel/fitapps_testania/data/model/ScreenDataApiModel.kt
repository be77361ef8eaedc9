package tech.torravel.fitapps_testania.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * One screen of a flow: its id, version, whether it can be skipped or hidden, the products it
 * sells and its screen-specific config.
 */
@Serializable
data class ScreenDataApiModel(
    @SerialName("id") val id: String,
    @SerialName("version") val version: Int,
    @SerialName("is_skippable") val isSkippable: Boolean,
    @SerialName("is_hidden") val isHidden: Boolean,
    @SerialName("products") val products: List<String>?,
    @SerialName("config") val config: JsonElement?,
)
