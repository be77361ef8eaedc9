/*
 * Declares a suspending invoke that yields a single Boolean once it resumes.
 */
package tech.torravel.walkfit.domain.battery.interactors

interface IsNeedToShowBatteryOptimizationDialogInteractor {
    suspend operator fun invoke(): Boolean
}
