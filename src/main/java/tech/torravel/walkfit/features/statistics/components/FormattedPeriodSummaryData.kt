package tech.torravel.walkfit.features.statistics.components

import androidx.compose.runtime.Immutable

@Immutable
private data class FormattedPeriodSummaryData(
    val average: String,
    val bestDay: String,
)
