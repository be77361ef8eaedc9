/*
 * Declares a contract called like a function, with no arguments and no result.
 */
package tech.torravel.walkfit.domain.awards.interactors

interface EnqueueSendOldAwardsInteractor {
    operator fun invoke()
}
