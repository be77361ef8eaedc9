/*
 * Draws HomeHeaderPreview2's highlighted header on a Surface filled with one fixed blue colour.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
private fun HomeHeaderPreview3() {
    Surface(
        color = Color(0xFF4581C9),
    ) {
        HomeHeaderPreview2()
    }
}
