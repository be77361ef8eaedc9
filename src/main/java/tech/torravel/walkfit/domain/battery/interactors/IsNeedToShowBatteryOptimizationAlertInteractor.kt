package tech.torravel.walkfit.domain.battery.interactors

/**
 * Has no functions; the alert decision lives entirely in implementations.
 */
interface IsNeedToShowBatteryOptimizationAlertInteractor
