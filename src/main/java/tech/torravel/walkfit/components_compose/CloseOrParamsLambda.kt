/*
 * Packs the arguments of one of two composable calls into a single object whose invoke() replays
 * that call. The mode field chooses the target, and clickOrText holds whichever argument has a
 * different type in each call.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import tech.torravel.walkfit.features.workout_plan.ui.program.components.items.Item

// Restart lambda shared by CloseButton (mode 0) and Item (mode 1).
class CloseOrParamsLambda private constructor(
    val mode: Int,
    val modifier: Modifier,
    val iconRes: Int,
    val color: Long,
    val clickOrText: Any?,
) {

    /**
     * Mode 0 form: clickOrText holds the nullable click callback, which invoke() casts back to
     * Function0 for CloseButton.
     */
    constructor(
        modifier: Modifier,
        iconRes: Int,
        color: Long,
        onClick: Function0<Unit>?,
    ) : this(0, modifier, iconRes, color, onClick)

    /**
     * Mode 1 form: clickOrText holds the label text, and the parameter order differs from the
     * first constructor.
     */
    constructor(
        text: String,
        iconRes: Int,
        modifier: Modifier,
        color: Long,
    ) : this(1, modifier, iconRes, color, text)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Any mode other than 0 takes the Item branch. The color is kept as a Long and
        // reinterpreted bit for bit as the ULong that Compose Color takes.
        if (mode != 0) {
            Item(
                clickOrText as String,
                iconRes,
                modifier,
                Color(color.toULong()),
            )
        } else {
            CloseButton(
                modifier,
                iconRes,
                Color(color.toULong()),
                clickOrText as Function0<Unit>?,
            )
        }
    }
}
