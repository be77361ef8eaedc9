package tech.torravel.walkfit.domain.user.interactors

import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

interface GetUserCreatedDateInteractor {
    /** When the stored user was created; null while no user is stored. */
    operator fun invoke(): Flow<LocalDateTime?>
}
