/*
 * Handles the server reply to an upload of instrument reports and clears the reports only when the
 * request succeeded. onCompleted first checks that the response has no error and that its JSON
 * body carries success set to true. Only then does it call clear on each report in the list given
 * at construction.
 */
package instrument

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException

/**
 * kind picks the branch in onCompleted, and validReports are the items passed to
 * cleared (their files deleted) when the response qualifies.
 */
class ReportResponseCallback(val kind: Int,
                             val validReports: List<InstrumentData>) :
    GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        // Kind 0 runs under the crash shield of ANRHandler; every other kind runs unguarded.
        when (kind) {
            0 -> {
                val enabled = ANRHandler
                // If ANRHandler is already marked as crashing, the whole callback is skipped and
                // no report is cleared.
                if (!CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                    try {
                        try {
                            // getBoolean throws JSONException when success is missing or not a
                            // boolean, and that is swallowed; a null jsonObject gives null, not
                            // true; either way every report stays.
                            if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                                for (report in validReports) {
                                    report.clear()
                                }
                            }
                        } catch (e: JSONException) {
                        }
                        return
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, ANRHandler::class.java)
                    }
                }
            }
            else -> {
                try {
                    if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                        for (report in validReports) {
                            report.clear()
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
