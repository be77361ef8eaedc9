/*
 * Declares a suspending no-argument invoke with no result, called as interactor().
 */
package tech.torravel.walkfit.domain.battery.interactors

interface MarkBatteryOptimizationDialogShownInteractor {
    suspend operator fun invoke()
}
