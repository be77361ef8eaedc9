/*
 * Pairs a weight with a graph position: today, a numbered week or a calendar month. It also
 * resolves that position to a display label during composition.
 */
package tech.torravel.walkfit.ui.onboarding.occasion.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

import tech.torravel.walkfit.R

@Immutable
data class PointResult(val point: Point, val weight: Double) {
    @Stable
    sealed class Point {
        @Stable
        data object Today : Point()

        @Immutable
        data class WeekPoint(val number: Int) : Point()

        @Immutable
        data class MonthPoint(val month: Month) : Point()

        @Composable
        fun label() = when (this) {
            Today -> stringResource(R.string.now)
            is MonthPoint -> remember(this) {
                month.getDisplayName(TextStyle.SHORT_STANDALONE, Locale(Locale.getDefault().language))
            }

            is WeekPoint -> stringResource(R.string.n_week, number)
        }
    }
}
