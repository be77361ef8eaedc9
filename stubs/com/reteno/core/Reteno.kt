// Stand-in for com.reteno:reteno-core (not served; Reteno's marketing service is not rebuilt):
// the Reteno client interface and the application hook that hands it out.
package com.reteno.core

import com.reteno.core.domain.model.event.Event
import com.reteno.core.domain.model.user.User
import com.reteno.core.domain.model.user.UserAttributesAnonymous

interface Reteno {
    fun setUserAttributes(externalUserId: String, user: User?)
    fun setAnonymousUserAttributes(userAttributes: UserAttributesAnonymous)
    fun logEvent(event: Event)
    fun logScreen(screenName: String)
    fun updatePushPermissionStatus()
}

/** Implemented by the Application class, which creates and owns the one Reteno instance. */
interface RetenoApplication {
    fun getRetenoInstance(): Reteno
}
