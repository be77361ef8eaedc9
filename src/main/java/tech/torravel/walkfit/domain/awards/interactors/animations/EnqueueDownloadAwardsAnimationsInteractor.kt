/*
 * Declares a plain, non-suspending invoke, so it can be called outside a coroutine.
 */
package tech.torravel.walkfit.domain.awards.interactors.animations

interface EnqueueDownloadAwardsAnimationsInteractor {
    operator fun invoke()
}
