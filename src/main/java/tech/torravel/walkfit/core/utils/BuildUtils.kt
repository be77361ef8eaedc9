/*
 * Reads the installed app's version name and keeps the application context for injected users.
 */
package tech.torravel.walkfit.core.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class BuildUtils @Inject constructor(@ApplicationContext context: Context) {

    companion object {
        /**
         * Returns build's version name
         */
        fun getAppVersionName(context: Context): String {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // Keeps only the part before the first hyphen, so 1.2.3-beta gives 1.2.3. A null
            // version name gives an empty string.
            return (packageInfo.versionName ?: "").split("-").first()
        }
    }

    val appContext = context.applicationContext
}
