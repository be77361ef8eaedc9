package tech.torravel.walkfit.domain.streaks.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.domain.streaks.models.StreakDayInfo

interface GetWeaklyProgressInteractor {
    operator fun invoke(): Flow<List<StreakDayInfo>>
}
