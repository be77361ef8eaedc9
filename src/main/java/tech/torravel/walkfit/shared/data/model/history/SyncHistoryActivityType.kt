/*
 * Enumerates serializable history activity kinds.
 */
package tech.torravel.walkfit.shared.data.model.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SyncHistoryActivityType {
    /**
     * JSON uses the SerialName strings, not the constant names.
     */
    @SerialName("workout")
    WORKOUT,

    @SerialName("free_walk")
    FREE_WALK,
}
