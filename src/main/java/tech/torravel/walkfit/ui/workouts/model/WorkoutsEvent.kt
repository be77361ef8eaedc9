package tech.torravel.walkfit.ui.workouts.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent

/**
 * Represents user interaction events for the Workouts screen.
 *
 * Events:
 * - [TabClick]: Triggered when a user clicks on a specific tab.
 * - [PageSwipe]: Triggered when a user swipes to another page.
 * - [SetScreen]: Sets the shown tab.
 */
@Stable
sealed interface WorkoutsEvent : MviEvent {

    /**
     * Event triggered when the user clicks on a tab.
     *
     * @property type Type of the selected tab (challenges or workouts).
     */
    @Immutable
    data class TabClick(val type: WorkoutTabType) : WorkoutsEvent

    /**
     * Has the same state effect as TabClick: it selects type.
     */
    @Immutable
    data class PageSwipe(val type: WorkoutTabType) : WorkoutsEvent

    /**
     * Also only sets selectedTabType to type.
     */
    @Immutable
    data class SetScreen(val type: WorkoutTabType) : WorkoutsEvent


}
