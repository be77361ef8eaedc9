/*
 * Wraps the process-wide AppsFlyer instance as one Analytics service. Construction does three
 * things in order: it initialises the SDK with the dev key and conversion listener, subscribes the
 * optional deep link listener, then starts the session. Conversion results go only to the Callback
 * set at that moment, so results that arrive before setCallback are dropped. Events are logged
 * without their null-valued params. User properties and flush do nothing.
 */
package tech.torravel.fitapps_analytics.analytics.implementation

import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import tech.torravel.fitapps_analytics.analytics.Analytics

/**
 * Sends events to AppsFlyer and hands its conversion (install attribution) data to [Callback].
 * A [deepLinkListener] gets AppsFlyer's unified deep link result; it is subscribed before the SDK
 * starts, as AppsFlyer requires.
 */
class AppsflyerAnalytics(
    private val context: Context,
    devKey: String,
    deepLinkListener: DeepLinkListener? = null,
) : Analytics {

    interface Callback {
        fun onConversionDataListenerCalled(conversionData: Map<String, Any>?)

        fun onConversionDataFail(errorMessage: String?)
    }

    private val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()

    /**
     * Null until setCallback is called, and each call replaces the previous callback.
     */
    private var callback: Callback? = null

    private val conversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
            callback?.onConversionDataListenerCalled(conversionData)
        }

        override fun onConversionDataFail(errorMessage: String?) {
            callback?.onConversionDataFail(errorMessage)
        }

        // App-open attribution and attribution failures are ignored.
        override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) = Unit

        override fun onAttributionFailure(errorMessage: String?) = Unit
    }

    init {
        appsFlyer.init(devKey, conversionListener, context)
        deepLinkListener?.let { appsFlyer.subscribeForDeepLink(it) }
        setUp()
    }

    /** Starts (again) AppsFlyer's session, which carries the revenue of the purchase events. */
    fun setUp() = appsFlyer.start(context)

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Gives an empty string where getAppsFlyerId would give null.
     */
    fun getAppsFlyerUID(): String = appsFlyer.getAppsFlyerUID(context).orEmpty()

    fun getAppsFlyerId(): String? = appsFlyer.getAppsFlyerUID(context)

    fun getAppsflyerId(): String? = getAppsFlyerId()

    override fun trackEvent(event: String, params: Map<*, *>?) {
        // Keys become strings and null values are dropped, so ("plan" to "pro", "trial" to null)
        // sends only plan.
        val values = params.orEmpty().entries
            .filter { it.value != null }
            .associate { it.key.toString() to it.value!! }
        appsFlyer.logEvent(context, event, values)
    }

    /**
     * AppsFlyer keeps no user properties.
     */
    override fun setUserProperties(params: Map<*, *>) = Unit

    override fun setUserId(userId: String) = appsFlyer.setCustomerUserId(userId)

    override fun resetUserId() = appsFlyer.setCustomerUserId(null)

    override fun flush() = Unit
}
