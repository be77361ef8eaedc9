package tech.torravel.fitapps_analytics.analytics.implementation

import android.content.Context
import com.facebook.appevents.AppEventsLogger
import tech.torravel.fitapps_analytics.analytics.Analytics

/**
 * Sends events and the user id to Facebook app events.
 */
class FacebookAnalytics(private val context: Context) : Analytics {

    /** Made on first use, so a Facebook SDK that is not set up fails that call, not the construction. */
    private val logger by lazy { AppEventsLogger.newLogger(context) }

    override fun trackEvent(event: String, params: Map<*, *>?) =
        logger.logEvent(event, params?.toBundle())

    /**
     * Facebook app events keep no user properties.
     */
    override fun setUserProperties(params: Map<*, *>) = Unit

    override fun setUserId(userId: String) = AppEventsLogger.setUserID(userId)

    override fun resetUserId() = AppEventsLogger.clearUserID()

    override fun flush() = logger.flush()
}
