/*
 * Activity result contract that turns a local PDF file into a system chooser for sending or
 * opening it. The file is exposed through a FileProvider content URI, with read permission granted
 * to the receiving app. Besides the send targets, the chooser offers an ACTION_VIEW entry, and a
 * broadcast to ShareReceiver is registered to learn which target was picked. The result comes back
 * unchanged as an ActivityResult.
 */
package tech.torravel.walkfit.ui.settings.guide_preview

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File
import tech.torravel.fitapps_core_android.receiver.ShareReceiver

class SharePdfContract : ActivityResultContract<File, ActivityResult>() {
    override fun createIntent(context: Context, input: File): Intent {
        // The authority must match a FileProvider declared as the package name plus
        // .file_provider, and the file must lie in a path that provider exposes, or getUriForFile
        // throws.
        val contentUri = FileProvider.getUriForFile(
            context, "${context.packageName}.file_provider", input
        )

        // FLAG_UPDATE_CURRENT reuses the single PendingIntent for request code 405 on every
        // launch. FLAG_IMMUTABLE is required for PendingIntents on current Android versions.
        val viewIntent = PendingIntent.getBroadcast(
            context,
            REQUEST_CODE_SHARE_PDF_LAUNCH,
            Intent(context, ShareReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return Intent.createChooser(
            Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_STREAM, contentUri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "application/pdf"
            },
            input.name,
            viewIntent.intentSender
        ).also {
            // EXTRA_INITIAL_INTENTS places the view intent first in the chooser, so the user can
            // open the PDF instead of sending it.
            it.putExtra(
                Intent.EXTRA_INITIAL_INTENTS, listOf(
                    Intent(Intent.ACTION_VIEW).apply {
                        putExtra(Intent.EXTRA_STREAM, contentUri)
                        setDataAndType(contentUri, "application/pdf")
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                ).toTypedArray()
            )
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)

    companion object {
        private const val REQUEST_CODE_SHARE_PDF_LAUNCH = 405
    }
}
