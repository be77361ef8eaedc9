/*
 * Holds ready-to-show average and best-day strings; @Immutable lets Compose treat instances as
 * stable.
 */
package tech.torravel.walkfit.features.statistics.components

import androidx.compose.runtime.Immutable

@Immutable
internal data class FormattedPeriodSummaryData(
    val average: String,
    val bestDay: String,
)
