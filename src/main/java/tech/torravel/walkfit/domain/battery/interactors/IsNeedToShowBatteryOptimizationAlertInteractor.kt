/*
 * Declares a plain invoke that hands back a Flow emitting Boolean values.
 */
package tech.torravel.walkfit.domain.battery.interactors

import kotlinx.coroutines.flow.Flow

interface IsNeedToShowBatteryOptimizationAlertInteractor {
    operator fun invoke(): Flow<Boolean>
}
