/*
 * Declares an invoke that maps an AwardCategory to a Flow of persistent AwardState lists; it is
 * not suspending, and values arrive as the returned Flow is collected.
 */
package tech.torravel.walkfit.domain.awards.interactors

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.awards.AwardCategory
import tech.torravel.walkfit.models.awards.AwardState

interface GetAwardStatesByCategoryFlowInteractor {
    operator fun invoke(category: AwardCategory): Flow<PersistentList<AwardState>>
}
