/*
 * A single within-day reading that pairs an integer value with a full date-time.
 */
package tech.torravel.fitapps_watch.data.model

import kotlinx.datetime.LocalDateTime

data class Intraday(
    val dateTime: LocalDateTime,
    val value: Int
)
