package tech.torravel.walkfit.domain_impl.user.repository

import kotlinx.coroutines.flow.Flow

import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.models.user.UserApiField

interface UserRepository {
    suspend fun refreshUserLocal()
    suspend fun fetchUserRemote()
    suspend fun syncUserProfile()

    suspend fun loadCurrentUser()

    /**
     * field may be null.
     */
    suspend fun saveMutableUser(user: MutableUser, field: String?)

    /**
     * Values may be null, unlike the non-null goal map the worker builds.
     */
    suspend fun updateUserMap(map: HashMap<UserApiField, Any?>)

    suspend fun updateActivityGoals(
        steps: Int,
        calories: Int,
        distance: Meter,
        activeTime: Long,
    )

    suspend fun updateUserField(field: String, value: String?)

    suspend fun updateUserList(list: List<*>)

    suspend fun deleteUserField(field: String)

    suspend fun deleteUserByKey(key: String)

    suspend fun saveUserPair(field0: String, field1: String)

    suspend fun updateUserByKey(key: String)

    suspend fun clearUserCache()

    suspend fun reloadUser()

    /**
     * These flows are star-projected, so collectors get elements typed only as Any?.
     */
    val userC: Flow<*>
    val userA: Flow<*>
    val userD: Flow<*>
    val userB: Flow<*>
}
