/*
 * Holds a composable lambda that draws a secondary top app bar titled with the widgets screen
 * string resource.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.widgets

import tech.torravel.walkfit.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.components_compose.SecondaryTopAppBar

val widgetsScreenLambda: @Composable () -> Unit = {
    SecondaryTopAppBar(text = stringResource(id = R.string.theme_screen_screens_widget))
}
