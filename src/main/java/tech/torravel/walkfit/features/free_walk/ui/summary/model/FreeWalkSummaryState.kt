/*
 * States the free-walk summary screen can render: Initial before any data, then Data with
 * everything the summary shows. The main metric is tracked as a goal type, an optional goal value
 * and the current value, while other metrics sit in a map keyed by strategy type.
 */
package tech.torravel.walkfit.features.free_walk.ui.summary.model

import androidx.compose.runtime.Immutable
import java.time.LocalDateTime
import kotlinx.collections.immutable.PersistentMap
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.free_walk.ui.components.ResultMapState

@Immutable
internal sealed interface FreeWalkSummaryState : MviState {
    @Immutable
    data object Initial : FreeWalkSummaryState

    /**
     * goalValue is nullable, so a summary can exist without a target; currentValue is always
     * present. secondaryMetrics uses a persistent map, which keeps the state immutable.
     */
    @Immutable
    data class Data(
        val dateTime: LocalDateTime,
        val goalType: FreeWalkStrategyType,
        val goalValue: Int?,
        val currentValue: Int,
        val units: Units,
        val secondaryMetrics: PersistentMap<FreeWalkStrategyType, Int>,
        val mapState: ResultMapState
    ) : FreeWalkSummaryState
}
