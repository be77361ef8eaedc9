/*
 * Exposes a Boolean Flow, so collectors receive each emitted value over time.
 */
package tech.torravel.walkfit.domain.wear.interactors

import kotlinx.coroutines.flow.Flow

interface IsWearOSAppOutdatedInteractor {
    fun observeIsOutdated(): Flow<Boolean>
}
