/*
 * Draws a row with a back arrow at one edge and a forward arrow at the other, pushed apart by
 * SpaceBetween and centred vertically. The caller supplies each button's click handler and enabled
 * flag. By default both buttons are enabled and do nothing when clicked.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun NavigationButtons(
    previousEnabled: Boolean = true,
    onPreviousClick: () -> Unit = {},
    nextEnabled: Boolean = true,
    onNextClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A disabled IconButton ignores clicks, so onPreviousClick cannot fire while
        // previousEnabled is false. The icon has no content description.
        IconButton(onClick = onPreviousClick, enabled = previousEnabled) {
            Icon(imageVector = Icons.Filled.KeyboardArrowLeft, contentDescription = null)
        }
        // Same pattern as the back button, gated by nextEnabled.
        IconButton(onClick = onNextClick, enabled = nextEnabled) {
            Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}
