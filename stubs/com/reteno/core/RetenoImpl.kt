// Stand-in for com.reteno:reteno-core (not served): RetenoImpl, the client the Application creates.
// Reteno's server is not rebuilt, so the client keeps what it is given in memory: the current
// user and the events and screens logged, newest last.
package com.reteno.core

import android.app.Application
import com.reteno.core.domain.model.event.Event
import com.reteno.core.domain.model.user.User
import com.reteno.core.domain.model.user.UserAttributesAnonymous

class RetenoImpl @JvmOverloads constructor(
    val application: Application,
    val accessKey: String = "",
) : Reteno {
    var externalUserId: String? = null
        private set
    var user: User? = null
        private set
    var anonymousUserAttributes: UserAttributesAnonymous? = null
        private set
    val events: MutableList<Event> = java.util.Collections.synchronizedList(mutableListOf())
    val screens: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    var pushPermissionGranted: Boolean? = null
        private set

    @Synchronized
    override fun setUserAttributes(externalUserId: String, user: User?) {
        this.externalUserId = externalUserId
        this.user = user
    }

    @Synchronized
    override fun setAnonymousUserAttributes(userAttributes: UserAttributesAnonymous) {
        anonymousUserAttributes = userAttributes
    }

    override fun logEvent(event: Event) {
        events += event
    }

    override fun logScreen(screenName: String) {
        screens += screenName
    }

    override fun updatePushPermissionStatus() {
        pushPermissionGranted = androidx.core.app.NotificationManagerCompat.from(application).areNotificationsEnabled()
    }
}
