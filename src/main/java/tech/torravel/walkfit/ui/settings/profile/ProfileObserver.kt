/*
 * Serves as the observer for two of ProfileFragment's LiveData streams, with the int mode choosing
 * what a change does. Each change reads the fragment's binding and context, so it must only fire
 * while the fragment's view exists, which observing with viewLifecycleOwner provides.
 */
package tech.torravel.walkfit.ui.settings.profile

import android.view.View
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.walkfit.weightloss.steptracker.pedometer.R

// Mode 0 toggles the progress layout, mode 1 reports the result of a data download request
class ProfileObserver(
    private val mode: Int,
    private val fragment: ProfileFragment,
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                fragment.binding.progressLayout.visibility =
                    if (data as Boolean) View.VISIBLE else View.GONE
            }
            1 -> {
                // This bare cast smart-casts data to Boolean for the if below; a null or
                // non-Boolean value throws here.
                data as Boolean
                val stringRes = R.string.action_ok
                if (data) {
                    MaterialDialog(fragment.requireContext()).apply {
                        title(R.string.dlg_download_request_sent_successfully)
                        message(R.string.dlg_download_request_sent_successfully_desc)
                        positiveButton(stringRes)
                    }.show()
                } else {
                    MaterialDialog(fragment.requireContext()).apply {
                        title(R.string.dlg_download_request_sent_failed)
                        message(R.string.dlg_download_request_sent_failed_desc)
                        positiveButton(stringRes)
                    }.show()
                }
            }
            else -> throw NullPointerException()
        }
    }
}
