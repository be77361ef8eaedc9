package tech.torravel.fitapps_analytics.analytics.implementation

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import tech.torravel.fitapps_analytics.analytics.Analytics

/**
 * Sends events, user properties and the user id to Firebase Analytics.
 */
class FirebaseEventAnalytics(private val context: Context) : Analytics {

    /** Taken on first use, so a missing Firebase setup fails that call, not the construction. */
    private val firebase by lazy { FirebaseAnalytics.getInstance(context) }

    override fun trackEvent(event: String, params: Map<*, *>?) =
        firebase.logEvent(event, params?.toBundle())

    /**
     * Firebase keeps user properties as text; a null value clears the property.
     */
    override fun setUserProperties(params: Map<*, *>) = params.forEach { (key, value) ->
        firebase.setUserProperty(key.toString(), value?.toString())
    }

    override fun setUserId(userId: String) = firebase.setUserId(userId)

    override fun resetUserId() = firebase.setUserId(null)

    override fun flush() = Unit
}

/**
 * Numbers go in as long or double, as Firebase and Facebook read them; null values are left out
 * and anything else goes in as text.
 */
internal fun Map<*, *>.toBundle(): Bundle = Bundle().also { bundle ->
    forEach { (key, value) ->
        val name = key.toString()
        when (value) {
            null -> Unit
            is Int -> bundle.putLong(name, value.toLong())
            is Long -> bundle.putLong(name, value)
            is Float -> bundle.putDouble(name, value.toDouble())
            is Double -> bundle.putDouble(name, value)
            else -> bundle.putString(name, value.toString())
        }
    }
}
