package tech.torravel.walkfit.domain_impl.user.repository

import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.models.user.UserApiField
import tech.torravel.walkfit.models.user.UserSubscriptionInfo

interface UserRepository {
    suspend fun refreshUserLocal(): User?

    /**
     * Returns the stored auth token, or null when signed out.
     */
    suspend fun fetchUserRemote(): String?
    suspend fun syncUserProfile(): User

    /**
     * Returns the stored units key.
     */
    suspend fun loadCurrentUser(): String?

    /**
     * Signs the user up; field is the currency code and may be null.
     */
    suspend fun saveMutableUser(user: MutableUser, field: String?): User

    /**
     * Values may be null, unlike the non-null goal map the worker builds.
     */
    suspend fun updateUser(map: HashMap<UserApiField, Any?>): User

    suspend fun updateActivityGoals(
        stepsGoal: Int,
        caloriesGoal: Int,
        distanceGoal: Meter,
        timeGoal: Long,
    )

    suspend fun updateUserField(field: String, value: String)

    suspend fun deletePersonalData(exportList: List<String>?)

    suspend fun exportUser(email: String)

    suspend fun loadUserByToken(key: String): User

    suspend fun login(field0: String, field1: String): User

    suspend fun updateUserWithBlock(key: String)

    suspend fun migrateAuthToken(): String?

    /**
     * The units key and the user id of the stored user.
     */
    fun observeUserC(): Flow<String?>
    fun getUserFlow(): Flow<User?>
    /**
     * The stored user's id, null while no user is stored.
     */
    fun observeUserD(): Flow<Long?>

    /**
     * Whether the user has entered the paid flow: a purchase on some platform is on record.
     */
    fun observeUserPaidStatus(): Flow<Boolean>

    suspend fun getSubscriptionInfo(): UserSubscriptionInfo

    fun getSubscriptionInfoFlow(): Flow<UserSubscriptionInfo>

    /**
     * Removes the stored auth token, so the user counts as signed out.
     */
    suspend fun deleteAuthToken()
    fun observeUserCreatedDate(): Flow<LocalDateTime?>
}
