/*
 * Declares an invoke operator that exposes a Flow of Boolean values.
 */
package tech.torravel.walkfit.domain.user.interactors

import kotlinx.coroutines.flow.Flow

interface IsUserAllowedToUseAppInteractor {
    operator fun invoke(): Flow<Boolean>
}
