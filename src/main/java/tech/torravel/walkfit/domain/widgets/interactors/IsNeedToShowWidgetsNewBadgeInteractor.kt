/*
 * Exposes a Boolean Flow through invoke, and callers collect it to observe changes.
 */
package tech.torravel.walkfit.domain.widgets.interactors

import kotlinx.coroutines.flow.Flow

interface IsNeedToShowWidgetsNewBadgeInteractor {
    operator fun invoke(): Flow<Boolean>
}
