/*
 * Declares the closed set of MviEvent types for the personal details feature: single-value edits,
 * clicks, lifecycle signals and an ItemsUpdated event that carries a full item list with save and
 * loading flags. Because the interface is sealed, a when over it can be exhaustive, and the Stable
 * and Immutable markers let Compose treat equal events as unchanged.
 */
package tech.torravel.walkfit.features.settings.personal_details.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailItemData
import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailsItemType

@Stable
internal sealed interface PersonalDetailsEvent : MviEvent {

    @Immutable
    data object OnStartNewPlanClick : PersonalDetailsEvent

    /**
     * Carries exactly the fields of PersonalDetailsState.Data, so a handler can build that state
     * directly from it.
     */
    @Immutable
    data class ItemsUpdated(
        val items: PersistentList<PersonalDetailItemData>,
        val isSaveEnabled: Boolean,
        val isLoading: Boolean,
    ) : PersonalDetailsEvent

    @Immutable
    data class HeightChanged(val height: Int) : PersonalDetailsEvent

    @Immutable
    data class AgeChanged(val age: Int) : PersonalDetailsEvent

    @Immutable
    data class WeightChanged(val weight: Double) : PersonalDetailsEvent

    @Immutable
    data class TargetWeightChanged(val weight: Double) : PersonalDetailsEvent

    @Immutable
    data class StepGoalChanged(val stepGoal: Int) : PersonalDetailsEvent

    /**
     * The star projection leaves the element type unknown, so a reader must check or cast each
     * element; equality compares set contents.
     */
    @Immutable
    data class PersonalGoalsChanged(val personalGoals: Set<*>) : PersonalDetailsEvent

    @Immutable
    data class OnDropDownItemSelect(
        val type: PersonalDetailsItemType,
        val selectedPosition: Int
    ) : PersonalDetailsEvent

    @Immutable
    data class OnItemClick(val item: PersonalDetailItemData) : PersonalDetailsEvent

    @Immutable
    data object ScreenLoaded : PersonalDetailsEvent

    @Immutable
    data object OnHideBottomDialogClick : PersonalDetailsEvent

    @Immutable
    data object OnSaveClick : PersonalDetailsEvent

    @Immutable
    data class OnBackClick(val isForce: Boolean) : PersonalDetailsEvent

    @Immutable
    data class NameChanged(val name: String) : PersonalDetailsEvent
}
