/*
 * Stores, reads and syncs awards. Writes and lookups go through the local DAO, while loadAwards
 * and sendAwards talk to the awards API. Awards are converted to and from entities with the
 * toEntity and toAward mappers. DAO entity flows are wrapped in the three flow classes, which
 * convert every emitted list. loadAwards only returns the fetched awards and does not write them
 * to the DAO.
 */
package tech.torravel.walkfit.data.awards.repository

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.data.awards.db.AwardDao
import tech.torravel.walkfit.data.awards.mappers.toAward
import tech.torravel.walkfit.data.awards.mappers.toEntity
import tech.torravel.walkfit.data.awards.network.AwardsApiService
import tech.torravel.walkfit.data.awards.network.models.request.AwardRequestApiModel
import tech.torravel.walkfit.domain_impl.awards.repository.AwardsRepository
import tech.torravel.walkfit.models.awards.Award
import tech.torravel.walkfit.models.awards.AwardAchievementInfo
import tech.torravel.walkfit.models.awards.AwardCategory
import tech.torravel.walkfit.models.awards.AwardType

@Bound
class AwardsRepositoryImpl @Inject constructor(
    internal val awardDao: AwardDao,
    private val apiService: AwardsApiService,
) : AwardsRepository {

    override suspend fun addAwards(awards: List<Award>) {
        // Both the conversion and the insert run on Dispatchers.Default, and the call returns only
        // after the insert finishes.
        withContext(Dispatchers.Default) {
            awardDao.insertAll(awards.map(Award::toEntity))
        }
    }

    override suspend fun addAward(award: Award) {
        withContext(Dispatchers.Default) {
            awardDao.save(award.toEntity())
        }
    }

    /**
     * The lookup needs both the type key and its category key. The result is null when no row
     * matches or the row cannot be converted.
     */
    override suspend fun getAward(type: AwardType): Award? {
        return awardDao.findAward(type.key, type.category.key)?.toAward()
    }

    override suspend fun getAchievedAwardTypes(category: AwardCategory): List<AwardType> {
        // Stored keys that fromKeyInCategory cannot resolve within this category are left out.
        return awardDao.getTypesByCategory(category.key).mapNotNull { type -> AwardType.fromKeyInCategory(type, category) }
    }

    override suspend fun loadAwards() = withContext(Dispatchers.Default) {
        apiService.getAwards().data.mapNotNull { apiModel ->
            val firstAchievementDate = LocalDate.parse(apiModel.firstAchievedAt)
            // Both dates are parsed before the type check, so a malformed date throws even for an
            // award that would be skipped.
            val lastAchievementDate = LocalDate.parse(apiModel.lastAchievedAt)
            // Awards with an unknown type are skipped
            val type = AwardType.fromKey(apiModel.awardType) ?: return@mapNotNull null
            // Awards that came from the server are marked as already shown and already
            // acknowledged.
            Award(
                type = type,
                firstAchievedAt = firstAchievementDate,
                lastAchievedAt = lastAchievementDate,
                acknowledged = true,
                timesAchieved = apiModel.timesAchieved,
                wasShown = true,
            )
        }
    }

    override suspend fun sendAwards(awards: List<AwardAchievementInfo>) {
        // Only the mapping to request models runs on Dispatchers.Default. The upload runs after
        // withContext returns, in the caller's context.
        withContext(Dispatchers.Default) {
            awards.map { info -> AwardRequestApiModel(info.type, info.achievedAt) }
        }.let { bodyModel -> apiService.uploadAwards(bodyModel) }
    }

    /** The awards of the category, again on every change; rows of unknown types are dropped. */
    fun getAwardsByCategoryFlow(category: AwardCategory): Flow<List<Award>> =
        AwardsByCategoryFlow(awardDao.observeAwards(category.key))

    /** The awards not shown to the user yet, again on every change. */
    fun getNotShownAwardsFlow(): Flow<List<Award>> = NotShownAwardsFlow(awardDao.observeAllAwards())

    /** The awards of the category first achieved from startDate through endDate, oldest first. */
    fun getFirstAchievedAwardsFlow(startDate: LocalDate, endDate: LocalDate, category: AwardCategory): Flow<List<Award>> =
        FirstAchievedAwardsFlow(awardDao.observeAwardsBetween(startDate.toString(), endDate.toString(), category.key))

    override suspend fun setAwardsShown(types: Collection<AwardType>) {
        // Each type is marked with its own DAO call; an empty collection makes no calls.
        types.forEach { type -> awardDao.markAcknowledged(type.key, type.category.key) }
    }
}
