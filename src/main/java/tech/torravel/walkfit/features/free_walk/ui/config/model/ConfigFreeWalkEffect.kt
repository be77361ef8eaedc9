/*
 * Defines the one-off effects that the free-walk configuration screen emits as MviEffect values:
 * binding the service, opening the tracker, showing an error, requesting permissions or opening
 * settings. @Immutable marks each one as stable for Compose.
 */
package tech.torravel.walkfit.features.free_walk.ui.config.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType

@Immutable
sealed interface ConfigFreeWalkEffect : MviEffect {

    @Immutable
    data object BindService : ConfigFreeWalkEffect

    @Immutable
    data class OpenTracker(
        val type: FreeWalkStrategyType,
        val goal: Int?
    ) : ConfigFreeWalkEffect

    @Immutable
    data object ShowError : ConfigFreeWalkEffect

    @Immutable
    data object RequestLocationPermissions : ConfigFreeWalkEffect

    @Immutable
    data object RequestActivityPermissions : ConfigFreeWalkEffect

    @Immutable
    data object OpenAppSettings : ConfigFreeWalkEffect

    @Immutable
    data object OpenLocationSettings : ConfigFreeWalkEffect

    @Immutable
    data object OpenPermissionsRequiredScreen : ConfigFreeWalkEffect
}
