/*
 * Fills a full-width, 32 dp tall strip with the Material theme's background color. This creates
 * vertical space that matches the surface around it.
 */
package tech.torravel.walkfit.ui.payment.guides.a

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
internal fun GuideSpacer() {
    // The color is read from MaterialTheme.colors at composition time, so it follows whichever
    // theme wraps the call and updates when that theme changes.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .background(
                shape = RectangleShape,
                color = MaterialTheme.colors.background
            )
    )
}
