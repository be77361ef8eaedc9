/*
 * Declares a suspending invoke that takes steps, calories, a Meter distance and a Long time.
 */
package tech.torravel.walkfit.domain.user.interactors

import tech.torravel.fitapps_core.data.units.distance.Meter

interface UpdateUserGoalsInteractor {
    suspend operator fun invoke(steps: Int, calories: Int, distance: Meter, time: Long)
}
