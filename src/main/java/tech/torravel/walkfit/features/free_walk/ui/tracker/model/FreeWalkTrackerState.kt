/*
 * Models the free-walk tracker screen as an immutable state tree that starts as Initial and then
 * becomes Data. Data holds the walk state, which of the two views is selected in screenType, and
 * the content to draw in screen. That content is either statistics or a map: both show the goal
 * type, target, current value and units, then add either a map of secondary metrics or a map
 * state. The map state is missing permissions, loading, or a route of points.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.model

import com.google.android.gms.maps.model.LatLng
import javax.annotation.concurrent.Immutable

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap

import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.common.models.free_walk.FreeWalkState
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units

@Immutable
sealed interface FreeWalkTrackerState : MviState {

    @Immutable
    data object Initial : FreeWalkTrackerState

    @Immutable
    data class Data(
        val freeWalkState: FreeWalkState,
        val screenType: TrackerScreenType,
        val screen: Screen
    ) : FreeWalkTrackerState {

        @Immutable
        sealed interface Screen {
            /**
             * goalValue is nullable while currentValue always has a number, so code that reads
             * this screen must handle a missing target.
             */
            @Immutable
            data class StatisticsScreen(
                val goalType: FreeWalkStrategyType,
                val goalValue: Int?,
                val currentValue: Int,
                val units: Units,
                val isGoalCompleted: Boolean,
                val secondaryMetrics: PersistentMap<FreeWalkStrategyType, Int>
            ) : Screen

            @Immutable
            data class MapScreen(
                val goalType: FreeWalkStrategyType,
                val goalValue: Int?,
                val currentValue: Int,
                val units: Units,
                val isGoalCompleted: Boolean,
                val mapState: MapState
            ) : Screen {

                /**
                 * There are three map cases: location permission missing, waiting for data, or a
                 * route to draw.
                 */
                sealed interface MapState {
                    @Immutable
                    data object NoPermissions : MapState

                    @Immutable
                    data object Loading : MapState

                    @Immutable
                    data class Route(
                        val gpsPoints: PersistentList<LatLng>,
                        val centerUserPosition: Boolean
                    ) : MapState
                }
            }
        }
    }
}
