/*
 * A named flow of screens; the validator reads a missing screens list as empty.
 */
package tech.torravel.fitapps_testania.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TestaniaFlowApiModel(
    @SerialName("name") val name: String,
    @SerialName("screens") val screens: List<ScreenDataApiModel>?,
)
