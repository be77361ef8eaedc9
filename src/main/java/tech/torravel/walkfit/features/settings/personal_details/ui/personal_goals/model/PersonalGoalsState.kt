/*
 * Holds the personal goals screen state as an immutable persistent map from goals to Boolean
 * flags, so each update builds a new map.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentMap
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.models.user.enums.Goal

@Immutable
data class PersonalGoalsState(
    val goals: PersistentMap<Goal, Boolean>,
) : MviState
