/*
 * Maps a LocalDateTime to a Flow of ChallengeType sets, which callers must collect to receive
 * values.
 */
package tech.torravel.walkfit.domain.challenges.interactors

import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.challenges.ChallengeType

interface GetAllowedChallengeTypesByDateInteractor {
    fun observeAllowedTypes(dateTime: LocalDateTime): Flow<Set<ChallengeType>>
}
