/*
 * Declares a non-suspending operator that takes one Boolean, isImmediately, and returns no result.
 */
package tech.torravel.walkfit.domain.remote_configs.interactor

interface EnqueueActualizeRemoteConfigInteractor {
    operator fun invoke(isImmediately: Boolean)
}
