/*
 * Holds three BoxScope contents for InnerProgressButton. The first two each fill the box with a
 * "Continue" WalkButton whose click does nothing.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable contents that are passed to the InnerProgressButton.
 */

internal val innerProgressButtonLambda1: @Composable BoxScope.() -> Unit = {
    WalkButton("Continue", {}, Modifier.fillMaxSize(1f))
}

internal val innerProgressButtonLambda2: @Composable BoxScope.() -> Unit = {
    WalkButton("Continue", {}, Modifier.fillMaxSize(1f))
}

/**
 * Points at InnerProgressButtonContent4, so changes there show up here too.
 */
internal val innerProgressButtonLambda3: @Composable BoxScope.() -> Unit = InnerProgressButtonContent4
