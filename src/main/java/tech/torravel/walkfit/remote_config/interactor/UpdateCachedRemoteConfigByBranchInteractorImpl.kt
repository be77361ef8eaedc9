/*
 * Supplies an injectable implementation with no members, bound to its empty interface through
 * @Bound.
 */
package tech.torravel.walkfit.remote_config.interactor

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject

@Bound
class UpdateCachedRemoteConfigByBranchInteractorImpl @Inject constructor() :
    UpdateCachedRemoteConfigByBranchInteractor {
}
