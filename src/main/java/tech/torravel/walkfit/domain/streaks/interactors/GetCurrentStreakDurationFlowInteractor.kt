/*
 * Declares an invoke operator returning a Flow of the current streak's length in days.
 */
package tech.torravel.walkfit.domain.streaks.interactors

import kotlinx.coroutines.flow.Flow

interface GetCurrentStreakDurationFlowInteractor {
    operator fun invoke(): Flow<Int>
}
