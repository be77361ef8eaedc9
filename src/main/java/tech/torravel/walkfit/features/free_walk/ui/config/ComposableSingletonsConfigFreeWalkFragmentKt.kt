/*
 * Holds two reusable composable lambdas for the free-walk setup screen: a titled top app bar and a
 * full-screen loading spinner.
 */
package tech.torravel.walkfit.features.free_walk.ui.config

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.components_compose.WalkTitleTopAppBar

/**
 * Looks up the title through a string resource id during composition, so the text follows the
 * current locale.
 */
internal val topBarTitleLambda: @Composable () -> Unit = {
    WalkTitleTopAppBar(stringResource(2132018501))
}

// Full-screen centered loading indicator
internal val progressIndicatorLambda: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
