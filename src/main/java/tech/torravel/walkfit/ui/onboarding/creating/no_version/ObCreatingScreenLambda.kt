/*
 * Renders ObCreatingScreenContent filling all available space, with a remembered no-op callback so
 * its action does nothing here.
 */
package tech.torravel.walkfit.ui.onboarding.creating.no_version

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

val ObCreatingScreenLambda: @Composable () -> Unit = @Composable {
    val modifier = Modifier.fillMaxSize()
    val callback = remember { {} }
    ObCreatingScreenContent(callback, modifier)
}
