/*
 * Holds a serializable remote setting listing manufacturer names under the key
 * disabled_widgets_manufacturers.
 */
package tech.torravel.walkfit.models.remote_configs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WidgetsConfig(

    @SerialName("disabled_widgets_manufacturers")
    val disabledWidgetsManufacturers: List<String>,

)
