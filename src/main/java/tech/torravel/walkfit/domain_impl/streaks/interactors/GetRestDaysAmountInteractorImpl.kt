package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.GetRestDaysAmountInteractor
import tech.torravel.walkfit.domain_impl.streaks.repository.StreakRestDayRepository

@Bound
class GetRestDaysAmountInteractorImpl @Inject constructor(
    private val repository: StreakRestDayRepository
) : GetRestDaysAmountInteractor
