/*
 * Shows a disconnect confirmation screen that reports the user's choice back to the previous
 * screen. Cancel only pops the back stack. Disconnect first posts a fragment result under
 * REQUEST_KEY with DISCONNECT_FLAG set to true, then pops. The view binding is created by
 * reflection on the generated binding class's static inflate methods.
 */
package tech.torravel.walkfit.ui.settings.fitbit.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import tech.torravel.walkfit.databinding.FragmentDisconnectFitbitBinding
import tech.torravel.walkfit.presentation.base.BaseBindingFragment

class DisconnectFitbitBottomSheetDialog: BaseBindingFragment<FragmentDisconnectFitbitBinding>(){

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonCancel.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.buttonDisconnect.setOnClickListener {
            // The result is set before popping, so the listener gets it when it is next started;
            // Cancel sends no result at all.
            setFragmentResult(REQUEST_KEY, bundleOf(DISCONNECT_FLAG to true))
            findNavController().popBackStack()
        }
    }

    override fun createBinding(container: ViewGroup?): ViewBinding {
        val inflater = layoutInflater
        // Inflates the binding through its static factory methods
        val binding = if (container == null) {
            FragmentDisconnectFitbitBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            FragmentDisconnectFitbitBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        return binding as FragmentDisconnectFitbitBinding
    }

    companion object {
        /**
         * Receivers must use these same keys to read the result.
         */
        const val REQUEST_KEY = "disconnect_fitbit"
        const val DISCONNECT_FLAG = "is_need_to_disconnect"
    }

}
