/*
 * Declares an operator invoke that returns a Flow of Int, which callers collect rather than read
 * once.
 */
package tech.torravel.walkfit.domain.streaks.interactors

import kotlinx.coroutines.flow.Flow

interface GetBestStreakDurationFlowInteractor {
    operator fun invoke(): Flow<Int>
}
