package tech.torravel.walkfit.features.workout_plan.ui.detail.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import tech.torravel.walkfit.models.history.activities.enums.GoalType

/**
 * kind is 0 for indoor and 1 for outdoor. Only the two secondary constructors set it, so detail is
 * always a GoalType for 0 and a String for 1, which the casts in invoke rely on.
 */
class WorkoutItemComposable private constructor(
    val kind: Int,
    val name: String,
    val value: Long,
    val detail: Any,
    val modifier: Modifier,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    // Outdoor item: title, number and text value
    constructor(name: String, value: Long, detail: String, modifier: Modifier, changed: Int) :
        this(1, name, value, detail, modifier, changed)

    // Indoor item: text value, goal type and number
    constructor(name: String, detail: GoalType, value: Long, modifier: Modifier, changed: Int) :
        this(0, name, value, detail, modifier, changed)

    /**
     * This re-runs the composable with the captured arguments. The low bit of changed is set
     * before updateChangedFlags so Compose treats the call as forced.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> IndoorWorkoutValue(name, detail as GoalType, value, modifier, composer, updateChangedFlags(changed or 1))
            else -> OutdoorWorkoutValue(name, value, detail as String, modifier, composer, updateChangedFlags(changed or 1))
        }
    }
}
