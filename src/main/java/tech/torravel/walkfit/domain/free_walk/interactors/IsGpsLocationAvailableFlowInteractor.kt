/*
 * Parameterless invokable contract that exposes a Boolean as a Flow, so collectors receive
 * successive values.
 */
package tech.torravel.walkfit.domain.free_walk.interactors

import kotlinx.coroutines.flow.Flow

interface IsGpsLocationAvailableFlowInteractor {
    operator fun invoke(): Flow<Boolean>
}
