/*
 * Draws an empty, full-width, 72 dp tall black rectangle, with the same modifiers as GuideDivider.
 */
package tech.torravel.walkfit.ui.payment.guides.a

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
private fun GuideDividerSecond() {
    // Black is hard-coded and not read from the theme, so this block ignores light or dark colors;
    // the fixed 72 dp height holds whatever the parent measures.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(
                shape = RectangleShape,
                color = Color.Black,
            )
    )
}
