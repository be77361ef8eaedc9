/*
 * Concrete dialog created by show(): it holds the Config given to it, reports that Config through
 * getConfig(), and derives its fragment tag from the texts.
 */
package tech.torravel.fitapps_dialog.alert

import android.os.Bundle
import android.view.View

class AlertBottomDialogImpl : AlertBottomDialog() {

    internal lateinit var config: Config

    // Tag derived from the dialog texts, so that identical dialogs share one tag
    internal val dialogTag: String
        get() = if (!::config.isInitialized) {
            ""
        } else {
            // Example: title "Hi" and positive "OK", with the rest null, join to "Hi, null, OK,
            // null, null", whose hash string becomes the tag.
            listOf<CharSequence?>(
                config.title?.text,
                config.message?.text,
                config.positiveButton?.text,
                null,
                config.negativeButton?.text,
            ).joinToString().hashCode().toString()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restored instances are dismissed before super runs, because config is set only by show()
        // and would be uninitialized here.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getConfig(): Config {
        return config
    }

    companion object
}
