/*
 * Declares one suspending method taking any Collection of AwardType values, returning nothing.
 */
package tech.torravel.walkfit.domain.awards.interactors

import tech.torravel.walkfit.models.awards.AwardType

interface SetAwardsShownInteractor {
    suspend fun setAwardsShown(awards: Collection<AwardType>)
}
