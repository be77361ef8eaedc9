/*
 * Centers an 8 dp thick HorizontalDivider in a fixed Box 100 dp wide and 50 dp tall, which gives
 * the divider a wider-than-tall area.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val wideDividersLambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier.size(width = 100.dp, height = 50.dp),
        contentAlignment = Alignment.Center
    ) {
        // Only the thickness is set; every other parameter keeps its HorizontalDivider default.
        HorizontalDivider(
            thickness = 8.dp,
        )
    }
}
