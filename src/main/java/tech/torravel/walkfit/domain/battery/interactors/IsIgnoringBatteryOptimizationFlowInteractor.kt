/*
 * Declares a non-suspending invoke returning a Flow of Boolean values.
 */
package tech.torravel.walkfit.domain.battery.interactors

import kotlinx.coroutines.flow.Flow

interface IsIgnoringBatteryOptimizationFlowInteractor {
    operator fun invoke(): Flow<Boolean>
}
