/*
 * Preview of SocialShare with every callback passed as a remembered no-op, the optional close,
 * secondary and tertiary ones included, and a full-width 200 dp red block as its content.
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
private fun ShareScreenPreview2() {
    // The two positional callbacks differ in arity, one taking a single argument and one none;
    // remember keeps each lambda instance stable across recompositions.
    SocialShare(
        remember { { _ -> } },
        remember { { } },
        modifier = Modifier.padding(16.dp),
        onCloseClick = remember { { } },
        onSecondaryClick = remember { { } },
        onTertiaryClick = remember { { } }
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .background(Color.Red, RectangleShape)
        )
    }
}
