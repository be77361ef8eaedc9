/*
 * Declares a non-suspending invoke operator that returns a Boolean answer directly.
 */
package tech.torravel.walkfit.domain.tools.interactors

interface IsIgnoringBatteryOptimizationsInteractor {
    operator fun invoke(): Boolean
}
