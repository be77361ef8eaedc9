/*
 * Serves as the completion callback of a Graph API request and, only when the response reports
 * success, clears either one InstrumentData or every ErrorReportData in a list; mode decides which
 * payload type data holds.
 */
package instrument.reports

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportData

import org.json.JSONException

/**
 * Callback for instrument report uploads.
 * 
 * Deletes the local report files once the server response
 * confirms a successful upload.
 *
 */
class InstrumentReportUploadCallback(
    val mode: Int,
    val data: Any?,
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        // Mode 0 requires data to be an InstrumentData, and any other mode requires an ArrayList
        // whose items are all ErrorReportData; otherwise the casts throw ClassCastException.
        val instrumentData = if (mode == MODE_INSTRUMENT_DATA) data as InstrumentData else null
        val errorReportData = if (mode == MODE_INSTRUMENT_DATA) null else data as ArrayList<*>
        try {
            // getBoolean throws JSONException when "success" is missing or not a boolean; the
            // catch below absorbs it and nothing is cleared.
            if (response.error == null &&
                response.jsonObject?.getBoolean("success") == true
            ) {
                if (instrumentData != null) {
                    instrumentData.clear()
                } else if (errorReportData != null) {
                    for (errorReport in errorReportData) {
                        (errorReport as ErrorReportData).clear()
                    }
                }
            }
        } catch (e: JSONException) {
            // swallow
        }
    }

    private companion object {
        private const val MODE_INSTRUMENT_DATA = 0
    }
}
