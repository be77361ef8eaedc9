/*
 * Keeps the signed-in user in sync between the server, a local users table and an auth token held
 * in a preferences data store. Profile, sign-in and sign-up requests send the Android ID, the
 * AppsFlyer UID and the current Firebase push token. Each server user they return goes through
 * persistUser, which writes a UserEntity to the DAO before it is mapped to User. Sign-in, sign-up
 * and token login store the received token first, then persist the user. Reads come from the DAO
 * as one-shot calls or flows, and subscription info joins the stored user with the last purchase
 * validation status kept in preferences.
 */
package tech.torravel.walkfit.data.user.repository

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import okhttp3.Headers
import retrofit2.HttpException
import tech.torravel.fitapps_billing2.domain.model.ValidationStatus
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.fitapps_core.extention.dateTimeFormatter
import tech.torravel.fitapps_core.extention.roundTo
import tech.torravel.fitapps_core.extention.toTimestamp
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.data_store.getValue
import tech.torravel.fitapps_core_android.data_store.setValue
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager
import tech.torravel.fitapps_debugmenu.utils.DebugUtils
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.core.provider.DeviceIdProvider
import tech.torravel.walkfit.core_android.NetworkStateManager
import tech.torravel.walkfit.data.user.db.UserDao
import tech.torravel.walkfit.data.user.db.UserEntity
import tech.torravel.walkfit.data.user.mappers.toUser
import tech.torravel.walkfit.data.user.network.AuthApiService
import tech.torravel.walkfit.data.user.network.UserApiService
import tech.torravel.walkfit.data.user.network.models.ChangePasswordRequestApiModel
import tech.torravel.walkfit.data.user.network.models.DeleteUserDataRequest
import tech.torravel.walkfit.data.user.network.models.ExportUserRequest
import tech.torravel.walkfit.data.user.network.models.LoginRequestApiModel
import tech.torravel.walkfit.data.user.network.models.ResetPasswordRequestApiModel
import tech.torravel.walkfit.data.user.network.models.SignUpRequestApiModel
import tech.torravel.walkfit.data.user.network.models.UserApiModel
import tech.torravel.walkfit.data.user.prefs.EncryptPrefsManager
import tech.torravel.walkfit.domain_impl.user.prefs.UserPrefsManager
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository
import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.user.UserApiField
import tech.torravel.walkfit.models.user.UserSubscriptionInfo
import tech.torravel.walkfit.models.user.enums.GuidesPurchaseType
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.serialization.utils.toJsonObject
import javax.inject.Inject

@Singleton
@Bound
class UserRepositoryImpl @Inject constructor(
    private val apiService: UserApiService,
    private val authApiService: AuthApiService,
    private val prefsManager: UserPrefsManager,
    private val userDao: UserDao,
    private val debugPrefsManager: DebugPrefsManager,
    private val analyticsTracker: AppAnalyticsTracker,
    @ApplicationContext private val context: Context,
    private val encryptPrefsManager: EncryptPrefsManager,
    private val networkStateManager: NetworkStateManager,
    private val deviceIdProvider: DeviceIdProvider,
) : UserRepository {

    /**
     * Read afresh from the AppsFlyer provider on every access, so each request carries whatever
     * UID it holds at that moment.
     */
    private val clientId: String
        get() = analyticsTracker.analyticsManager.appsFlyerProvider.getAppsFlyerUID()

    // Last non-blank push token, used as a fallback when Firebase fails
    private var pushToken: String? = null

    /**
     * Asks Firebase for the current token on every request. A non-blank token is cached and
     * returned. A blank one returns null and leaves the cache as it was. If the lookup throws, the
     * failure is logged and the cached token is returned, which is null until one lookup has
     * succeeded.
     */
    private suspend fun getPushToken(): String? {
        var firebaseToken: String? = null
        return try {
            val token: String = FirebaseMessaging.getInstance().token.await()
            firebaseToken = token
            token.ifBlank { null }?.also { pushToken = it }
        } catch (error: Exception) {
            GlobalExceptionLogger.log(
                FirebaseTokenException("Firebase token = '$firebaseToken', request failed with exception: $error")
            )
            pushToken
        }
    }

    /**
     * Runs as NonCancellable so that once started, the request and the local write both finish
     * even if the caller is cancelled; otherwise the server could change while the table stays
     * stale.
     */
    override suspend fun updateUser(fields: HashMap<UserApiField, Any?>): User = withContext(NonCancellable) {
        // Each key becomes the serial name its serializer gives it. Encoding an enum on its own
        // yields a quoted JSON string, so the surrounding quotes are stripped to leave the bare
        // field name.
        val requestFields = fields.mapKeys {
            appJson.encodeToString(UserApiField.serializer(), it.key).removeSurrounding("\"")
        }
        val userApi = try {
            apiService.updateUser(
                deviceIdProvider.getAndroidId(),
                clientId,
                getPushToken(),
                requestFields.toJsonObject()
            )
        } catch (ex: Throwable) {
            // The log message holds the raw fields, the JSON body and, for HTTP failures, the
            // status code, error body and raw response. The original exception is then rethrown
            // unchanged.
            val requestBody = requestFields.toJsonObject().toString()
            val exceptionMessage = buildString {
                append("Request to update user properties failed with exception: ${ex.message}.\n")
                append("Fields: ${fields}.\n")
                append("Request body: $requestBody.\n")
                if (ex is HttpException) {
                    val response = ex.response()
                    append("Code: ${response?.code()}\n")
                    append("Message: ${ex.message}\n")
                    append("Error body: ${response?.errorBody()?.string()}\n")
                    append("Response: ${response?.raw()}\n")
                }
            }
            GlobalExceptionLogger.log(UpdateUserRequestException(exceptionMessage))
            throw ex
        }
        // Only a successful response reaches this line, so the local row is replaced only with the
        // server's own copy of the user.
        persistUser(userApi).toUser()
    }

    /**
     * Fetches the user with the stored token's session and replaces the local row. Mapping and
     * persistence run on Dispatchers.Default.
     */
    override suspend fun syncUserProfile(): User {
        return withContext(Dispatchers.Default) {
            val userApi = try {
                apiService.getUser(
                    deviceIdProvider.getAndroidId(),
                    clientId,
                    getPushToken()
                )
            } catch (ex: Throwable) {
                // Records whether a token was stored and whether the device was online, to tell
                // signed-out or offline failures from server errors.
                val hasToken = !fetchUserRemote().isNullOrBlank()
                val isOnline = networkStateManager.isConnected()
                GlobalExceptionLogger.log(GetUserRequestException(ex, hasToken, isOnline))
                throw ex
            }
            persistUser(userApi).toUser()
        }
    }

    /**
     * A non-2xx response throws HttpException. A success without a "token" header or a body fails
     * with IllegalStateException, and nothing is stored in that case.
     */
    override suspend fun login(email: String, password: String): User = coroutineScope {
        val request = LoginRequestApiModel(password, email)
        val responseApi = authApiService.login(
            deviceIdProvider.getAndroidId(),
            clientId,
            getPushToken(),
            request
        )
        if (!responseApi.isSuccessful) throw HttpException(responseApi)
        val headers = responseApi.headers()["token"]
            ?: error("Not received authorization token after sign in request")
        val userApi = responseApi.body() ?: error("Not received user model after sign in request")
        // The token is saved before the user is persisted, so later requests made while the row is
        // written already carry the new session.
        prefsManager.userPref.setValue(headers)
        val userEntity = persistUser(userApi)
        withContext(Dispatchers.Default) { userEntity.toUser() }
    }

    /**
     * Fills every field the sign-up request needs, using defaults where the profile has gaps. It
     * then follows the same response handling as login.
     */
    override suspend fun saveMutableUser(
        user: MutableUser,
        currencyCode: String?
    ): User = coroutineScope {
        // A missing birthday becomes January 1st of the year fifty years before the current one.
        val birthday = user.birthday ?: LocalDate.of(LocalDate.now().year - 50, 1, 1)
        val weight = MutableUser.getWeightKgOrDefault(user).roundTo(2)
        val height = (user.heightCm ?: 85.0).roundTo(2) // fallback when null
        val targetWeight = user.getTargetWeightKgOrDefault(null).roundTo(2)
        val units = user.unitsOrDefault
        val fitnessLevelAnswers = user.fitnessLevelAnswers
        // Answers without any score average to 0 and give BEGINNER. For example, scores 1, 2 and 2
        // average about 1.67, which falls in 1.5 up to (not including) 2.5 and gives INTERMEDIATE.
        // An average of 2.5 or more gives ADVANCED.
        val fitnessLevel = if (fitnessLevelAnswers != null) {
            val score = fitnessLevelAnswers.values.mapNotNull { it.score }
                .takeIf { it.isNotEmpty() }
                ?.average()
                ?.toFloat()
                ?: 0f
            when {
                score < 1.5f -> FitnessLevel.BEGINNER
                score in 1.5f..<2.5f -> FitnessLevel.INTERMEDIATE
                score >= 2.5f -> FitnessLevel.ADVANCED
                else -> null
            }
        } else {
            // when answers are null fallback to user fitness level
            user.fitnessLevel
        }?.key

        // The birthday is sent as an ISO yyyy-MM-dd string. Missing values fall back to a
        // 10,000-step goal and FEMALE, while goals and target zones stay null when absent.
        val request = SignUpRequestApiModel(
            units.key,
            weight,
            targetWeight,
            height,
            user.name,
            DateTimeFormatter.ISO_LOCAL_DATE.format(birthday),
            user.stepsGoal ?: 10_000,
            user.goals?.map { it.key },
            fitnessLevel,
            (user.gender ?: Gender.FEMALE).key,
            user.targetZones?.map { it.key },
            currencyCode,
        )

        val responseApi = authApiService.signUp(
            deviceIdProvider.getAndroidId(),
            clientId,
            getPushToken(),
            request
        )
        if (!responseApi.isSuccessful) throw HttpException(responseApi)
        val headers = responseApi.headers()["token"]
            ?: error("Not received authorization token after sign in request")
        val userApi = responseApi.body() ?: error("Not received user model after sign in request")
        prefsManager.userPref.setValue(headers)
        val userEntity = persistUser(userApi)
        withContext(Dispatchers.Default) { userEntity.toUser() }
    }

    /**
     * Checks the given token by fetching its user, and stores the token only after that fetch
     * succeeds.
     */
    override suspend fun loadUserByToken(token: String): User {
        val userApi: UserApiModel = try {
            val clientId = clientId
            val pushToken = getPushToken()
            val androidId = deviceIdProvider.getAndroidId()
            authApiService.getUser(token, androidId, clientId, pushToken)
        } catch (ex: Throwable) {
            // The hasToken flag here reflects the previously stored token, not the one being
            // tried, because the new token is saved only after success.
            val hasToken = !fetchUserRemote().isNullOrBlank()
            val isOnline = networkStateManager.isConnected()
            GlobalExceptionLogger.log(GetUserRequestException(ex, hasToken, isOnline))
            throw ex
        }

        prefsManager.userPref.setValue(token)
        val userEntity = persistUser(userApi)
        return userEntity.toUser()
    }

    override suspend fun exportUser(email: String) {
        apiService.exportUser(
            ExportUserRequest(email)
        )
    }

    /**
     * A null list is sent as an empty list.
     */
    override suspend fun deletePersonalData(exportList: List<String>?) {
        try {
            apiService.deleteUser(DeleteUserDataRequest(exportList.orEmpty()))
        } catch (ex: Throwable) {
            GlobalExceptionLogger.log(DeleteUserRequestException(ex))
            throw ex
        } finally {
            // The cached push token is dropped whether or not the deletion succeeds, so a later
            // failed Firebase lookup cannot fall back to it.
            pushToken = null
        }
    }

    override suspend fun updateUserWithBlock(email: String) {
        val model = ResetPasswordRequestApiModel(email)
        authApiService.resetPassword(model)
    }

    override suspend fun updateUserField(code: String, password: String) {
        val model = ChangePasswordRequestApiModel(code, password)
        apiService.changePassword(model)
    }

    override suspend fun updateActivityGoals(
        dailyStepGoal: Int,
        caloriesGoal: Int,
        distanceGoal: Meter,
        timeGoal: Long
    ) {
        // Only the local row is updated; no request is sent. Distance is stored as whole metres
        // (truncated) and time as seconds.
        userDao.updateGoals(
            stepsGoal = dailyStepGoal,
            caloriesGoal = caloriesGoal,
            distanceGoal = distanceGoal.inMeters().toLong(),
            timeGoal = timeGoal.toInt(),
        )
    }

    override fun observeUserCreatedDate(): Flow<LocalDateTime?> {
        // A null createdAt maps to null. Other values are parsed with the shared dateTimeFormatter
        // before the zone shift.
        return userDao.observeCreatedAt().map { createdAt ->
            createdAt
                ?.let { dateTimeStr ->
                    // Stored in UTC, shown in the device time zone
                    LocalDateTime.parse(dateTimeStr, dateTimeFormatter)
                        .atZone(ZoneId.of("UTC"))
                        .withZoneSameInstant(ZoneId.systemDefault())
                        .toLocalDateTime()
                }
        }
    }

    /**
     * Maps each emitted row to User off the main thread, and emits null when no row exists.
     */
    override fun getUserFlow(): Flow<User?> {
        return userDao.getSecondaryFlow()
            .map { it?.toUser() }
            .flowOn(Dispatchers.Default)
    }

    override fun observeUserC() = userDao.observeUnits()

    override fun observeUserD() = userDao.observeId()

    /**
     * A user counts as paid when a payment platform is on record. A missing user gives false.
     */
    override fun observeUserPaidStatus() = getUserFlow().map { it?.paymentPlatform != null }

    /**
     * Takes the current row and the first validation status the preference emits.
     */
    override suspend fun getSubscriptionInfo() =
        refreshUserLocal().toSubscriptionInfo(prefsManager.purchaseValidationStatus.updates.first())

    /**
     * Emits again whenever the user row or the validation status changes, but only after each flow
     * has emitted at least once.
     */
    override fun getSubscriptionInfoFlow() =
        combine(getUserFlow(), prefsManager.purchaseValidationStatus.updates) { user, status -> user.toSubscriptionInfo(status) }

    /** Keeps the status the purchase validation answered (BillingRepositoryImpl), which getSubscriptionInfo reads. */
    suspend fun saveValidationStatus(status: ValidationStatus) = prefsManager.purchaseValidationStatus.save(status.key)

    /**
     * The users table keeps no paid flag, freemium flag or validation status since version 47, nor does the
     * server's user: a purchase on record (a payment platform) counts as paid, and the status is the one the
     * last purchase validation answered (NEW until one has run). No user or pref keeps a freemium flag.
     */
    private fun User?.toSubscriptionInfo(validationStatus: String?): UserSubscriptionInfo {
        val isPaid = this?.paymentPlatform != null
        // The first argument is always false here. A stored status goes through
        // ValidationStatus.fromKey, and a missing one gives NEW.
        return UserSubscriptionInfo(false, isPaid, validationStatus?.let(ValidationStatus::fromKey) ?: ValidationStatus.NEW)
    }

    /** Stores the token of the headers when they carry one, then the user, as signing in does. */
    suspend fun saveUser(headers: Headers?, userApi: UserApiModel): User {
        // Null headers, or headers without "token", leave the stored token as it was.
        headers?.get("token")?.let { prefsManager.userPref.setValue(it) }
        return persistUser(userApi).toUser()
    }

    override suspend fun refreshUserLocal(): User? {
        return userDao.getCurrent()?.toUser()
    }

    override suspend fun loadCurrentUser() = userDao.getUnits()

    /**
     * Returns the auth token stored in userPref, or null when none is stored.
     */
    override suspend fun fetchUserRemote(): String? {
        return prefsManager.userPref.getValue()
    }

    // Moves the auth token from the encrypted preferences into the data store
    override suspend fun migrateAuthToken(): String? {
        return try {
            withContext(Dispatchers.IO) {
                // With no token in the encrypted preferences, nothing is written and null is
                // returned.
                val token = encryptPrefsManager.authToken ?: return@withContext null
                // The token is written to the data store before it is cleared from the encrypted
                // preferences. A failure between the two steps leaves it in both places rather
                // than in neither.
                prefsManager.userPref.setValue(token)
                encryptPrefsManager.authToken = null
                token
            }
        } catch (ex: Exception) {
            // Any failure is logged and reported as null, the same result as having no token to
            // move.
            GlobalExceptionLogger.log(AuthTokenMigrationException("Failed to migrate token to new storage", ex))
            null
        }
    }

    suspend fun runUserTransaction() = userDao.getByQuery()

    override suspend fun deleteAuthToken() {
        // Setting the preference to null removes the token that fetchUserRemote and the signed-in
        // requests rely on.
        prefsManager.userPref.setValue(null)
    }

    /**
     * Builds the entity that represents the server user locally, writes it to the DAO and returns
     * that same entity.
     */
    private suspend fun persistUser(userApi: UserApiModel): UserEntity {
        val userId = userApi.id
        // The birthday is tried first with a date-and-time pattern, then as a bare date. The first
        // pattern that parses gives the timestamp. A value that neither pattern accepts, or a
        // missing one, is stored as null.
        val dateOfBirth = userApi.birthday?.let { dateOfBirth ->
            val patterns = listOf(
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd"
            )
            for (pattern in patterns) {
                try {
                    val formatter = DateTimeFormatter.ofPattern(pattern)
                    val date = LocalDate.parse(dateOfBirth, formatter)
                    return@let date.toTimestamp()
                } catch (ex: Exception) {
                    continue
                }
            }
            return@let null
        }
        // Missing units fall back to the default detected by Units, and missing hasPassword or
        // canceledSubscription flags are stored as false.
        val units = userApi.units ?: Units.detectDefault().key
        val hasPassword = userApi.hasPassword ?: false
        // Convert platform lowercased
        val paymentPlatform = userApi.paymentPlatform?.lowercase()
        // Both platform strings are stored lowercased, so readers compare against lowercase values
        // only.
        val platform = userApi.platform?.lowercase()
        var user = UserEntity(
            userId,
            userApi.name,
            dateOfBirth,
            userApi.stepsGoal,
            units,
            userApi.weight,
            userApi.targetWeight,
            userApi.height,
            userApi.fitnessLevel,
            userApi.caloriesGoal,
            userApi.distanceGoal,
            userApi.timeGoal,
            userApi.gender,
            userApi.userGoals,
            userApi.goal,
            userApi.guidesPurchased,
            userApi.email,
            userApi.hasMarketingConsent,
            userApi.activeTrainingPlan,
            userApi.intensityLevel,
            userApi.startPlanDate,
            userApi.canceledSubscription ?: false,
            userApi.problemZones,
            hasPassword,
            paymentPlatform,
            platform,
            userApi.createdAt,
            userApi.internalPurchaseProject,
        )
        // Force purchase for debug menu
        if (DebugUtils.isDebugMenuEnabled(context) && debugPrefsManager.isGuidesForcePurchased) {
            // With the debug menu on and its force-purchase option set, the stored guides list is
            // replaced by ALL. The returned entity carries the same override.
            user = user.copy(
                guidesPurchased = listOf(GuidesPurchaseType.ALL.key)
            )
        }

        // The returned entity matches what was written, so callers map exactly the stored row.
        userDao.insertWithClear(user)
        return user
    }
}
