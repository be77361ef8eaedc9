/*
 * Shows a screen telling the user to check their inbox, with the message filled from the email
 * passed in the fragment arguments. The close button pops this screen off the navigation back
 * stack.
 */
package tech.torravel.walkfit.ui.payment.guides.check_email

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseFragment
import tech.torravel.walkfit.databinding.FragmentGuidesCheckEmailBinding
import com.walkfit.weightloss.steptracker.pedometer.R

class GuidesCheckEmailFragment : BaseFragment<FragmentGuidesCheckEmailBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            btnClose.setOnClickListener {
                findNavController().popBackStack()
            }
            // requireArguments throws if the fragment was opened without arguments. A missing
            // "email" key gives null, which the string format prints as "null".
            val email = requireArguments().getString("email")
            txtCheckInbox.text = getString(R.string.guides_email_check_inbox, email)
        }
    }

    override fun inflate(container: ViewGroup?): FragmentGuidesCheckEmailBinding {
        return FragmentGuidesCheckEmailBinding.inflate(layoutInflater, container, false)
    }
}
