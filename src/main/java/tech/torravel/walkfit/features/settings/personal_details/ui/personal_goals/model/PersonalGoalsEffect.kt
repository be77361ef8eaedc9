/*
 * Declares the personal goals screen's one-off effects; the navigate-up effect carries the set of
 * selected goals as its result.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.models.user.enums.Goal

@Immutable
interface PersonalGoalsEffect : MviEffect {

    @Immutable
    data class NavigateUpWithResult(val selectedGoals: Set<Goal>) : PersonalGoalsEffect

}
