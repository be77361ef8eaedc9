/*
 * Declares a suspending getStreaksMessage whose return type, StreaksMessage, is non-null on every
 * call.
 */
package tech.torravel.walkfit.domain.streaks.interactors

import tech.torravel.walkfit.models.streaks.StreaksMessage

interface GetStreaksNotificationMessageInteractor {
    suspend fun getStreaksMessage(): StreaksMessage
}
