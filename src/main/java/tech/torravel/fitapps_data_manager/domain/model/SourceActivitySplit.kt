/*
 * A step count attached to one timestamp.
 */
package tech.torravel.fitapps_data_manager.domain.model

data class SourceActivitySplit(
    val timestamp: Long,
    val steps: Int,
)
