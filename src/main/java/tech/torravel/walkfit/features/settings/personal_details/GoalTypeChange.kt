/*
 * Counts any step goal difference as a goal type change. A null other user matches only a null
 * goal.
 */
package tech.torravel.walkfit.features.settings.personal_details

import tech.torravel.walkfit.models.user.MutableUser

internal fun MutableUser.isGoalTypeChanged(newUser: MutableUser?): Boolean {
    return stepGoal != newUser?.stepGoal
}
