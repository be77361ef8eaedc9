/*
 * Builds the home event for newly unlocked awards. The lifecycle state passes through unchanged
 * and each award becomes its type, in list order; an empty list gives empty notShownAwards.
 */
package tech.torravel.walkfit.features.home.ui.home

import androidx.lifecycle.Lifecycle
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.models.awards.Award

private val newUnlockedAwardsInfoChangedMapper: suspend (List<Award>, Lifecycle.State) -> HomeEvent.NewUnlockedAwardsInfoChanged =
    { newUnlockedAwards, lifecycleState ->
        HomeEvent.NewUnlockedAwardsInfoChanged(
            notShownAwards = newUnlockedAwards.map { it.type },
            lifecycleState = lifecycleState
        )
    }
