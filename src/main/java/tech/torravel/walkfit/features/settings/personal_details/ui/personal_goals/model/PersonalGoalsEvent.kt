/*
 * Declares the events the personal goals screen can raise: a back request as a singleton object,
 * and a click carrying the tapped goal.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.models.user.enums.Goal

@Immutable
interface PersonalGoalsEvent : MviEvent {

    @Immutable
    data object NavigateBack : PersonalGoalsEvent

    @Immutable
    data class GoalClick(val goal: Goal) : PersonalGoalsEvent

}
