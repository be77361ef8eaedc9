/*
 * Maps a statistics period to its localized caption, choosing current or previous wording for
 * week, month and year.
 */
package tech.torravel.walkfit.features.history.statistics.utils

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

@SuppressLint("ComposableNaming")
@Composable
fun PeriodRange.periodRangeText(isCurrent: Boolean): String {
    val textRes = when (this) {
        // Day ignores isCurrent and always gives the today string.
        PeriodRange.Day -> R.string.insights_today
        PeriodRange.Week -> {
            if (isCurrent) {
                R.string.insights_this_week
            } else {
                R.string.insights_last_week
            }
        }

        PeriodRange.Month -> {
            if (isCurrent) {
                R.string.insights_this_month
            } else {
                R.string.insights_last_month
            }
        }

        PeriodRange.Year -> {
            if (isCurrent) R.string.insights_this_year
            else R.string.insights_last_year
        }
    }
    // This must run during composition, because stringResource reads resources from the current
    // composition's context.
    return stringResource(textRes)
}
