package tech.torravel.fitapps_dialog.alert

import android.widget.TextView

/**
 * What an AlertBottomDialog shows: spacing from the theme, texts, buttons and their tint.
 */
class Config(
    val gap: Int,
    val contentTopMargin: Int,
    val messageTopMargin: Int,
    val titleTopPadding: Int,
    val horizontalMargin: Int,
    var orientation: AlertBottomDialog.Orientation,
) {
    var cancelable: Boolean = true
    var title: TextField? = null
    var message: TextField? = null
    var positiveButton: Button? = null
    var negativeButton: Button? = null
    var positiveTinted: Boolean = false
    var negativeTinted: Boolean = false

    class TextField(val text: CharSequence?, val customize: ((TextView) -> Unit)?)

    class Button(
        val text: CharSequence,
        val dismissOnClick: Boolean,
        val clickListener: ((AlertBottomDialog) -> Unit)?,
    ) {
        /**
         * The listener runs first; the dialog closes when there is none or dismissOnClick is set.
         */
        fun onClick(dialog: AlertBottomDialog) {
            clickListener?.invoke(dialog)
            if (clickListener == null || dismissOnClick) dialog.dismiss()
        }
    }
}
