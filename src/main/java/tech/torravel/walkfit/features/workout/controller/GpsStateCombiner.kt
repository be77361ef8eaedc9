/*
 * Reports GPS as usable only when both permission flags are true.
 */
package tech.torravel.walkfit.features.workout.controller

internal object GpsStateCombiner {

    fun combine(hasRegPermission: Boolean, hasLocationPermission: Boolean): Boolean {
        return hasRegPermission && hasLocationPermission
    }
}
