/*
 * Serializable remote-config model listing manufacturer names; the key must be present when
 * decoding, since the list has no default.
 */
package tech.torravel.walkfit.remote_config.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WidgetsConfig(
    @SerialName("disabled_widgets_manufacturers")
    val disabledWidgetsManufacturers: List<String>
)
