/*
 * Declares a suspending invoke operator that returns a nullable email string.
 */
package tech.torravel.walkfit.domain.user.interactors

interface GetUserEmailInteractor {
    suspend operator fun invoke(): String?
}
