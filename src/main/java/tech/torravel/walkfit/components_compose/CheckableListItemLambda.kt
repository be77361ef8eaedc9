/*
 * Draws a 24 dp checkbox icon whose drawable and outline both follow the selected flag. The
 * modifier is built before the Icon so that the circular border is added only in the selected
 * case, while both states keep the same size. A tint of Color.Unspecified keeps the drawable's own
 * colors rather than recoloring them with the content color.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

val checkableListItemLambda: @Composable (selected: Boolean) -> Unit = { selected ->
    val modifier = Modifier
        .size(24.dp)
        .let { outerModifier ->
            if (selected) {
                // Selected adds a 1 dp circular outline in the theme's primary color. The border
                // is drawn inside the 24 dp bounds, so selecting does not change the layout size.
                outerModifier.border(
                    width = 1.dp,
                    color = MaterialTheme.colors.primary,
                    shape = CircleShape
                )
            } else {
                // Unselected keeps the sized modifier unchanged, with no border.
                outerModifier
            }
        }

    Icon(
        painter = painterResource(
            id = if (selected) R.drawable.vic_ic_checkbox_on else R.drawable.vic_ic_checkbox_off
        ),
        contentDescription = null,
        modifier = modifier,
        tint = Color.Unspecified,
    )
}
