/*
 * Implements its interactor interface as an empty injectable class, with no dependencies and no
 * members of its own.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.activities.interactors.GetFreeWalkCompletesAmountInteractor

@Bound
public class GetFreeWalkCompletesAmountInteractorImpl @Inject constructor() : GetFreeWalkCompletesAmountInteractor
