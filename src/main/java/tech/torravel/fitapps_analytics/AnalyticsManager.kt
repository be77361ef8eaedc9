/*
 * Fans analytics calls out to Firebase, AppsFlyer and Facebook wrappers, grouped by AnalyticsType
 * in services. The tracking, user-property and user-id calls send nothing from the caller's
 * thread: each one wraps its work in a suspend task, enqueue puts the task on an unlimited
 * Channel, and one coroutine on Dispatchers.Default drains it. Consent is checked inside each task
 * when it runs, not when it was queued, and resetUser skips that check. Interceptor inits start
 * once at construction, in parallel, tracked by initializationJob and concurrent with the queue
 * consumer.
 */
package tech.torravel.fitapps_analytics

import android.content.Context
import com.appsflyer.deeplink.DeepLinkListener
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.tasks.await
import tech.torravel.fitapps_analytics.analytics.Analytics
import tech.torravel.fitapps_analytics.analytics.AnalyticsType
import tech.torravel.fitapps_analytics.analytics.implementation.AppsflyerAnalytics
import tech.torravel.fitapps_analytics.analytics.implementation.FacebookAnalytics
import tech.torravel.fitapps_analytics.analytics.implementation.FirebaseCrashlyticsAnalytics
import tech.torravel.fitapps_analytics.analytics.implementation.FirebaseEventAnalytics
import tech.torravel.fitapps_analytics.analytics.implementation.PrettyLoggingAnalytics
import tech.torravel.fitapps_analytics.data.interceptor.EventInterceptor
import tech.torravel.fitapps_analytics.data.interceptor.implementation.AppInstanceIdEventInterceptor
import tech.torravel.fitapps_analytics.data.interceptor.implementation.AppsflyerConversionEventInterceptor
import tech.torravel.fitapps_analytics.data.interceptor.implementation.IdfaEventInterceptor
import tech.torravel.fitapps_analytics.data.messages.ErrorHandlingConfig
import tech.torravel.fitapps_analytics.data.messages.LogsConfig
import tech.torravel.fitapps_analytics.data.messages.MessageHandler
import tech.torravel.fitapps_analytics.data.messages.model.Message
import tech.torravel.fitapps_analytics.prefs.AnalyticsPreferences
import tech.torravel.fitapps_analytics.utils.Logger
import tech.torravel.fitapps_core_android.data_store.get

/**
 * Sends events (a name and params) and user properties to the analytics services of the types
 * each call names. Every event first passes through the library's interceptors (app instance id,
 * attribution, advertising ids) and then the app's [appInterceptors], in order. Calls are queued
 * and sent one at a time, in the order they were made, and only while the user's analytics
 * consent in [preferences] is on. A failing service is reported and does not stop the others.
 * A [deepLinkListener] (the app's AppsflyerUdlHandler) receives AppsFlyer's deep link result.
 */
class AnalyticsManager(
    private val context: Context,
    appsflyerDevKey: String,
    appInterceptors: List<EventInterceptor> = emptyList(),
    deepLinkListener: DeepLinkListener? = null,
) {

    /**
     * Library interceptors come first, so an app interceptor receives the event as the library
     * ones returned it; the fold in trackEvent applies the list in this order.
     */
    private val interceptors: List<EventInterceptor> = listOf(
        AppInstanceIdEventInterceptor(context),
        AppsflyerConversionEventInterceptor(),
        IdfaEventInterceptor(context),
    ) + appInterceptors

    private val logger = Logger(context)
    /**
     * Read by messageHandler and logging during construction, so it must stay declared above them.
     */
    private val logsConfig = LogsConfig()

    /**
     * SupervisorJob keeps one failed child from cancelling the queue consumer or the interceptor
     * inits. The handler logs exceptions that escape launched coroutines. No method cancels this
     * scope.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, e ->
            logger.error(logsConfig.logTag, "Analytics task failed", e)
        }
    )

    /**
     * Its onNewMessage callback is onMessage below, which maps each message type to a log level.
     */
    private val messageHandler = MessageHandler(
        scope = scope,
        onNewMessage = ::onMessage,
        logsConfig = logsConfig,
        errorHandlingConfig = ErrorHandlingConfig(),
    )

    val preferences = AnalyticsPreferences(context)

    /**
     * Another name for preferences; both return the same instance.
     */
    val analyticsPrefs get() = preferences

    /**
     * When versionName is null this is the empty string; the package lookup runs once, at
     * construction.
     */
    val appVersion: String = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    /**
     * Built before services, so the APPSFLYER entry and appsFlyerProvider share this one instance.
     */
    val appsflyerAnalytics = AppsflyerAnalytics(context, appsflyerDevKey, deepLinkListener)

    val appsFlyerProvider get() = appsflyerAnalytics

    /** Facebook's anonymous id of this install. */
    val facebookUIDProvider = UIDProvider { AppEventsLogger.getAnonymousAppDeviceGUID(context) }

    /**
     * FIREBASE maps to two services, so a Firebase call reaches both the event and Crashlytics
     * wrappers. A type missing here is skipped by forEachService through orEmpty.
     */
    private val services: Map<AnalyticsType, List<Analytics>> = mapOf(
        AnalyticsType.FIREBASE to listOf(FirebaseEventAnalytics(context), FirebaseCrashlyticsAnalytics()),
        AnalyticsType.APPSFLYER to listOf(appsflyerAnalytics),
        AnalyticsType.FACEBOOK to listOf(FacebookAnalytics(context)),
    )

    /**
     * Flattened in map order, which gives four entries: Firebase events, Crashlytics, AppsFlyer,
     * Facebook.
     */
    val analytics: List<Analytics> = services.values.flatten()

    /**
     * Null when info logs are off; every use goes through ?., so the pretty log is then skipped.
     */
    private val logging: Analytics? =
        if (logsConfig.infoLogsEnable) PrettyLoggingAnalytics(logger, logsConfig.logTag) else null

    /**
     * Volatile because setUserId and resetUser write it on the caller's thread while getUserId may
     * read it from another. The queued tasks use their own parameter instead of this field.
     */
    @Volatile
    private var userId: String? = null

    /** The Firebase app instance id; null when Firebase cannot give one. */
    val appInstanceId: Deferred<String?>? by lazy {
        // Starts on the first read of appInstanceId, not at construction; later reads get the same
        // Deferred.
        scope.async {
            // runCatching turns any failure of the Firebase task into null.
            runCatching { FirebaseAnalytics.getInstance(context).appInstanceId.await() }.getOrNull()
        }
    }

    /**
     * With UNLIMITED capacity, trySend in enqueue never fails for lack of room, and the number of
     * pending tasks has no bound.
     */
    private val queue = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    /**
     * Completes once every interceptor's init has finished or failed; a failure is logged and
     * does not stop the others. Events sent before that still pass through the interceptors.
     */
    val initializationJob: Job = scope.launch {
        // supervisorScope waits for every child launch, so initializationJob completes only after
        // all inits have ended.
        supervisorScope {
            // Each init gets the manager and the long-lived scope, not the supervisorScope, so
            // work an init launches on that scope is not awaited here.
            interceptors.forEach { interceptor ->
                launch { interceptor.init(this@AnalyticsManager, scope) }
            }
        }
    }

    /**
     * Single consumer: a task starts only after the previous one returned or threw, so a slow task
     * delays all later ones.
     */
    init {
        scope.launch {
            for (task in queue) {
                try {
                    task()
                } catch (e: Exception) {
                    // Rethrowing lets cancellation of the scope end the loop. Any other exception
                    // is logged, and the loop goes on to the next task.
                    if (e is CancellationException) throw e
                    logger.error(logsConfig.logTag, "Analytics task failed", e)
                }
            }
        }
    }

    /**
     * facebookUIDProvider calls into the SDK only when provide runs, not when the manager is
     * built.
     */
    fun interface UIDProvider {
        fun provide(): String?
    }

    /**
     * Returns at once; the body runs later, in queue order.
     */
    fun trackEvent(
        eventName: String,
        params: Map<String, Any?>? = null,
        sendTo: Set<AnalyticsType> = AnalyticsType.Scope.productTypes,
    ) = enqueue {
        // Read when the task runs, so events queued before consent was turned off are not sent
        // either.
        if (!preferences.isAnalyticsEnabled.get()) {
            // Reported with the types the event would have gone to, then the task ends without
            // touching any service.
            messageHandler.reportInfo("Analytics is off, $eventName not sent", sendTo)
            return@enqueue
        }
        // Each interceptor gets the previous one's output: with interceptors A then B, B.intercept
        // receives what A returned, and A receives Event(eventName, params). An interceptor that
        // throws ends this task, the consumer logs the failure and no service gets the event.
        val event = interceptors.fold(EventInterceptor.Event(eventName, params)) { event, interceptor ->
            interceptor.intercept(this, event)
        }
        // The pretty log sees the event after interception, with the same name and params the
        // services get.
        logging?.trackEvent(event.name, event.params)
        // sendTo defaults to AnalyticsType.Scope.productTypes; a type absent from services sends
        // nothing.
        forEachService(sendTo) { it.trackEvent(event.name, event.params) }
    }

    /**
     * Pairs become a map, and a duplicate key keeps its last value: ("a" to 1, "a" to 2) sends
     * a=2.
     */
    fun trackEvent(eventName: String, vararg params: Pair<String, Any?>) = trackEvent(eventName, mapOf(*params))

    fun track(
        event: String,
        data: Map<String, Any?> = emptyMap(),
        sendTo: Set<AnalyticsType> = AnalyticsType.Scope.productTypes,
    ) = trackEvent(event, data, sendTo)

    fun trackTo(type: AnalyticsType, eventName: String, params: Map<String, Any?>) =
        trackEvent(eventName, params, setOf(type))

    /**
     * Keys are turned into text with toString, so a null key becomes "null", and two keys with the
     * same text collapse to the last one.
     */
    fun sendEvent(eventName: String, params: Map<*, *>, types: Set<AnalyticsType>) =
        trackEvent(eventName, params.mapKeys { it.key.toString() }, types)

    fun logEvent(eventName: String, params: Map<String, Any?>?) = trackEvent(eventName, params)

    @JvmName("logEventWithPairs")
    fun logEvent(eventName: String, vararg params: Pair<String, Any?>) = trackEvent(eventName, mapOf(*params))

    fun logEventWithParams(eventName: String, vararg params: Pair<String, Any?>) =
        trackEvent(eventName, mapOf(*params))

    /** Sends "<push>__push__open" when the user opens a notification. */
    fun trackPushOpen(push: String) = trackEvent("${push}__push__open", null)

    /**
     * Same queue and consent check as trackEvent, but the params skip the interceptors.
     */
    fun setUserProperties(
        sendTo: Set<AnalyticsType>,
        params: Map<String, Any?>,
    ) = enqueue {
        // Dropped without any message, unlike events.
        if (!preferences.isAnalyticsEnabled.get()) return@enqueue
        logging?.setUserProperties(params)
        forEachService(sendTo) { it.setUserProperties(params) }
    }

    fun setUserProperties(params: Map<String, Any?>) =
        setUserProperties(AnalyticsType.Scope.productTypes, params)

    fun setUserProperties(vararg params: Pair<String, Any?>) = setUserProperties(mapOf(*params))

    fun setUserProperty(constantProp: Pair<String, Any?>) = setUserProperties(constantProp)

    fun getUserId(): String? = userId

    /**
     * The field is set at once, so getUserId returns the new id before the queued task runs, even
     * when consent is off.
     */
    fun setUserId(userId: String) {
        this.userId = userId
        enqueue {
            if (!preferences.isAnalyticsEnabled.get()) return@enqueue
            logging?.setUserId(userId)
            // Goes to every AnalyticsType, not to a chosen set.
            forEachService(AnalyticsType.entries.toSet()) { it.setUserId(userId) }
        }
    }

    fun resetUser() {
        userId = null
        // No consent check: the reset reaches every service even with analytics off.
        enqueue {
            logging?.resetUserId()
            forEachService(AnalyticsType.entries.toSet()) { it.resetUserId() }
        }
    }

    /** Reads the consent setting; blocks the calling thread. */
    fun isEnabled(): Boolean = preferences.isAnalyticsEnabled.blockingGet()

    /**
     * Runs block on the manager's scope, on Dispatchers.Default and outside the queue's ordering;
     * failures go to the scope's handler.
     */
    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    private fun enqueue(task: suspend () -> Unit) {
        // The result is ignored. On an unlimited channel a send can fail only once the channel is
        // closed, and nothing in this class closes it.
        queue.trySend(task)
    }

    private fun forEachService(types: Set<AnalyticsType>, action: (Analytics) -> Unit) {
        // Types are visited in the set's iteration order, and services in list order.
        types.forEach { type ->
            services[type].orEmpty().forEach { service ->
                try {
                    // Catching per service means a throwing service is reported under its type and
                    // the loop moves on to the next one.
                    action(service)
                } catch (e: Exception) {
                    // simpleName names the wrapper class in the report, for example
                    // FacebookAnalytics.
                    messageHandler.reportAnalyticsError(type, "${service.javaClass.simpleName} failed", e)
                }
            }
        }
    }

    private fun onMessage(message: Message) {
        // Info goes to debug. Both error kinds go to error, EventError without a throwable.
        when (message) {
            is Message.Info -> logger.debug(logsConfig.logTag, message.message)
            is Message.AnalyticsError -> logger.error(logsConfig.logTag, message.message, message.error)
            is Message.EventError -> logger.error(logsConfig.logTag, message.message, null)
        }
    }
}
