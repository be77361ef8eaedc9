/*
 * Every session callback here has an empty body returning Unit, so a subclass that skips a
 * callback leaves that session event as a no-op and still satisfies the listener interface.
 */
package tech.torravel.walkfit.chromecast.utils

import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener

// Implementation of [SessionManagerListener] that allow you
// to override only some of the methods
abstract class SessionManagerCallback : SessionManagerListener<Session> {
    override fun onSessionStarting(session: Session) = Unit
    override fun onSessionStarted(session: Session, sessionId: String) = Unit
    /**
     * Failure callbacks pass an integer error code, which these empty defaults drop.
     */
    override fun onSessionStartFailed(session: Session, error: Int) = Unit
    override fun onSessionResuming(session: Session, sessionId: String) = Unit
    override fun onSessionResumed(session: Session, wasSuspended: Boolean) = Unit
    override fun onSessionResumeFailed(session: Session, error: Int) = Unit
    override fun onSessionEnding(session: Session) = Unit
    override fun onSessionEnded(session: Session, error: Int) = Unit
    /**
     * Suspension passes a reason code rather than an error, and it is dropped too.
     */
    override fun onSessionSuspended(session: Session, reason: Int) = Unit
}
