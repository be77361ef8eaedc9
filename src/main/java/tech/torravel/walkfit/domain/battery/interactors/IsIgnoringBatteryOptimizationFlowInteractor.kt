package tech.torravel.walkfit.domain.battery.interactors

/**
 * Empty interface, usable only as an injectable type, with no flow declared.
 */
interface IsIgnoringBatteryOptimizationFlowInteractor
