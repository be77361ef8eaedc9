/*
 * Declares a suspending no-argument invoke returning one Boolean answer per call.
 */
package tech.torravel.walkfit.domain.battery.interactors

interface IsNeedToShowStartupBatteryOptimizationDialogInteractor {
    suspend operator fun invoke(): Boolean
}
