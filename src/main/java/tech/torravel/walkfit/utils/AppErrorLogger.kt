/*
 * Reports a throwable to the error backends named in the targets set. The Firebase target goes
 * through the global exception logger, and the Sentry target goes through Sentry with domain, tags
 * and extras added. An empty set reports nothing, and both targets can fire for one exception.
 */
package tech.torravel.walkfit.utils

import io.sentry.Sentry
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.core.utils.ErrorLogger

@Bound
class AppErrorLogger @Inject constructor() : ErrorLogger {

    override fun log(
        exception: Throwable,
        targets: Set<ErrorLogger.Target>,
        domain: ErrorLogger.Domain?,
        sentryTags: Map<String, Any?>?,
        sentryExtras: Map<String, Any?>?,
    ) {
        if (ErrorLogger.Target.Firebase in targets) {
            GlobalExceptionLogger.log(exception)
        }
        if (ErrorLogger.Target.Sentry in targets) {
            Sentry.captureException(exception) { scope ->
                // Attaches the domain, tags and extras to the reported event
                domain?.let { scope.setTag("domain", it.toString()) }
                // Each value is stringified with toString, so a null value is sent as the text
                // "null".
                sentryTags?.forEach { (key, value) -> scope.setTag(key, value.toString()) }
                sentryExtras?.forEach { (key, value) -> scope.setExtra(key, value.toString()) }
            }
        }
    }

}
