/*
 * Uses the same layout as InnerProgressButtonContent3, but passes false as InnerProgressButton's
 * first argument. Its Box content comes from innerProgressButtonLambda3, which is
 * InnerProgressButtonContent4.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val InnerProgressButtonContent5: @Composable () -> Unit = {
    val content = innerProgressButtonLambda3

    val modifier = Modifier
        .padding(8.dp)
        .fillMaxSize(1f)

    InnerProgressButton(false, { Box(content = content) }, modifier)
}
