/*
 * Centers a 4 dp thick VerticalDivider in a fixed Box 50 dp wide and 100 dp tall, which gives the
 * divider a taller-than-wide area.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val tallDividersLambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier.size(width = 50.dp, height = 100.dp),
        contentAlignment = Alignment.Center
    ) {
        // Only the thickness is set; every other parameter keeps its VerticalDivider default.
        VerticalDivider(
            thickness = 4.dp,
        )
    }
}
