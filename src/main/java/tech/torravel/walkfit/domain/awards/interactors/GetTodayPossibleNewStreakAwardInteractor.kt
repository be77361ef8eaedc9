/*
 * Declares a non-suspending method returning a Flow that emits a StreakAwardType or null.
 */
package tech.torravel.walkfit.domain.awards.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.awards.AwardType

interface GetTodayPossibleNewStreakAwardInteractor {
    fun observeTodayPossibleNewStreakAward(): Flow<AwardType.StreakAwardType?>
}
