/*
 * Defines every input the personal details screen feeds into its MVI flow. These inputs are user
 * actions such as clicks, back and save, one change event per editable field, and ItemsUpdated,
 * which carries a full list snapshot. Because the interface is sealed, consumers can match on it
 * exhaustively.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.PersonalDetailItemData
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.PersonalDetailsItemType

@Stable
internal sealed interface PersonalDetailsEvent : MviEvent {
    @Immutable
    data object ScreenLoaded : PersonalDetailsEvent

    @Immutable
    data object OnHideBottomDialogClick : PersonalDetailsEvent

    @Immutable
    data class OnDropDownItemSelect(val type: PersonalDetailsItemType, val selectedPosition: Int) : PersonalDetailsEvent

    @Immutable
    data class OnItemClick(val item: PersonalDetailItemData) : PersonalDetailsEvent

    @Immutable
    data class OnBackClick(val isForce: Boolean) : PersonalDetailsEvent

    @Immutable
    data class ItemsUpdated(val items: PersistentList<PersonalDetailItemData>, val isSaveEnabled: Boolean, val isLoading: Boolean) : PersonalDetailsEvent

    @Immutable
    data class NameChanged(val name: String) : PersonalDetailsEvent

    @Immutable
    data class AgeChanged(val age: Int) : PersonalDetailsEvent

    @Immutable
    data class HeightChanged(val height: Int) : PersonalDetailsEvent

    /**
     * Weights are Double, while age, height and step goal are Int.
     */
    @Immutable
    data class WeightChanged(val weight: Double) : PersonalDetailsEvent

    @Immutable
    data class TargetWeightChanged(val weight: Double) : PersonalDetailsEvent

    @Immutable
    data class PersonalGoalsChanged(val personalGoals: Set<String>) : PersonalDetailsEvent

    @Immutable
    data class StepGoalChanged(val stepGoal: Int) : PersonalDetailsEvent

    @Immutable
    data object OnSaveClick : PersonalDetailsEvent

    @Immutable
    data object OnStartNewPlanClick : PersonalDetailsEvent
}
