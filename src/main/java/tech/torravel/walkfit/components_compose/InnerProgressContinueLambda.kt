/*
 * Provides BoxScope content that draws a full-width InnerWalkButton labelled "Continue" whose
 * click does nothing. The receiver means it can only be invoked inside a Box.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val innerProgressContinueLambda: @Composable BoxScope.() -> Unit = {
    InnerWalkButton(
        text = "Continue",
        onClick = {},
        modifier = Modifier.fillMaxWidth()
    )
}
