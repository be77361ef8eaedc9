/*
 * Defines a shared top-level composable lambda that draws a TopAppBar titled with the
 * statistics_title string resource.
 */
package tech.torravel.walkfit.features.history.statistics.ui.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.components_compose.TopAppBar

val statisticsTitleLambda = @Composable {
    TopAppBar(
        title = stringResource(R.string.statistics_title),
    )
}
