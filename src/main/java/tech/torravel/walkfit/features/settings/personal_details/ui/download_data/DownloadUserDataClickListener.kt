/*
 * Routes a click from one of the download-data dialog's controls to the branch picked by the
 * integer passed at construction. Branch 0 reads the typed e-mail and either hands it to the
 * dialog's view model for export or reveals the error label with a fade. Branch 1 records a cancel
 * event, then dismisses. Any other value empties the input.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.download_data

import android.view.View
import androidx.transition.Fade
import tech.torravel.fitapps_core.extention.isValidEmail
import tech.torravel.fitapps_core_android.extention.changeProps

class DownloadUserDataClickListener(
    private val dialog: DownloadUserDataDialog,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Send: request the data export, or show the error for an invalid e-mail
            0 -> {
                dialog.apply {
                    binding.apply {
                        val text = editEmail.text.toString()
                        // Only an address passing this check reaches the view model. Nothing here
                        // hides the error label again after a later valid entry.
                        if (text.isValidEmail()) {
                            viewModel.downloadPersonalData(text)
                        } else {
                            // The fade is applied before the visibility change so that the label's
                            // appearance is animated.
                            root.changeProps(transition = Fade())
                            tvEmailError.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Cancel
            1 -> {
                dialog.apply {
                    trackDownloadComplete("cancel")
                    dismiss()
                }
            }

            // Clear the input
            else -> {
                dialog.binding.apply {
                    // Setting null leaves the field empty.
                    editEmail.text = null
                }
            }
        }
    }

}
