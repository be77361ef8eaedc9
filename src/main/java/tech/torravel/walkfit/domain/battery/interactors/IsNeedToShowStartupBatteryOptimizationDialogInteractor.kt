package tech.torravel.walkfit.domain.battery.interactors

/**
 * Declares no members; it is purely a type marker.
 */
interface IsNeedToShowStartupBatteryOptimizationDialogInteractor
