package tech.torravel.walkfit.ui.payment.guides.check_email

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseFragment
import tech.torravel.walkfit.databinding.FragmentGuidesCheckEmailBinding
import tech.torravel.walkfit.ui.onboarding.OnBoardingViewModel
import vg.ViewBindingInflater
import com.walkfit.weightloss.steptracker.pedometer.R

class GuidesCheckEmailFragment : BaseFragment<FragmentGuidesCheckEmailBinding>(),
    ViewBindingInflater<FragmentGuidesCheckEmailBinding> {

    /**
     * Shared with the host activity, so the close request reaches whatever observes this view
     * model at activity level.
     */
    private val viewModel: OnBoardingViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            btnClose.setOnClickListener {
                viewModel.triggerPaymentClose(false)
            }
            // requireArguments throws if the fragment has no arguments bundle; a missing "email"
            // key passes null into the format string.
            val email = requireArguments().getString("email")
            txtCheckInbox.text = getString(R.string.guides_email_check_inbox, email)
        }
    }

    override fun inflate(container: ViewGroup?): FragmentGuidesCheckEmailBinding {
        return FragmentGuidesCheckEmailBinding.inflate(layoutInflater, container, false)
    }
}
