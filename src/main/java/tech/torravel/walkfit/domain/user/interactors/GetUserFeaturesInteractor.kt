/*
 * Exposes a Flow of persistent UserFeature sets through invoke; getUserFeatures is a default that
 * only delegates to invoke.
 */
package tech.torravel.walkfit.domain.user.interactors

import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.user.enums.UserFeature

interface GetUserFeaturesInteractor {
    operator fun invoke(): Flow<PersistentSet<UserFeature>>

    fun getUserFeatures() = invoke()
}
