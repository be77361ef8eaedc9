/*
 * Opens a mail draft to support from any Context, with the user id and platform key placed after
 * two blank lines of body text.
 */
package tech.torravel.walkfit.core_android.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import tech.torravel.walkfit.core.model.Platform
import tech.torravel.walkfit.core_android.model.ThirdPartyApplication

private const val SUPPORT_EMAIL = "support@app.example"

fun Context.isApplicationInstalled(app: ThirdPartyApplication): Boolean = isAppInstalled(app)

/** Opens a mail app with a message to support that names the user and platform. */
fun Context.openMailClient(userId: Long, platform: Platform?) {
    // SENDTO with a mailto URI is handled only by mail apps.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", SUPPORT_EMAIL, null))
        .putExtra(Intent.EXTRA_TEXT, "\n\nUser ID: $userId\nPlatform: ${platform?.key.orEmpty()}")
    try {
        // NEW_TASK permits starting from a non-activity context; without a mail app, nothing
        // opens.
        startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (_: ActivityNotFoundException) {
    }
}

fun Context.openEmailClient(userId: Long, platform: Platform?) = openMailClient(userId, platform)
