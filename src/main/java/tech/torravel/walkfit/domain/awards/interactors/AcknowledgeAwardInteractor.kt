/*
 * Declares one suspending invoke taking an AwardType, called as interactor(type).
 */
package tech.torravel.walkfit.domain.awards.interactors

import tech.torravel.walkfit.models.awards.AwardType

interface AcknowledgeAwardInteractor {
    suspend operator fun invoke(awardType: AwardType)
}
