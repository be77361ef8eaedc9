/*
 * Holds a composable lambda that draws the shared title top app bar, labelled with the workouts
 * string resource.
 */
package tech.torravel.walkfit.ui.workouts

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkTitleTopAppBar

val topAppBarLambda: @Composable () -> Unit = {
    WalkTitleTopAppBar(
        text = stringResource(R.string.workouts)
    )
}
