/*
 * Fills a section with the app's label, its version name followed by its version code in
 * parentheses, and its package name. All of these are read from the PackageManager for the
 * context's own package.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import android.os.Build
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder

class AppInfoSection(
    key: String,
    title: String,
) : Section(
    key = key,
    title = title
) {

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        builder.addInfo("Name", context.applicationInfo.loadLabel(context.packageManager).toString())
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // API 28 and newer show longVersionCode; older releases fall back to the int versionCode.
        builder.addInfo("Version", "$versionName (${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        }})")
        builder.addInfo("Package Name", context.packageName)
    }


    companion object Companion
}
