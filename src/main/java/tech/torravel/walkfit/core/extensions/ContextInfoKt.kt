package tech.torravel.walkfit.core.extensions

import android.content.Context
import android.content.res.Configuration

/** True in a debuggable build of the app, as [isDebug]. */
fun Context.dataClientValue(): Boolean = isDebug()

/** True on a large screen (the large and extra-large size classes). */
val Context.isTablet: Boolean
    get() = (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
        Configuration.SCREENLAYOUT_SIZE_LARGE
