package tech.torravel.walkfit.domain_impl.tools.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.tools.interactors.GetDayPeriodInteractor

/**
 * Declares no members, so all behaviour must come from the interface's default implementations.
 */
@Bound
internal class GetDayPeriodInteractorImpl @Inject constructor(
) : GetDayPeriodInteractor {
}
