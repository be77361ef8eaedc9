/*
 * Declares one suspending method that takes no arguments and returns Unit.
 */
package tech.torravel.walkfit.domain.battery.interactors

interface MarkNeedToShowStartupBatteryOptimizationDialogInteractor {
    suspend fun markNeedToShowStartupDialog()
}
