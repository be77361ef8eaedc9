/*
 * Supplies the top bar for the previous-challenges scaffold: a WalkTopAppBar titled from the
 * previous_challenges_screen_title string resource and filled with the theme's background color.
 */
package tech.torravel.walkfit.features.challenges.ui.previous

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkTopAppBar

internal val previousChallengesTopBarLambda: @Composable () -> Unit = {
    val appColors = MaterialTheme.colors.background
    WalkTopAppBar(
        text = stringResource(R.string.previous_challenges_screen_title),
        backgroundColor = appColors,
    )
}
