/*
 * Sealed state for the walk-complete flow. It is either Initial, before any content exists, or
 * Data, holding everything needed to render the result. Because the interface is sealed, a when
 * over it needs no else branch.
 */
package tech.torravel.walkfit.features.free_walk.ui.complete.model

import androidx.compose.runtime.Immutable

import java.time.LocalDateTime

import kotlinx.collections.immutable.PersistentMap

import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.free_walk.ui.components.ResultMapState

@Immutable
sealed interface FreeWalkCompleteState : MviState {
    @Immutable
    data object Initial : FreeWalkCompleteState
    /**
     * The goalValue field is nullable, so a walk can carry a goal type with no target. The
     * secondaryMetrics map holds at most one value per strategy type, since map keys are unique.
     */
    @Immutable
    data class Data(
        val dateTime: LocalDateTime,
        val goalType: FreeWalkStrategyType,
        val goalValue: Int?,
        val currentValue: Int,
        val units: Units,
        val secondaryMetrics: PersistentMap<FreeWalkStrategyType, Int>,
        val mapState: ResultMapState,
    ) : FreeWalkCompleteState
}
