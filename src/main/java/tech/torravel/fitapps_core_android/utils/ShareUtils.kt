package tech.torravel.fitapps_core_android.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares an image through the system chooser, or straight to the app [packageName] names. The
 * chosen target is reported to the receiver of the given intent (a ShareReceiver).
 */
object ShareUtils {

    fun shareImage(
        context: Context,
        bitmap: Bitmap? = null,
        receiverIntent: Intent? = null,
        packageName: String? = null,
        srcBitmap: Bitmap? = null,
        completionReceiver: Intent? = null,
    ) {
        val image = requireNotNull(bitmap ?: srcBitmap) { "Nothing to share" }
        val uri = saveToCache(context, image)
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (packageName != null) send.setPackage(packageName)
        val receiver = receiverIntent ?: completionReceiver
        val sender = receiver?.let {
            PendingIntent.getBroadcast(
                context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
            ).intentSender
        }
        val intent = if (packageName != null && send.resolveActivity(context.packageManager) != null) {
            send
        } else {
            send.setPackage(null)
            Intent.createChooser(send, null, sender)
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun share(context: Context, bitmap: Bitmap, receiverIntent: Intent?, packageName: String?) =
        shareImage(context, bitmap, receiverIntent, packageName)

    fun shareToAppsWith(context: Context, screenShot: Bitmap, intent: Intent?, packageName: String? = null) =
        shareImage(context, screenShot, intent, packageName)

    private fun saveToCache(context: Context, bitmap: Bitmap): Uri {
        val dir = File(context.cacheDir, "shared").apply { mkdirs() }
        val file = File(dir, "share.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }
}
