/*
 * Consumes the key-up of Back on a dialog by forwarding it to the dialog's back dispatcher, if it
 * is a ComponentDialog.
 */
package tech.torravel.walkfit.features.legal.ui

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.activity.ComponentDialog

internal class ConsentBackKeyListener(private val fragment: ConsentLegalBottomSheet) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // Routed through the dialog's back dispatcher, so the sheet's BackHandler decides.
            (dialog as? ComponentDialog)?.onBackPressedDispatcher?.onBackPressed()
            return true
        }
        // Any other key, and the key-down of Back, is left unconsumed for the dialog's default
        // handling.
        return false
    }
}
