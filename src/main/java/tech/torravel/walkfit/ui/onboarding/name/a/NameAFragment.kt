/*
 * Lets the user enter a name during onboarding, with text flowing both ways between the field and
 * the view model state. Each edit is pushed to the view model. One state collector writes the
 * stored name back into the field only when they differ, and the other enables Continue and
 * toggles an error label. Listeners are attached in onResume and removed in onPause, so edits are
 * forwarded only while resumed. Both collectors run only while the view lifecycle is at least
 * STARTED.
 */
package tech.torravel.walkfit.ui.onboarding.name.a

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import namebase.BaseNameFragment
import namebase.NameEditorActionListener
import tech.torravel.walkfit.databinding.FragmentObNameABinding
import textwatcher.SimpleTextWatcher
import utils.ViewUtils

class NameAFragment : BaseNameFragment<FragmentObNameABinding>() {

    // The binding is created through the generated static inflate method.
    override fun createBinding(group: ViewGroup?): FragmentObNameABinding {
        val inflater = layoutInflater
        // Same reflective choice of inflate overload as other onboarding screens: one argument
        // without a parent, otherwise parent plus false.
        val inflated = if (group == null) {
            FragmentObNameABinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            FragmentObNameABinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, group, false)
        }
        return inflated as FragmentObNameABinding
    }

    private val textWatcher: SimpleTextWatcher =
        object : SimpleTextWatcher {
            // Sends the whole current text on every change; a null sequence is passed on as null.
            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                viewModel().onNameChanged(charSequence?.toString())
            }
        }

    private val editorActionListener = NameEditorActionListener(this)

    override fun onResume() {
        super.onResume()
        // Pairing this with removal in onPause keeps the same watcher from being registered twice
        // across resume cycles.
        binding!!.editName.addTextChangedListener(textWatcher)
        binding!!.editName.setOnEditorActionListener(editorActionListener)
    }

    override fun onPause() {
        super.onPause()
        binding!!.editName.removeTextChangedListener(textWatcher)
        binding!!.editName.setOnEditorActionListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.showKeyboard(this, binding!!.editName)

        val textOwner = viewLifecycleOwner
        val textFlow = viewModel()
            .state
            .flowWithLifecycle(textOwner.lifecycle, Lifecycle.State.STARTED)
        textOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            textFlow
                .distinctUntilChanged()
                .collect { profile ->
                    coroutineContext.ensureActive()
                    // A null name compares as empty, so an empty field with a null name is left
                    // alone. If the field shows "Al" and the state holds "Al", nothing is written,
                    // which keeps setText from firing the watcher and echoing the value back
                    // again.
                    if (binding!!.editName.text?.toString() != (profile.name ?: "")) {
                        binding!!.editName.setText(profile.name)
                        // After a programmatic setText, the cursor is moved to the end of the
                        // restored text.
                        binding!!.editName.setSelection(binding!!.editName.length())
                    }
                }
        }

        val validationOwner = viewLifecycleOwner
        val validationFlow = viewModel()
            .state
            .flowWithLifecycle(validationOwner.lifecycle, Lifecycle.State.STARTED)
        validationOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            validationFlow.collect { profile ->
                coroutineContext.ensureActive()
                // A null name counts as length 0. For example, "A" gives 1 and leaves Continue
                // disabled, while "Al" gives 2 and enables it.
                val enabled = (profile.name?.length ?: 0) >= 2
                binding!!.btnContinue.isEnabled = enabled

                // While the name is still null, the error label keeps whatever visibility it had;
                // only a non-null name shows or hides it.
                profile.name?.let {
                    binding!!.txtError.visibility = if (enabled) View.GONE else View.VISIBLE
                }
            }
        }
    }
}
