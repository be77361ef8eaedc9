/*
 * Reports whether the edited step goal differs from the original's; a null original counts as
 * having no goal.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details

import tech.torravel.walkfit.models.user.MutableUser

internal class GoalTypeChangedLambda {
    suspend operator fun invoke(mutableUser: MutableUser, orig: MutableUser?): Boolean {
        return mutableUser.stepsGoal != orig?.stepsGoal
    }
}
