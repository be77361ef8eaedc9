/*
 * Holds every argument of WalkButton in one object, so a button can be set up in one place and
 * drawn later by calling the object like a composable function.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import kotlin.Unit

class WalkButtonLambda(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val shape: Shape,
    val fontSize: TextUnit,
    val maxLines: Int,
    val textStyle: TextStyle,
    val colors: ButtonColors,
    val contentPadding: PaddingValues,
    val state: ButtonState,
) {
    /**
     * Each call passes the stored values unchanged to WalkButton, so a different state or text
     * needs a new instance.
     */
    @Composable
    operator fun invoke() {
        WalkButton(
            text = text,
            onClick = onClick,
            modifier = modifier,
            shape = shape,
            fontSize = fontSize,
            maxLines = maxLines,
            textStyle = textStyle,
            colors = colors,
            state = state,
            contentPadding = contentPadding,
        )
    }
}
