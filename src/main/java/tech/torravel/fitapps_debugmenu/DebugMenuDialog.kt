/*
 * A bottom sheet that lists the debug sections available in the current context. Each section gets
 * a collapsible block, and the block's open or closed state is written to the debug prefs whenever
 * it changes. The element views are built in coroutines tied to the view's lifecycle.
 */
package tech.torravel.fitapps_debugmenu

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager
import tech.torravel.fitapps_debugmenu.databinding.DialogDebugMenuBinding
import tech.torravel.fitapps_debugmenu.sections.base.DebugSection
import tech.torravel.fitapps_debugmenu.sections.base.buildElements
import tech.torravel.fitapps_debugmenu.widget.ExpandableView

/**
 * The debug menu: one collapsible block per available section, holding the section's element
 * views. Whether a block is open is kept per section key in the debug prefs.
 */
class DebugMenuDialog(private val sections: List<DebugSection>) : BottomSheetDialogFragment() {

    /**
     * Lazy, because requireContext only works once the fragment is attached.
     */
    val prefsManager by lazy { DebugPrefsManager(requireContext()) }

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    var viewBinding: ViewBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(DialogShowListener(0, this)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogDebugMenuBinding.inflate(inflater, container, false)
        viewBinding = binding
        binding.imgClose.setOnClickListener { dismiss() }
        val context = requireContext()
        // Sections whose isAvailable returns false get no block at all.
        sections.filter { it.isAvailable(context) }.forEach { section ->
            val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val block = ExpandableView(context, section.title, content) {}
            block.setOnStateChanged { isExpanded ->
                prefsManager.prefs.edit().putBoolean("is_%s_expanded".format(section.getKey()), isExpanded).apply()
            }
            // The key "steps" is stored as "is_steps_expanded". With no stored value the block
            // starts collapsed. When it was open, the content is shown and the arrow is turned 180
            // degrees.
            if (prefsManager.prefs.getBoolean("is_%s_expanded".format(section.getKey()), false)) {
                content.visibility = View.VISIBLE
                block.arrowView.rotation = 180f
            }
            binding.llFlagsContent.addView(block)
            // The block is added right away and fills once buildElements returns. The coroutine is
            // cancelled with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                section.buildElements(context).forEach { element ->
                    content.addView(element.createView(context, viewLifecycleOwner.lifecycleScope))
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Dropped before super, so the destroyed view hierarchy is not kept.
        viewBinding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "DebugMenuDialog"
    }
}
