/*
 * Serializable shape of one split as the network layer decodes it, without activity id or units.
 */
package tech.torravel.walkfit.data.history.activities.network.models

import kotlinx.serialization.Serializable

@Serializable
data class HistorySplitApiModel (
    val calories: Double,
    val steps: Int,
    val distance: Double,
    val time: Long
)
