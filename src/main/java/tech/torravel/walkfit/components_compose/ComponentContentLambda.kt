package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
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
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Mode 1 keeps the title in text and the style in iconOrStyle. Both may be null, and so may
     * onClick.
     */
    constructor(
        modifier: Modifier,
        title: String?,
        style: TextStyle?,
        background: Long,
        color: Long,
        checked: Boolean,
        onClick: Function0<Unit>?,
        changed: Int,
        defaults: Int
    ) : this(1, modifier, title, style, background, color, checked, onClick, changed, defaults)

    /**
     * Mode 0 is set only here, with a non-null text and onClick. The primary constructor is
     * private, and invoke's !! depends on that.
     */
    constructor(
        text: String,
        checked: Boolean,
        onClick: Function0<Unit>,
        modifier: Modifier,
        icon: Painter?,
        background: Long,
        color: Long,
        changed: Int,
        defaults: Int
    ) : this(0, modifier, text, icon, background, color, checked, onClick, changed, defaults)

    /**
     * p2 is ignored. Every mode other than 0 goes to CloseTopAppBar, which takes the nullable
     * fields as they are.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (mode) {
            0 -> CheckableListItem(
                text!!,
                checked,
                onClick!!,
                modifier,
                iconOrStyle as Painter?,
                background,
                color,
                p1,
                updateChangedFlags(changed or 1),
                defaults
            )

            else -> CloseTopAppBar(
                modifier,
                text,
                iconOrStyle as TextStyle?,
                background,
                color,
                checked,
                onClick,
                p1,
                updateChangedFlags(changed or 1),
                defaults
            )
        }
    }
}
