/*
 * Top-bar content for the settings screen, kept as a composable lambda value that shows the
 * settings_title string in SecondaryTopAppBar.
 */
package tech.torravel.walkfit.features.settings.profile.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.SecondaryTopAppBar

internal val topAppBarLambda: @Composable () -> Unit = {
    SecondaryTopAppBar(stringResource(R.string.settings_title))
}
