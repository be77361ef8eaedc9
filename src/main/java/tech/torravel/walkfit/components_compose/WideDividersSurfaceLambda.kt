/*
 * Draws the wide divider box on a default Material Surface background.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

val wideDividersSurfaceLambda: @Composable () -> Unit = {
    Surface {
        wideDividersLambda()
    }
}
