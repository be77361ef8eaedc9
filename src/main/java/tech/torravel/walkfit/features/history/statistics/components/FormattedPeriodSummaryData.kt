/*
 * Holds two preformatted summary strings, the average and the best day, ready to display.
 */
package tech.torravel.walkfit.features.history.statistics.components

import androidx.compose.runtime.Immutable

@Immutable
data class FormattedPeriodSummaryData(
    val average: String,
    val bestDay: String,
)
