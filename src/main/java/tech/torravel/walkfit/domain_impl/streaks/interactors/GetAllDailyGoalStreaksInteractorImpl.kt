package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.GetAllDailyGoalStreaksInteractor

/**
 * Takes no dependencies; Hilt binds it as GetAllDailyGoalStreaksInteractor.
 */
@Bound
class GetAllDailyGoalStreaksInteractorImpl @Inject constructor(
) : GetAllDailyGoalStreaksInteractor
