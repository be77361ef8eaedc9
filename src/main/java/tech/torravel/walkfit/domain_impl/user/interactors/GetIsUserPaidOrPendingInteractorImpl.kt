/*
 * Declares a bound GetIsUserPaidOrPendingInteractor implementation that adds no members of its
 * own.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.user.interactors.GetIsUserPaidOrPendingInteractor

@Bound
class GetIsUserPaidOrPendingInteractorImpl @Inject constructor(
) : GetIsUserPaidOrPendingInteractor
