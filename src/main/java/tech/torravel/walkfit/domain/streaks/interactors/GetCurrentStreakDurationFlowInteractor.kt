/*
 * Declares an invoke operator returning a Flow of nullable Duration values.
 */
package tech.torravel.walkfit.domain.streaks.interactors

import java.time.Duration

import kotlinx.coroutines.flow.Flow

interface GetCurrentStreakDurationFlowInteractor {
    operator fun invoke(): Flow<Duration?>
}
