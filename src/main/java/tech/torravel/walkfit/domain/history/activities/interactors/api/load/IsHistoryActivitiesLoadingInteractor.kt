/*
 * Exposes a loading state as a Flow of Boolean, reached through operator invoke.
 */
package tech.torravel.walkfit.domain.history.activities.interactors.api.load

import kotlinx.coroutines.flow.Flow

@Suppress("unused")
interface IsHistoryActivitiesLoadingInteractor {

    operator fun invoke(): Flow<Boolean>
}
