/*
 * Renders InnerProgressButton with true as its first argument. It wraps innerProgressButtonLambda2
 * in a Box and applies 8 dp of padding before filling the remaining space.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val InnerProgressButtonContent3: @Composable () -> Unit = {
    val content = innerProgressButtonLambda2

    val modifier = Modifier
        .padding(8.dp)
        .fillMaxSize(1f)

    InnerProgressButton(true, { Box(content = content) }, modifier)
}
