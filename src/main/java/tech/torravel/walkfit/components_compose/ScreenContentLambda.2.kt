/*
 * Stores the arguments of one of nine screen or section composables in five loosely typed fields
 * and a mode number, and invoke casts them back for the call the mode selects. The general
 * constructor takes the mode directly. A second constructor fixes mode 7 for the body-type screen,
 * and a third serves the HomeState modes and keeps the scroll state in extraCallback. Fields
 * change meaning from mode to mode. For example, the click callback is in callbackOrTitle for mode
 * 1 but in extraValue for mode 2.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.PersistentSet
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.features.home.ui.home.HomeScreenContent
import tech.torravel.walkfit.features.home.ui.home.HomeScreenDataContent
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.features.home.ui.home.model.HomeState
import tech.torravel.walkfit.features.reminder.dialogs.TimePeriod
import tech.torravel.walkfit.features.reminder.dialogs.TimeValuePicker
import tech.torravel.walkfit.features.workout.ui.preview.components.WorkoutPreviewSwitches
import tech.torravel.walkfit.features.workout.ui.tracker.WorkoutTrackerScreenContent
import tech.torravel.walkfit.features.workout.ui.tracker.components.settings.SettingDropDown
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState
import tech.torravel.walkfit.models.user.enums.body_type.BodyType
import tech.torravel.walkfit.ui.onboarding.body_type.g.ObBodyTypeGScreenContent
import tech.torravel.walkfit.ui.onboarding.occasion.ObOccasionDateScreenContent

/**
 * Restart lambda of a recompose scope: [contentMode] selects which screen composable
 * is re-invoked with the captured arguments.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda {
    /**
     * Values 0 to 7 select their own branches, and any other value goes to
     * ObOccasionDateScreenContent.
     */
    val contentMode: Int
    /**
     * Holds the main state argument, except in mode 0, where it is the WorkoutInfoListItemsScope
     * receiver.
     */
    val state: Any?
    val callbackOrTitle: Any?
    val extraValue: Any?
    val extraCallback: Any?
    val modifier: Modifier?

    constructor(
        state: Any?,
        callbackOrTitle: Any?,
        extraValue: Any?,
        extraCallback: Any?,
        modifier: Modifier?,
        contentMode: Int,
    ) {
        // Values are stored without any check. If a runtime type does not match the cast for the
        // chosen mode, the ClassCastException appears only when invoke runs.
        this.contentMode = contentMode
        this.state = state
        this.callbackOrTitle = callbackOrTitle
        this.extraValue = extraValue
        this.extraCallback = extraCallback
        this.modifier = modifier
    }

    /**
     * Mode 7 stores title in callbackOrTitle and bodyTypes in state. invoke passes them in reverse
     * order, with the title first.
     */
    constructor(
        title: String,
        bodyTypes: PersistentMap<*, *>,
        selectedBodyType: BodyType?,
        onBodyTypeClick: Function1<*, *>,
        modifier: Modifier?,
    ) {
        this.contentMode = 7
        this.callbackOrTitle = title
        this.state = bodyTypes
        this.extraValue = selectedBodyType
        this.extraCallback = onBodyTypeClick
        this.modifier = modifier
    }

    /**
     * invoke casts state to HomeState in mode 1 and to HomeState.Data in mode 2, so mode 2 needs a
     * Data instance. The caller must order the two functions to match the chosen mode.
     */
    constructor(
        state: HomeState,
        firstFunction: Function<*>,
        secondFunction: Function<*>,
        modifier: Modifier?,
        scrollState: LazyListState?,
        contentMode: Int,
    ) {
        this.contentMode = contentMode
        this.state = state
        this.callbackOrTitle = firstFunction
        this.extraValue = secondFunction
        this.modifier = modifier
        // A null scroll state is passed on as a null LazyListState.
        this.extraCallback = scrollState
    }

    @Composable
    operator fun invoke() {
        // Unlike the other lambda classes here, every branch passes modifier as is, null included,
        // with no Modifier default.
        when (this.contentMode) {
            // Mode 0 calls the item composable as an extension on the scope stored in state, with
            // the three strings as its text arguments.
            0 -> (this.state as WorkoutInfoListItemsScope).WorkoutInfoListItem(
                this.callbackOrTitle as String,
                this.extraValue as String,
                this.extraCallback as String,
                this.modifier,
            )

            // Mode 1 takes the click callback from callbackOrTitle and the composable
            // challenge-item slot from extraValue.
            1 -> HomeScreenContent(
                this.state as HomeState,
                this.callbackOrTitle as ((Any?) -> Unit),
                this.extraValue as @Composable (item: HomeScreenItem.ChallengeItem, modifier: Modifier) -> Unit,
                this.modifier,
                this.extraCallback as LazyListState?,
            )

            // Mode 2 reverses that: the challenge-item slot comes from callbackOrTitle and the
            // callback from extraValue.
            2 -> HomeScreenDataContent(
                this.state as HomeState.Data,
                this.callbackOrTitle as @Composable (item: HomeScreenItem.ChallengeItem, modifier: Modifier) -> Unit,
                this.extraValue as ((Any?) -> Unit),
                this.modifier,
                this.extraCallback as LazyListState?,
            )

            // Mode 3 passes a possibly null TimePeriod and two callbacks taking Any?, unchecked at
            // runtime beyond the Function1 cast.
            3 -> TimeValuePicker(
                this.state as ImmutableHolder<*>,
                this.callbackOrTitle as TimePeriod?,
                this.extraValue as ((Any?) -> Unit),
                this.extraCallback as ((Any?) -> Unit),
                this.modifier,
            )

            // Mode 4 alternates each nullable Boolean with its change callback.
            4 -> WorkoutPreviewSwitches(
                this.state as Boolean?,
                this.callbackOrTitle as ((Boolean) -> Unit),
                this.extraValue as Boolean?,
                this.extraCallback as ((Boolean) -> Unit),
                this.modifier,
            )

            // Mode 5 needs both sheet states to be non-null, because neither cast is nullable.
            5 -> WorkoutTrackerScreenContent(
                this.state as WorkoutTrackerState,
                this.callbackOrTitle as ((Any?) -> Unit),
                this.extraValue as MultiTypeModalBottomSheetState,
                this.extraCallback as BottomSheetScaffoldState,
                this.modifier,
            )

            // Mode 6 treats extraValue as a function that returns a value, probably a label for
            // each set entry, and extraCallback as the selection callback.
            6 -> SettingDropDown(
                this.state as PersistentSet<*>,
                this.callbackOrTitle as String?,
                this.extraValue as ((Any?) -> Any?),
                this.extraCallback as ((Any?) -> Unit),
                this.modifier,
            )

            7 -> ObBodyTypeGScreenContent(
                this.callbackOrTitle as String,
                this.state as PersistentMap<*, *>,
                this.extraValue as BodyType?,
                this.extraCallback as ((BodyType) -> Unit),
                this.modifier,
            )

            else -> ObOccasionDateScreenContent(
                this.state as ImmutableHolder<*>,
                this.callbackOrTitle as ((Any?) -> Unit),
                this.extraValue as (() -> Unit),
                this.extraCallback as (() -> Unit),
                this.modifier,
            )
        }
    }
}
