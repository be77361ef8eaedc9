// Stand-in for androidx.mediarouter:mediarouter (not served): MediaRouteChooserDialog. No media
// route provider runs here (the Cast framework is not rebuilt), so the dialog lists no devices.
package androidx.mediarouter.app

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.mediarouter.media.MediaRouteSelector

open class MediaRouteChooserDialog @JvmOverloads constructor(context: Context, theme: Int = 0) :
    AppCompatDialog(context, theme) {

    /** Only routes matching these categories would be listed. */
    var routeSelector: MediaRouteSelector = MediaRouteSelector.EMPTY

    init {
        setTitle("Cast to")
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        setContentView(TextView(context).apply {
            text = "No devices available"
            setPadding(padding, padding, padding, padding)
        })
    }
}
