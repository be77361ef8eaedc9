/*
 * Declares an interface with no members, so only its type is visible.
 */
package tech.torravel.walkfit.domain.battery.interactors

interface IsIgnoringBatteryOptimizationInteractor
