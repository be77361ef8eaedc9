/*
 * Maps a FaqType to a Flow of link strings for that type.
 */
package tech.torravel.walkfit.domain.tools.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.domain.tools.models.FaqType

interface GetFaqLinkFlowInteractor {
    fun getFaqLinkFlow(faqType: FaqType): Flow<String>
}
