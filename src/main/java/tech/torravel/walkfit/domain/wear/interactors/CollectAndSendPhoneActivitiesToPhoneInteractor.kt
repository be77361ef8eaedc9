/*
 * Declares a suspending, parameterless invoke operator whose result is Unit.
 */
package tech.torravel.walkfit.domain.wear.interactors

interface CollectAndSendPhoneActivitiesToPhoneInteractor {
    suspend operator fun invoke()
}
