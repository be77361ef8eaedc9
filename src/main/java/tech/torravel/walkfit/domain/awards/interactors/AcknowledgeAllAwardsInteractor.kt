/*
 * Declares one suspending no-argument invoke, so callers run it as interactor().
 */
package tech.torravel.walkfit.domain.awards.interactors

interface AcknowledgeAllAwardsInteractor {
    suspend operator fun invoke()
}
