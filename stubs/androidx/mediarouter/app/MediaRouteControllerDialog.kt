// Stand-in for androidx.mediarouter:mediarouter (not served): MediaRouteControllerDialog, shown
// for a connected route; with no route provider here it offers only a button that closes it.
package androidx.mediarouter.app

import android.content.Context
import android.widget.Button
import androidx.appcompat.app.AppCompatDialog

open class MediaRouteControllerDialog @JvmOverloads constructor(context: Context, theme: Int = 0) :
    AppCompatDialog(context, theme) {

    init {
        setTitle("Cast")
        setContentView(Button(context).apply {
            text = "Stop casting"
            setOnClickListener { dismiss() }
        })
    }
}
