/*
 * Gives injected classes the app's package name, read from the application context each time the
 * property is read.
 */
package tech.torravel.walkfit.core.provider

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PackageNameProvider @Inject constructor(@ApplicationContext private val context: Context) {

    /** This app's own package name. */
    val packageName: String
        get() = context.packageName
}
