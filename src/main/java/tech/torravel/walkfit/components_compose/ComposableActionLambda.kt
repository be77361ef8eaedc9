package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import tech.torravel.walkfit.ui.personal_plan.edit.SaveButton

/**
 * Restart lambda that recomposes either a streak calendar day (type 0) or the save button
 * of the personal plan editor (any other type) with the recorded arguments.
 */
class ComposableActionLambda : Function2<Composer, Int, Unit> {
    /**
     * Set only by the constructors: 0 for the streak day, 1 for the save button. invoke relies on
     * it to choose how itemOrCallback and colorsOrStyle are cast.
     */
    val type: Int
    val itemOrCallback: Any
    val modifier: Modifier
    val firstFlag: Boolean
    val secondFlag: Boolean
    val colorsOrStyle: Any
    val changed: Int
    val default: Int

    constructor(
        info: StreakDayInfoItem,
        modifier: Modifier,
        firstFlag: Boolean,
        secondFlag: Boolean,
        colors: StreakCalendarDayColors,
        changed: Int,
        default: Int,
    ) {
        type = 0
        itemOrCallback = info
        this.modifier = modifier
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        colorsOrStyle = colors
        this.changed = changed
        this.default = default
    }

    constructor(
        firstFlag: Boolean,
        secondFlag: Boolean,
        onSaveClick: () -> Unit,
        modifier: Modifier,
        style: TextStyle,
        changed: Int,
        default: Int,
    ) {
        type = 1
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        itemOrCallback = onSaveClick
        this.modifier = modifier
        colorsOrStyle = style
        this.changed = changed
        this.default = default
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, startRestartGroup: Int) {
        // The incoming restart int is ignored. Setting bit 0 on the recorded changed mask forces
        // the restarted composable to run instead of skipping. The default mask is passed on as
        // recorded.
        when (type) {
            0 -> StreakCalendarDay(
                itemOrCallback as StreakDayInfoItem,
                modifier,
                firstFlag,
                secondFlag,
                colorsOrStyle as StreakCalendarDayColors,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )
            else -> SaveButton(
                firstFlag,
                secondFlag,
                itemOrCallback as () -> Unit,
                modifier,
                colorsOrStyle as TextStyle,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )
        }
    }
}
