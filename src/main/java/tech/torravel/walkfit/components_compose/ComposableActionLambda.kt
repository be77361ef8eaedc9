/*
 * Captures the arguments of one of two composable calls so the call can be replayed later with no
 * parameters. Each constructor fixes type and fills four shared slots whose meaning depends on it.
 * invoke then switches on type and casts the slots back to the parameter types of the matching
 * composable. A slot holding the wrong kind of value for its type fails with a ClassCastException
 * only when invoke runs.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import tech.torravel.walkfit.ui.personal_plan.edit.SaveButton

/**
 * Restart lambda that recomposes either a streak calendar day (type 0) or the save button
 * of the personal plan editor (any other type) with the recorded arguments.
 */
class ComposableActionLambda {
    val type: Int
    /**
     * Holds the StreakDayInfoItem when type is 0 and the save click callback otherwise.
     */
    val itemOrCallback: Any
    val modifier: Modifier
    val firstFlag: Boolean
    val secondFlag: Boolean
    /**
     * Holds StreakCalendarDayColors when type is 0 and a TextStyle otherwise.
     */
    val colorsOrStyle: Any

    constructor(
        info: StreakDayInfoItem,
        modifier: Modifier,
        firstFlag: Boolean,
        secondFlag: Boolean,
        colors: StreakCalendarDayColors,
    ) {
        type = 0
        itemOrCallback = info
        this.modifier = modifier
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        colorsOrStyle = colors
    }

    constructor(
        firstFlag: Boolean,
        secondFlag: Boolean,
        onSaveClick: () -> Unit,
        modifier: Modifier,
        style: TextStyle,
    ) {
        type = 1
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        itemOrCallback = onSaveClick
        this.modifier = modifier
        colorsOrStyle = style
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (type) {
            0 -> StreakCalendarDay(
                itemOrCallback as StreakDayInfoItem,
                modifier,
                firstFlag,
                secondFlag,
                colorsOrStyle as StreakCalendarDayColors,
            )
            else -> SaveButton(
                firstFlag,
                secondFlag,
                itemOrCallback as () -> Unit,
                modifier,
                colorsOrStyle as TextStyle,
            )
        }
    }
}
