/*
 * Sends the app's user profile, custom events and screen views to the Reteno SDK. Profile data
 * goes through updateUser, which picks identified or anonymous attributes by whether a userId
 * exists. Single-field updates go through setUserFields, which holds them in pendingUserFields
 * while analytics is opted out. loadUser later flushes that buffer, so it should run once opt-in
 * is known. A random A/B bucket, kept in RetenoPrefsManager, and locale and AppsFlyer data are
 * added to each profile upload.
 */
package tech.torravel.walkfit.reteno.client

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging
import com.reteno.core.Reteno
import com.reteno.core.RetenoApplication
import com.reteno.core.domain.model.event.Event
import com.reteno.core.domain.model.event.Parameter
import com.reteno.core.domain.model.user.User
import com.reteno.core.domain.model.user.UserAttributes
import com.reteno.core.domain.model.user.UserAttributesAnonymous
import com.reteno.core.domain.model.user.UserCustomField
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_core.extention.roundToDecimals
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.data_store.getNonNullValue
import tech.torravel.fitapps_core_android.data_store.getValue
import tech.torravel.fitapps_core_android.data_store.setNonNullValue
import tech.torravel.fitapps_core_android.data_store.setValue
import tech.torravel.walkfit.reteno.RetenoUserField
import tech.torravel.walkfit.reteno.model.RetenoUnlockScreenInfo
import tech.torravel.walkfit.reteno.model.RetenoUser
import tech.torravel.walkfit.reteno.prefs.RetenoPrefsManager
import tech.torravel.walkfit.reteno.utils.toUserCustomField

class RetenoClientImpl(
    val context: Context,
    private val analyticsManager: AnalyticsManager,
) : RetenoClient {

    /**
     * The cast runs on first use, not at construction, and throws if the application class does
     * not implement RetenoApplication.
     */
    private val retenoLazy: Lazy<Reteno> = lazy {
        (context.applicationContext as RetenoApplication).getRetenoInstance()
    }

    private val prefsManager = RetenoPrefsManager(context)

    // Fields collected while analytics is not opted in; sent on setUp
    private val pendingUserFields: ConcurrentHashMap<RetenoUserField, String?> = ConcurrentHashMap()

    /**
     * Filled either by setCustomerId or on demand by getFcmToken, which caches whatever it fetches
     * here.
     */
    private var fcmToken: String? = null

    /**
     * The launch returns at once, so a defaultUserFields call made right after construction can
     * still read null and leave out AB_CONTROL. The stored bucket is in 0..9.
     */
    init {
        // Assign a random A/B control group once
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            if (prefsManager.abControl.getValue() == null) {
                val newValue = Random.nextInt(10)
                prefsManager.abControl.setValue(newValue)
            }
        }
    }

    private fun getReteno(): Reteno {
        return retenoLazy.value
    }

    /**
     * Field order is defaults, then main, units and push consent. Null-valued entries are dropped
     * before upload, except that PAYMENT_PLATFORM is added afterwards for identified users.
     */
    override suspend fun updateUser(user: RetenoUser) {
        val fields = mutableListOf<UserCustomField>()

        fields.addAll(defaultUserFields())

        // BMI category: 1 underweight, 2 normal, 3 overweight, 4 obese
        val bmiGroup = user.bmi?.let { bmi ->
            when {
                bmi >= 0.0 && bmi < 18.5 -> 1
                bmi >= 18.5 && bmi < 25.0 -> 2
                bmi >= 25.0 && bmi < 30.0 -> 3
                bmi >= 30.0 -> 4
                else -> null
            }
        }

        // The value has minute precision in UTC with no seconds or offset. The formatter's zone
        // lets an Instant-like value be formatted.
        val createdDate = user.registrationDate?.let {
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm").withZone(ZoneOffset.UTC).format(it)
        }

        val main = listOf(
            RetenoUserField.USERID.toUserCustomField(user.userId?.toString()),
            RetenoUserField.GENDER.toUserCustomField(user.gender),
            RetenoUserField.OB_ZONES.toUserCustomField(user.targetZones?.joinToString(",")),
            RetenoUserField.AGE.toUserCustomField(user.age?.toString()),
            RetenoUserField.FITNESS_LEVEL.toUserCustomField(user.initialFitnessLevel),
            RetenoUserField.USER_GOALS.toUserCustomField(user.userGoals?.joinToString(",")),
            RetenoUserField.WEIGHT.toUserCustomField(user.weight?.let { roundToDecimals(2, it).toString() }),
            RetenoUserField.TARGET_WEIGHT.toUserCustomField(user.targetWeight?.let { roundToDecimals(2, it).toString() }),
            RetenoUserField.HEIGHT.toUserCustomField(user.height?.let { roundToDecimals(2, it).toString() }),
            RetenoUserField.BMI_GROUP.toUserCustomField(bmiGroup?.toString()),
            RetenoUserField.STEPS_GOAL.toUserCustomField(user.stepsGoal?.toString()),
            RetenoUserField.CONSENT_EMAIL.toUserCustomField(user.hasMarketingConsent?.toString()),
            RetenoUserField.GUIDES_PURCHASED.toUserCustomField(user.guidesPurchased),
            RetenoUserField.CREATED_ON.toUserCustomField(user.signUpPlatform ?: "android"),
            RetenoUserField.CREATED_DATE.toUserCustomField(createdDate),
        )

        // When isMetricUnits is null, neither unit field is sent rather than guessing a default.
        val units: List<UserCustomField> = user.isMetricUnits?.let { isUserUseMetric ->
            val weightUnit = if (isUserUseMetric) "kg" else "lb"
            val heightUnit = if (isUserUseMetric) "cm" else "in"
            listOf(
                RetenoUserField.WEIGHT_UNITS.toUserCustomField(weightUnit),
                RetenoUserField.HEIGHT_UNITS.toUserCustomField(heightUnit),
            )
        } ?: emptyList()

        // Before Android 13 the flag is always reported. From Android 13 on, it is only sent for
        // signed-in users, so anonymous profiles on newer devices carry no CONSENT_PUSH.
        val pushConsent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || user.userId != null) {
            val pushConsentGiven = RetenoUserField.CONSENT_PUSH.toUserCustomField(
                NotificationManagerCompat.from(context).areNotificationsEnabled().toString()
            )
            listOf(pushConsentGiven)
        } else {
            emptyList()
        }

        fields.addAll(main + units + pushConsent)

        // PAYMENT_PLATFORM is added after this filter, but its "android" fallback keeps it
        // non-null.
        val userFields = fields.filter { it.value != null }.toMutableList()
        if (user.userId != null) {
            val userId: String = user.userId.toString()
            userFields.add(
                RetenoUserField.PAYMENT_PLATFORM.toUserCustomField(user.paymentPlatform ?: "android"),
            )

            // Arguments are positional, and only email, name and the custom fields are set. The
            // other slots stay null.
            val users = UserAttributes(
                null,
                user.email,
                user.name,
                null,
                null,
                null,
                null,
                userFields,
            )
            // Identified path, keyed by the userId string, so the same user on another device maps
            // to one Reteno profile.
            getReteno().setUserAttributes(userId, User(users, null, null, null))
            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Log.d(
                    "RETENO",
                    "id: $userId; name: ${user.name}; user fields: $userFields"
                )
            }
        } else {
            val users = UserAttributesAnonymous(
                user.name,
                fields = userFields,
            )
            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Log.d(
                    "RETENO",
                    "name: ${users.firstName}; user fields:  $userFields"
                )
            }
            // The anonymous path sends only the first name plus the filtered fields, with no id,
            // email or payment platform.
            getReteno().setAnonymousUserAttributes(users)
        }
    }

    /**
     * Only stored locally and logged in debug builds; nothing is sent to Reteno here.
     */
    override fun setCustomerId(token: String) {
        fcmToken = token
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Log.d("RETENO", "Fcm token: $token")
        }
    }

    override suspend fun setUserField(field: RetenoUserField, value: String?) {
        setUserFields(mapOf(field to value))
    }

    /**
     * Parameters with null values are dropped, and the rest are stringified. For example,
     * mapOf("a" to 1, "b" to null) becomes a single Parameter("a", "1"). The timestamp is taken at
     * call time.
     */
    override fun trackEvent(event: String, params: Map<String, Any?>) {
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Log.d(
                "RETENO",
                "Event: $event; params: $params"
            )
        }
        getReteno().logEvent(
            Event.Custom(
                event,
                ZonedDateTime.now(),
                params
                    .mapNotNull { field -> field.value?.let { Parameter(field.key, it.toString()) } },
            ),
        )
    }

    /**
     * The query part is stripped so routes with different arguments count as one screen.
     * "steps?day={day}" becomes "steps". A "?" at index 0 is not stripped. Destinations without a
     * route are not logged.
     */
    override fun trackScreen(destination: NavDestination) {
        val screenName = destination.route ?: return
        val queryPlaceHolder = screenName.indexOf("?")
        val screenNameNoQuery = if (queryPlaceHolder > 0) {
            screenName.substring(0, queryPlaceHolder)
        } else {
            screenName
        }
        getReteno().logScreen(screenNameNoQuery)
    }

    /**
     * Refreshes the SDK's permission state, then reports the current system notification setting.
     * That report is subject to the same opt-in buffering as any other field.
     */
    override suspend fun register() {
        getReteno().updatePushPermissionStatus()
        setUserField(
            RetenoUserField.CONSENT_PUSH,
            NotificationManagerCompat.from(context).areNotificationsEnabled().toString(),
        )
    }

    /**
     * With an empty map, an opted-in user gets only the default fields re-sent. An opted-out user
     * adds nothing to the buffer.
     */
    override suspend fun unregister() {
        setUserFields(emptyMap())
    }

    /**
     * Suspends for the prefs read, and leaves out entries whose value is null, such as a missing
     * AppsFlyer id or an unset A/B bucket.
     */
    private suspend fun defaultUserFields(): List<UserCustomField> {
        val locale = Locale.getDefault()
        val appsflyerId = getAppsFlyerId()
        val abTestControl = prefsManager.abControl.getValue()
        return listOf(
            RetenoUserField.APPSFLYER_ID.toUserCustomField(appsflyerId),
            RetenoUserField.LANG.toUserCustomField(locale.language),
            RetenoUserField.COUNTRY.toUserCustomField(locale.country),
            RetenoUserField.AB_CONTROL.toUserCustomField(abTestControl?.toString()),
        ).filter { it.value != null }
    }

    /**
     * Returns null until the analytics initialization job has finished. It does not wait for it.
     * Lookup exceptions are logged and also turned into null.
     */
    fun getAppsFlyerId(): String? {
        if (analyticsManager.initializationJob.isCompleted) {
            return try {
                analyticsManager.appsflyerAnalytics.getAppsflyerId()
            } catch (e: Exception) {
                GlobalExceptionLogger.log(e)
                null
            }
        }
        return null
    }

    /**
     * While opted out, fields merge into the buffer, and a later value for the same key replaces
     * the earlier one. Once opted in, the given fields are sent as given, nulls included, followed
     * by the defaults, always as anonymous attributes.
     */
    private suspend fun setUserFields(fields: Map<RetenoUserField, String?>) {
        val isOptedIn = analyticsManager.analyticsPrefs.isAnalyticsOptedIn.getNonNullValue()
        if (!isOptedIn) {
            pendingUserFields.putAll(fields)
            return
        }
        val userFields = fields.map { (key, value) ->
            key.toUserCustomField(value)
        }.toMutableList()

        userFields.addAll(defaultUserFields())

        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Log.d("RETENO", "user fields $userFields")
        }
        val usr = UserAttributesAnonymous(fields = userFields)
        getReteno().setAnonymousUserAttributes(usr)
    }

    /**
     * Requires utm_source to be exactly "CRM", a screen extra and a version that parses as an Int.
     * A version of "3" gives info with version 3, while "v3" or a missing version gives null.
     */
    override fun parseUnlockScreenInfo(bundle: Bundle): RetenoUnlockScreenInfo? {
        val isCrmNotification = bundle.getString("utm_source") == "CRM"
        return if (isCrmNotification) {
            val targetScreen = bundle.getString("screen") ?: return null
            bundle.getString("version")?.toIntOrNull()?.let { version ->
                RetenoUnlockScreenInfo(targetScreen, version)
            }
        } else {
            null
        }
    }

    /**
     * Never resumes on its own. The coroutine stays suspended, tracking every destination change,
     * until its scope is cancelled, and only then is the listener removed.
     */
    override suspend fun observeNavigation(navController: NavController) {
        suspendCancellableCoroutine<Unit> { coroutine ->
            val navigationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
                trackScreen(destination)
            }
            navController.addOnDestinationChangedListener(navigationListener)
            coroutine.invokeOnCancellation {
                navController.removeOnDestinationChangedListener(navigationListener)
            }
        }
    }

    override suspend fun loadUser() {
        Firebase.messaging.token
        // Works on a snapshot copy so the buffer can keep receiving writes during the flush.
        // CREATED_ON is added only on the first flush ever, guarded by the triedToPreInitialize
        // flag.
        val pendingFields = pendingUserFields.toMutableMap().apply {
            val userPreInitialized = prefsManager.triedToPreInitialize.getNonNullValue()
            if (!userPreInitialized) {
                put(RetenoUserField.CREATED_ON, "android")
                prefsManager.triedToPreInitialize.setNonNullValue(true)
            }
        }.toMap()
        // The two-argument remove only deletes entries still holding the flushed value. A field
        // rewritten meanwhile stays buffered for the next flush.
        pendingFields.forEach { (key, value) -> pendingUserFields.remove(key, value) }
        // If the user is still opted out, setUserFields puts these entries back into the buffer.
        setUserFields(pendingFields)
    }

    /**
     * runBlocking blocks the calling thread until Firebase answers. A failure is logged and leaves
     * fcmToken null, so the next call tries again.
     */
    fun getFcmToken(): String? {
        if (fcmToken == null) {
            fcmToken = runBlocking {
                try {
                    FirebaseMessaging.getInstance().token.await()
                } catch (e: Exception) {
                    GlobalExceptionLogger.log(e)
                    null
                }
            }
        }
        return fcmToken
    }

}
