/*
 * Renders ObCreatingDScreenContent with a remembered no-op click callback, so clicking does
 * nothing.
 */
package tech.torravel.walkfit.ui.onboarding.creating.d

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

val ObCreatingDScreenButtonLambda: @Composable () -> Unit = @Composable {
    val callback = remember { {} }
    ObCreatingDScreenContent(onClick = callback)
}
