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

/**
 * The caption of the current or the previous period, e.g. "This week" / "Last week"; Day is always
 * "Today". Reads string resources, so it can only be called from composition.
 */
@Composable
internal fun PeriodRange.periodRangeText(isCurrent: Boolean): String = stringResource(
    when (this) {
        PeriodRange.Day -> R.string.insights_today
        PeriodRange.Week -> if (isCurrent) R.string.insights_this_week else R.string.insights_last_week
        PeriodRange.Month -> if (isCurrent) R.string.insights_this_month else R.string.insights_last_month
        PeriodRange.Year -> if (isCurrent) R.string.insights_this_year else R.string.insights_last_year
    }
)
