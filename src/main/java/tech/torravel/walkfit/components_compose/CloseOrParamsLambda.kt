package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.workout_plan.ui.program.components.items.Item

// Restart lambda shared by CloseButton (mode 0) and Item (mode 1).
class CloseOrParamsLambda private constructor(
    val mode: Int,
    val modifier: Modifier,
    val iconRes: Int,
    val color: Long,
    val clickOrText: Any?,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Mode 0 keeps the nullable onClick in clickOrText.
     */
    constructor(
        modifier: Modifier,
        iconRes: Int,
        color: Long,
        onClick: Function0<Unit>?,
        changed: Int,
        defaults: Int
    ) : this(0, modifier, iconRes, color, onClick, changed, defaults)

    /**
     * Mode 1 keeps text in clickOrText, so clickOrText holds a String only in this mode.
     */
    constructor(
        text: String,
        iconRes: Int,
        modifier: Modifier,
        color: Long,
        changed: Int,
        defaults: Int
    ) : this(1, modifier, iconRes, color, text, changed, defaults)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // Any mode other than 0 casts clickOrText to String. This holds only because the private
        // primary constructor is reached through these two constructors.
        if (mode != 0) {
            Item(
                clickOrText as String,
                iconRes,
                modifier,
                color,
                p1,
                updateChangedFlags(changed or 1),
                defaults
            )
        } else {
            CloseButton(
                modifier,
                iconRes,
                color,
                clickOrText as Function0<Unit>?,
                p1,
                updateChangedFlags(changed or 1),
                defaults
            )
        }
    }
}
