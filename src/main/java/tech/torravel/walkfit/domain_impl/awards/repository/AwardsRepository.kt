/*
 * Declares the suspend operations for award storage: adding awards one at a time or in bulk,
 * looking them up by type or category, loading all awards, sending achievement info and marking
 * awards as shown.
 */
package tech.torravel.walkfit.domain_impl.awards.repository

import tech.torravel.walkfit.models.awards.Award
import tech.torravel.walkfit.models.awards.AwardAchievementInfo
import tech.torravel.walkfit.models.awards.AwardCategory
import tech.torravel.walkfit.models.awards.AwardType

/**
 * The stored awards and their server copy.
 */
interface AwardsRepository {
    suspend fun addAwards(awards: List<Award>)

    suspend fun addAward(award: Award)

    /**
     * The result is nullable, so callers must handle an award type with nothing stored.
     */
    suspend fun getAward(type: AwardType): Award?

    suspend fun getAchievedAwardTypes(category: AwardCategory): List<AwardType>

    suspend fun loadAwards(): List<Award>

    suspend fun sendAwards(awards: List<AwardAchievementInfo>)

    /**
     * Takes a Collection, so a list or a set of types can be marked in one call.
     */
    suspend fun setAwardsShown(types: Collection<AwardType>)
}
