/*
 * A speed value paired with the local date-time it belongs to.
 */
package tech.torravel.fitapps_data_manager.domain.model

import java.time.LocalDateTime

data class SpeedInfo(
    val speed: Double,
    val dateTime: LocalDateTime,
)
