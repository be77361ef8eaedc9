/*
 * Onboarding screen where the user types a name: edits flow from the text field into the view
 * model's user state, and the observed user drives the Continue button and the error label. The
 * text field listeners are attached in onResume and removed in onPause. Typing therefore only
 * reaches the state while the screen is resumed, and the keyboard's Done key presses Continue when
 * it is enabled.
 */
package tech.torravel.walkfit.ui.onboarding.name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import tech.torravel.fitapps_core_android.extention.showKeyboard
import com.fitness.core.utils.SimpleTextWatcher
import tech.torravel.walkfit.databinding.FragmentObNameABinding
import tech.torravel.walkfit.ui.common.ViewBindingFragment
import m.g0.o.b.x0.m.p1.X0

class NameAFragment : ViewBindingFragment<FragmentObNameABinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Skips the write when the typed text already equals the current user name, so text that
     * matches the stored name does not push a duplicate copy.
     */
    private val textWatcher = object : SimpleTextWatcher() {

        override fun onTextChanged(
            sequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            val name = sequence?.toString()
            if (name != viewModel.user.value?.name) {
                viewModel.userState.value = viewModel.user.value?.copy(name = name)
            }
        }
    }

    /**
     * Done is consumed even while Continue is disabled, so the key does nothing then; any other
     * action returns false and keeps its default handling.
     */
    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding.btnContinue.isEnabled) {
                binding.btnContinue.callOnClick()
            }
            return@OnEditorActionListener true
        }
        return@OnEditorActionListener false
    }

    override fun onPause() {
        super.onPause()

        binding.editName.removeTextChangedListener(textWatcher)
        binding.editName.setOnEditorActionListener(null)
    }

    override fun onResume() {
        super.onResume()

        binding.editName.addTextChangedListener(textWatcher)
        binding.editName.setOnEditorActionListener(editorActionListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showKeyboard(binding.editName)

        viewModel.user.X0(viewLifecycleOwner) { user ->
            binding.editName.setText(user.name)
            // Puts the cursor after the restored name instead of at the start.
            binding.editName.setSelection(binding.editName.length())
        }

        viewModel.user.observe(viewLifecycleOwner) { user ->
            val isNameValid = user.name?.length ?: 0 >= 2
            binding.btnContinue.isEnabled = isNameValid

            // don't show error if user left screen clean
            if (user.name != null) {
                binding.txtError.isVisible = !isNameValid
            }
        }
    }

    override fun createViewBinding(container: ViewGroup?): FragmentObNameABinding {
        // The binding is created through its static inflate methods, looked up by name
        val binding = if (container == null) {
            FragmentObNameABinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater)
        } else {
            FragmentObNameABinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, layoutInflater, container, false)
        }
        return binding as FragmentObNameABinding
    }
}
