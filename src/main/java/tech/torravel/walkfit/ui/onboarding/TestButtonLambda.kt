/*
 * Shows a button whose label counts its own clicks, with the progress overlay drawn after it.
 */
package tech.torravel.walkfit.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import tech.torravel.walkfit.components_compose.InnerWalkButton

@Composable
fun TestButtonLambda() {

    val counter = remember { mutableIntStateOf(0) }

    InnerWalkButton(
        onClick = { counter.intValue++ },
        text = "test button ${counter.intValue}",
    )


    ProgressOverlay()
}
