/*
 * Fills its BoxScope with a "Continue" WalkButton whose click does nothing.
 * innerProgressButtonLambda3 refers to this value, which feeds it into
 * InnerProgressButtonContent5.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val InnerProgressButtonContent4: @Composable BoxScope.() -> Unit = {
    val modifier = Modifier.fillMaxSize(1f)

    WalkButton("Continue", {}, modifier)
}
