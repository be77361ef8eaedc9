package tech.torravel.walkfit.domain.user.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.user.User

/**
 * Streams the stored user.
 */
interface GetUserFlowInteractor {
    /** The stored user, re-emitted on every change; null while no user is stored. */
    operator fun invoke(): Flow<User?>
}
