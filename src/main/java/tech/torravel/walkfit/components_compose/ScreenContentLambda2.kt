/*
 * Stores the arguments of one of fourteen composable calls in a fixed set of slots so the call can
 * be replayed with no parameters. The three general constructors take type from the caller and
 * differ only in argument order. The other two hardwire type 4 for the delete data warning screen
 * and type 10 for the onboarding name screen. invoke switches on type and casts first, second and
 * third back to the parameter types of the chosen composable. It passes them in that composable's
 * order, which often differs from slot order, and any type outside 0 to 12 falls to
 * WorkoutProperty.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.PersistentSet
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.achievements.ui.components.MyStreakWins
import tech.torravel.walkfit.features.free_walk.ui.tracker.components.TrackerProgress
import tech.torravel.walkfit.features.reminder.dialogs.TimePeriod
import tech.torravel.walkfit.features.reminder.dialogs.TimePickerContent
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.DeleteDataWarningScreen
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.DeleteDataWarningViewModel
import tech.torravel.walkfit.features.statistics.components.PeriodSelector
import tech.torravel.walkfit.features.statistics.components.graph.GraphLegend
import tech.torravel.walkfit.features.statistics.components.graph.GraphPagerNavigation
import tech.torravel.walkfit.features.statistics.components.my_day.MyDayChart
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.workout.ui.preview.components.WorkoutPreviewExerciseListItem
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.ui.onboarding.name.a.ObNameAScreenContent
import tech.torravel.walkfit.ui.onboarding.step_goal.a.ObStepGoalAScreen
import tech.torravel.walkfit.ui.payment.unlock.c34.UnlockButton
import tech.torravel.walkfit.ui.personal_plan.items.WorkoutProperty

/**
 * Restart lambda shared by several screens; [type] selects the composable that is recomposed
 * with the recorded arguments.
 */
class ScreenContentLambda2 {
    /**
     * Selects the branch in invoke. The slot casts there assume each slot was filled for this
     * value, so type and slots must be set together.
     */
    val type: Int
    val modifier: Modifier
    /**
     * first, second and third are untyped slots whose meaning comes only from type; for type 6,
     * for example, they hold the PeriodRange, GoalType and Units for GraphLegend.
     */
    val first: Any?
    val third: Any?
    val second: Any?
    val firstInt: Int
    val secondInt: Int

    /**
     * Fixed to type 4: the view model goes to first, the callback to second and the NavController
     * to third, matching the slots that branch 4 reads.
     */
    constructor(
        modifier: Modifier,
        viewModel: DeleteDataWarningViewModel,
        navController: NavController,
        callback: () -> Unit,
        firstInt: Int,
        secondInt: Int,
    ) {
        type = 4
        this.modifier = modifier
        first = viewModel
        third = navController
        second = callback
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    /**
     * The three general constructors accept the same values in different orders; the caller
     * supplies type and must fill the slots the way the matching branch of invoke reads them.
     */
    constructor(
        first: Any?,
        firstInt: Int,
        second: Any?,
        third: Any?,
        modifier: Modifier,
        secondInt: Int,
        type: Int,
    ) {
        this.type = type
        this.first = first
        this.firstInt = firstInt
        this.second = second
        this.third = third
        this.modifier = modifier
        this.secondInt = secondInt
    }

    constructor(
        first: Any?,
        second: Any?,
        modifier: Modifier,
        third: Any?,
        firstInt: Int,
        secondInt: Int,
        type: Int,
    ) {
        this.type = type
        this.first = first
        this.second = second
        this.modifier = modifier
        this.third = third
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        modifier: Modifier,
        firstInt: Int,
        secondInt: Int,
        type: Int,
    ) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
        this.modifier = modifier
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    /**
     * Fixed to type 10: onNameChange goes to third and onContinueClick to second, because branch
     * 10 reads the (String) -> Unit from third and the () -> Unit from second.
     */
    constructor(
        name: String?,
        onNameChange: (String) -> Unit,
        onContinueClick: () -> Unit,
        modifier: Modifier,
        firstInt: Int,
        secondInt: Int,
    ) {
        type = 10
        first = name
        third = onNameChange
        second = onContinueClick
        this.modifier = modifier
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    /**
     * Generic casts such as PersistentList<Nothing> or PersistentMap<Int, Int> are unchecked, so
     * only the outer class is checked at run time, and a wrong element type surfaces later where
     * the elements are used. Non-null casts such as first as String throw if the slot is null.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (type) {
            0 -> TextTopBarAction(
                first as String,
                second as () -> Unit,
                modifier,
                third as ButtonState,
            )
            // firstInt is read only here and in branch 2, where it is passed as the second
            // argument.
            1 -> MyStreakWins(
                first as PersistentList<Nothing>,
                firstInt,
                second as () -> Unit,
                third as (Any?) -> Unit,
                modifier,
            )
            // second is cast to Int?, so a null slot is accepted here, unlike the non-null casts
            // in most other branches.
            2 -> TrackerProgress(
                first as FreeWalkStrategyType,
                firstInt,
                second as Int?,
                third as Units,
                modifier,
            )
            3 -> TimePickerContent(
                first as ImmutableHolder<*>,
                second as TimePeriod,
                third as (Any?) -> Unit,
                modifier,
            )
            4 -> DeleteDataWarningScreen(
                modifier,
                first as DeleteDataWarningViewModel,
                third as NavController,
                second as () -> Unit,
            )
            5 -> PeriodSelector(
                first as PeriodRange,
                second as (PeriodRange) -> Unit,
                modifier,
                third as PersistentSet<Nothing>,
            )
            6 -> GraphLegend(
                first as PeriodRange,
                second as GoalType,
                third as Units,
                modifier,
            )
            7 -> GraphPagerNavigation(
                first as PersistentList<Nothing>,
                second as (Any?) -> Unit,
                modifier,
                third as PagerState,
            )
            8 -> MyDayChart(
                first as ImmutableHolder<*>,
                second as PersistentMap<Int, Int>,
                third as PersistentMap<Int, Int>,
                modifier,
            )
            9 -> WorkoutPreviewExerciseListItem(
                first as WorkoutPreviewListItem.Exercise,
                second as () -> Unit,
                third as () -> Unit,
                modifier,
            )
            // first is cast to String?, so a null name is passed through as is.
            10 -> ObNameAScreenContent(
                first as String?,
                third as (String) -> Unit,
                second as () -> Unit,
                modifier,
            )
            // first is cast to Int?, allowing a null stored value.
            11 -> ObStepGoalAScreen(
                first as Int?,
                second as () -> Unit,
                third as (Any?) -> Unit,
                modifier,
            )
            12 -> UnlockButton(
                first as ScreenConfig.Payment.Unlock.C34.ButtonTitle,
                second as () -> Unit,
                modifier,
                third as ButtonState,
            )
            else -> WorkoutProperty(
                first as String,
                second as String,
                modifier,
                third as Arrangement.Horizontal,
            )
        }
    }
}
