/*
 * Declares an empty interface used as the binding type for its implementation.
 */
package tech.torravel.walkfit.remote_config.interactor

interface UpdateCachedRemoteConfigByBranchInteractor {
}
