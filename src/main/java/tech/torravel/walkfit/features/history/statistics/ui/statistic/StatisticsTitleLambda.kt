/*
 * Provides the statistics screen's top bar as a stored composable lambda that shows a TopAppBar
 * titled with the localized statistics string.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.components_compose.TopAppBar

@Suppress("ktlint:standard:property-naming")
internal val StatisticsTitleLambda: @Composable () -> Unit = {
    TopAppBar(
        title = stringResource(id = R.string.statistics_title)
    )
}
