/*
 * Keeps only the application context of the given context, not the context itself.
 */
package tech.torravel.fitapps_watch.utils

import android.content.Context

class DebugUtils(context: Context) {
    val appContext: Context = context.applicationContext
}
