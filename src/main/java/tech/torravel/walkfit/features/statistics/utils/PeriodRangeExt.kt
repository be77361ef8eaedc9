package tech.torravel.walkfit.features.statistics.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import tech.torravel.walkfit.features.statistics.R
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

/**
 * Reads string resources, so it can only be called from composition.
 */
@Composable
internal fun PeriodRange.localizedLabel(isShort: Boolean): String = stringResource(
    when (this) {
        // Day has a single label, so isShort does not affect it.
        PeriodRange.Day -> R.string.stat_period_day
        PeriodRange.Week -> if (isShort) R.string.stat_period_week_short else R.string.stat_period_week
        PeriodRange.Month -> if (isShort) R.string.stat_period_month_short else R.string.stat_period_month
        PeriodRange.Year -> if (isShort) R.string.stat_period_year_short else R.string.stat_period_year
    }
)
