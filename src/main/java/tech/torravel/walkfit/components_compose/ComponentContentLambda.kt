/*
 * Stores the arguments for either CheckableListItem or CloseTopAppBar in one object and re-issues
 * the chosen composable call from invoke(). The shared text and iconOrStyle fields change meaning
 * with mode: text is a label or a title, and iconOrStyle is a Painter or a TextStyle. Colors are
 * held as Long values and rebuilt into Compose Color on each call.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

// Restart lambda shared by CheckableListItem (mode 0) and CloseTopAppBar (mode 1).
class ComponentContentLambda private constructor(
    val mode: Int,
    val modifier: Modifier,
    val text: String?,
    val iconOrStyle: Any?,
    val background: Long,
    val color: Long,
    val checked: Boolean,
    val onClick: Function0<Unit>?,
) {

    /**
     * Builds mode 1, where title and style may be null; invoke() then substitutes an empty string
     * and the theme's h6 style.
     */
    constructor(
        modifier: Modifier,
        title: String?,
        style: TextStyle?,
        background: Long,
        color: Long,
        checked: Boolean,
        onClick: Function0<Unit>?,
    ) : this(1, modifier, title, style, background, color, checked, onClick)

    /**
     * Builds mode 0, where text and onClick are non-null, so the !! in invoke() holds for objects
     * made by this constructor.
     */
    constructor(
        text: String,
        checked: Boolean,
        onClick: Function0<Unit>,
        modifier: Modifier,
        icon: Painter?,
        background: Long,
        color: Long,
    ) : this(0, modifier, text, icon, background, color, checked, onClick)

    @Composable
    operator fun invoke() {
        // toULong keeps the Long's bits, so the packed color value survives the round trip. Every
        // mode except 0 draws the top app bar, passing checked and a possibly null onClick
        // straight through.
        when (mode) {
            0 -> CheckableListItem(
                text!!,
                checked,
                onClick!!,
                modifier,
                iconOrStyle as Painter?,
                Color(background.toULong()),
                Color(color.toULong()),
            )

            else -> CloseTopAppBar(
                modifier,
                text ?: "",
                iconOrStyle as TextStyle? ?: MaterialTheme.typography.h6,
                Color(background.toULong()),
                Color(color.toULong()),
                checked,
                onClick,
            )
        }
    }
}
