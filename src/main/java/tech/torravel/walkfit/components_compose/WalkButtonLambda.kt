package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Holds every argument of InnerWalkButton so the call can later be repeated with only a composer
 * and an int.
 */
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
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming int is ignored; the flags captured at construction are used instead.
     */
    override fun invoke(composer: Composer, i: Int) {
        // changedFlags always gets its lowest bit set and goes through updateChangedFlags before
        // reaching InnerWalkButton; defaultFlags is passed unchanged.
        InnerWalkButton(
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
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
            defaultsChanged = defaultFlags
        )
    }
}
