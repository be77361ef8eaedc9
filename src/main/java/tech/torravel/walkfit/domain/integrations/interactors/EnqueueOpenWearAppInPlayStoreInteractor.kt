/*
 * Declares a contract called like a function, with no arguments and no result.
 */
package tech.torravel.walkfit.domain.integrations.interactors

interface EnqueueOpenWearAppInPlayStoreInteractor {
    operator fun invoke()
}
