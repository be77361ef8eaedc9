/*
 * Declares a suspending Boolean check that is called as an operator.
 */
package tech.torravel.walkfit.domain.personal_plan.interactors

interface IsNeedToShowWelcomeInteractor {
    suspend operator fun invoke(): Boolean
}
