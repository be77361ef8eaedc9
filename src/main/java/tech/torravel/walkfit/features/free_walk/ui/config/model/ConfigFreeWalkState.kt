/*
 * Models the free-walk setup screen as either Initial, before any data exists, or Data. Data holds
 * the chosen goal type and value, whether the increase and decrease controls are enabled, the
 * units and the map's display state.
 */
package tech.torravel.walkfit.features.free_walk.ui.config.model

import com.google.android.gms.maps.model.LatLng
import javax.annotation.concurrent.Immutable
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units

@Immutable
sealed interface ConfigFreeWalkState : MviState {
    @Immutable
    data object Initial : ConfigFreeWalkState

    @Immutable
    data class Data(
        val selectedGoalType: FreeWalkStrategyType,
        val goalValue: Number?,
        val isIncreaseEnabled: Boolean,
        val isDecreaseEnabled: Boolean,
        val units: Units,
        val mapState: MapState,
        val awaitControllerLoading: Boolean,
    ) : ConfigFreeWalkState {

        /**
         * The map is always in exactly one of three cases: a known position, still loading, or no
         * location permissions.
         */
        @Immutable
        sealed interface MapState {
            @Immutable
            data class Position(val latLng: LatLng) : MapState

            @Immutable
            data object Loading : MapState

            @Immutable
            data object NoPermissions : MapState
        }
    }
}
