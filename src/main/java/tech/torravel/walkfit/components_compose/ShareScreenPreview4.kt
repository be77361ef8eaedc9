/*
 * Preview of SocialShare with the same content and positional callbacks as ShareScreenPreview2 but
 * no close, secondary or tertiary handlers, so the two previews compare those handlers set and
 * left at their defaults.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun ShareScreenPreview4() {
    // Only the required callbacks are passed, so onCloseClick, onSecondaryClick and onTertiaryClick keep the
    // default values declared by SocialShare.
    SocialShare(
        remember { { _ -> } },
        remember { { } },
        modifier = Modifier.padding(16.dp)
    ) {
        // Same 200 dp red block as ShareScreenPreview2, so any visible difference between the two
        // comes from the callback arguments alone.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .background(Color.Red, RectangleShape)
        )
    }
}
