/*
 * Offers buttons that copy the Firebase messaging and installations tokens to the clipboard. The
 * constructor requires at least one of the two view models, and setUp adds a button for each one
 * that is non-null. A tap fetches the token on an IO coroutine through
 * addCopyTokenToClipboardCoroutine. That function puts the token on the clipboard, logs it and
 * then shows a toast on the main thread.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core_android.extention.showToast
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder
import tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel

class FirebaseSection(
    messagingModel: DebugMenuViewModel?,
    installationsModel: DebugMenuViewModel?,
) : Section(
    key = "firebase",
    title = "Firebase",
) {
    private val messagingModel: DebugMenuViewModel?
    private val installationsModel: DebugMenuViewModel?

    init {
        // Throws IllegalArgumentException when both are null, so a section with no buttons cannot
        // be built.
        require(messagingModel != null || installationsModel != null) { "At least one of the features should be enabled" }
        this.messagingModel = messagingModel
        this.installationsModel = installationsModel
    }

    private fun addCopyTokenToClipboard(
        builder: SectionBuilder,
        context: Context,
        tokenName: String,
        getToken: suspend () -> String,
    ) {
        // Each button's click lambda captures its own variable, so a tap cancels only that
        // button's previous copy.
        var copyJob: Job? = null
        builder.addButton(
            text = "Copy $tokenName token",
            onClick = {
                // A new tap replaces a copy that is still running
                copyJob?.cancel()
                copyJob = CoroutineScope(Dispatchers.IO).launch {
                    addCopyTokenToClipboardCoroutine(getToken, context, tokenName)
                }
            }
        )
    }

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        messagingModel?.let { this.addCopyTokenToClipboard(builder, context, "Messaging") { messagingModel.getMessagingToken() } }
        installationsModel?.let { this.addCopyTokenToClipboard(builder, context, "Installations") { installationsModel.getInstallationsToken() } }
    }

    interface FirebaseMessagingActions
    interface FirebaseInstallationsActions
}

/**
 * Fetches the token, copies it to the clipboard, logs it and tells the user with a toast.
 */
internal suspend fun addCopyTokenToClipboardCoroutine(getToken: suspend () -> String, context: Context, tokenName: String) {
    val token = getToken()
    // The safe call below handles a null manager; in that case the token is still logged and the
    // toast still shown.
    val clipboardManager = context.getSystemService(ClipboardManager::class.java)
    val clipData = ClipData.newPlainText("Firebase $tokenName Token", token)
    clipboardManager?.setPrimaryClip(clipData)
    Log.i("TorraVel", "Firebase $tokenName Token: $token")
    // The toast is switched to the main thread because the button launches this on Dispatchers.IO.
    withContext(Dispatchers.Main) {
        context.showToast("Firebase $tokenName Token copied ot Clipboard")
    }
}
