/*
 * Provides composable lambdas for the complete screen. Two are empty placeholders, one is a trophy
 * header titled from a string resource, and one shows the confetti effect. The header and confetti
 * also get Surface-wrapped variants.
 */
package tech.torravel.walkfit.ui.complete.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R

// Preview contents of the complete screen composables; some are also shown inside a Surface.

internal val emptyCompleteScreenContent: @Composable () -> Unit = {
}

/**
 * The PaddingValues parameter lets this lambda fit a slot that supplies padding. The Box inside
 * has no children, so nothing is drawn.
 */
internal val completeScreenBoxContent: @Composable (PaddingValues) -> Unit = {

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {

    }
}

/**
 * stringResource looks the title up during composition, so the text follows the current locale.
 */
internal val completeScreenTitleText: @Composable () -> Unit = {

    CompleteTrophyHeader(
        text = stringResource(R.string.workout_completed_title)
    )
}

internal val wrappedCompleteScreenTitle: @Composable () -> Unit = {
    Surface(content = completeScreenTitleText)
}

/**
 * Confetti is called with no arguments, so it runs entirely on the defaults it declares.
 */
internal val completeScreenContent: @Composable () -> Unit = {
    Confetti()
}

internal val wrappedCompleteScreenContent: @Composable () -> Unit = {
    Surface(content = completeScreenContent)
}
