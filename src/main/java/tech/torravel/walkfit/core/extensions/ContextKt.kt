package tech.torravel.walkfit.core.extensions

import android.content.Context
import android.content.pm.ApplicationInfo

/** True in a debuggable build of the app. */
fun Context.isDebug(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
