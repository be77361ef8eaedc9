/*
 * Exposes requestPermissions as a no-argument function that can be passed as a click handler.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.fitapps_compose_core.permissions.MultiplePermissionsState

internal val MultiplePermissionsState.requestPermissionsAction get() = fun() = requestPermissions()
