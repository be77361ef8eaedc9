/*
 * Context helpers: one checks by package lookup whether another app is installed, and the other
 * opens the Play Store subscriptions page, optionally for one subscription.
 */
package tech.torravel.walkfit.core_android.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import tech.torravel.walkfit.core_android.model.ThirdPartyApplication

inline fun Context.isAppInstalled(app: ThirdPartyApplication): Boolean {
    return try {
        // Below API 33 the deprecated int-flags overload is used; newer versions take
        // PackageInfoFlags.
        if (33 > Build.VERSION.SDK_INT) {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(app.key, 0)
        } else {
            packageManager.getPackageInfo(app.key, PackageManager.PackageInfoFlags.of(0))
        }
        true
    } catch (_: PackageManager.NameNotFoundException) {
        false
    }
}

fun Context.openSubscriptions(sku: String?) {
    val playStoreUri = Uri.parse("https://play.google.com/store/account/subscriptions")
    // A null or blank sku opens the whole list; otherwise sku and this app's package name are
    // added as query parameters.
    val uri = if (sku.isNullOrBlank()) {
        playStoreUri
    } else {
        playStoreUri.buildUpon()
            .appendQueryParameter("sku", sku)
            .appendQueryParameter("package", this.packageName)
            .build()
    }

    startActivity(Intent(Intent.ACTION_VIEW, uri), null)
}
