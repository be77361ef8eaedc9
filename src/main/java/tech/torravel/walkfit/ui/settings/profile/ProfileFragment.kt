/*
 * Shows the personal-details settings screen: a list of profile actions, a progress overlay, and
 * dialogs for deleting or downloading user data. onViewCreated sets things up in order: it logs
 * the screen open, binds the view model, sets up the toolbar and fills the list from the
 * ProfileItem values, then subscribes to three view-model LiveData streams. Clicking an item opens
 * a confirmation dialog with an input field, and the dialog's positive button runs that item's
 * action through a callback. When the user stream emits null, the fragment wipes local storage,
 * stops background work and the pedometer service, and relaunches the start activity.
 */
package tech.torravel.walkfit.ui.settings.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.input.getInputField
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import m.g0.o.b.x0.m.p1.c_2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.KoinContextHandler
import tech.torravel.fitapps_analytics.analytics.Analytics
import tech.torravel.common.viewmodel.ViewModelBinder
import tech.torravel.storage.local.LocalStorage
import tech.torravel.uikit.ToolbarUtils
import tech.torravel.walkfit.databinding.FragmentProfileBinding
import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseFragment
import tech.torravel.walkfit.ui.pedometer.PedometerService
import tech.torravel.walkfit.ui.settings.profile.adapter.ProfileAdapter
import tech.torravel.walkfit.ui.settings.profile.adapter.ProfileItem
import tech.torravel.walkfit.ui.start.StartActivity

class ProfileFragment : BaseFragment<FragmentProfileBinding>() {

    private val viewModel by viewModel<ProfileViewModel>()

    /**
     * Analytics tracker, resolved lazily from Koin on first use; the open and back-press events
     * both pass the same screen key.
     */
    private val settings by inject<Analytics>()

    /**
     * Without a parent the binding inflates standalone; with one it inflates against the container
     * without attaching, so layout params come from the parent while the fragment system attaches
     * the view.
     */
    override fun createBinding(container: ViewGroup?) =
        if (container == null) {
            FragmentProfileBinding.inflate(layoutInflater)
        } else {
            FragmentProfileBinding.inflate(layoutInflater, container, false)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settings.trackScreenOpen("personal_datails", null)

        ViewModelBinder.bind(this, viewModel)

        with(binding.appBar.toolbar) {
            ToolbarUtils.setupToolbar(
                fragment = this@ProfileFragment,
                toolbar = this,
                titleResId = R.string.settings_personal_details
            )
        }

        with(binding.recyclerView) {
            // The list shows every ProfileItem value in declaration order; each click builds a
            // fresh action and dialog, so no state carries over between openings.
            adapter = ProfileAdapter(ProfileItem.values().toList()) { item ->
                when (item) {
                    ProfileItem.DELETE_DATA -> {
                        val action = DeleteDataAction(this@ProfileFragment)
                        val dialog = MaterialDialog(requireContext())
                        dialog.title(R.string.dlg_delete_title)
                        dialog.customView(R.layout.dialog_delete_data, scrollable = true)
                        dialog.positiveButton(R.string.action_delete, click = DeleteDataCallback(action))
                        dialog.negativeButton(R.string.action_cancel)
                        // The confirm button stays disabled until the text watcher enables it
                        dialog.setActionButtonEnabled(WhichButton.POSITIVE, false)
                        dialog.getInputField().addTextChangedListener(DeleteTextWatcher(dialog))
                        // Keeps the keyboard shown whenever the dialog window has focus, so the
                        // user can type into the input field straight away.
                        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                        dialog.show()
                    }
                    ProfileItem.DOWNLOAD_DATA -> {
                        val action = DownloadDataAction(this@ProfileFragment)
                        val dialog = MaterialDialog(requireContext())
                        dialog.title(R.string.dlg_download_title)
                        dialog.customView(R.layout.dialog_download_data, scrollable = true)
                        dialog.positiveButton(R.string.action_send, click = SendDataCallback(action))
                        dialog.negativeButton(R.string.action_cancel)
                        // Same rule as the delete dialog: the send button starts disabled and only
                        // DownloadTextWatcher can turn it on.
                        dialog.setActionButtonEnabled(WhichButton.POSITIVE, false)
                        dialog.getInputField().addTextChangedListener(DownloadTextWatcher(dialog))
                        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                        dialog.show()
                    }
                }
            }

            val dividerItem =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            c_2.l1(dividerItem, requireContext(), R.drawable.divider_list)
            addItemDecoration(dividerItem)
        }

        // Mode 0 maps each Boolean emission to showing or hiding the progress layout.
        viewModel.isProgressVisible.observe(viewLifecycleOwner, ProfileObserver(0, this))

        viewModel.user.observe(viewLifecycleOwner) { res ->
            if (res == null) {
                // No user left: clear local data, cancel background work and restart from the start screen
                requireActivity().apply {
                    // The storage instance is fetched from the global Koin context because this
                    // block runs with the activity as receiver.
                    val localStorage = KoinContextHandler.get().get<LocalStorage>()
                    // GlobalScope is not tied to this screen's lifecycle, so the clear can keep
                    // running after finishAffinity below; launch returns at once, and the restart
                    // does not wait for it.
                    GlobalScope.launch { localStorage.clear() }
                    WorkManager.getInstance(this).cancelAllWork()
                    stopService(Intent(this, PedometerService::class.java))
                    startActivity(Intent(this, StartActivity::class.java))
                    // Closes every activity in this task's affinity, so Back from the new start
                    // screen cannot return to the profile.
                    finishAffinity()
                }
            }
        }

        // Mode 1 shows a success or failure dialog for each Boolean the download-request stream
        // emits.
        viewModel.isDownloadRequestSuccessful.observe(viewLifecycleOwner, ProfileObserver(1, this))
    }

    /**
     * Only the top inset goes to the app bar and only the bottom inset goes to the list; left and
     * right insets are ignored, and the existing padding on those sides is kept.
     */
    override fun applyWindowInsets(left: Int, top: Int, right: Int, bottom: Int) {
        with(binding) {
            appBar.root.apply { setPadding(paddingLeft, top, paddingRight, paddingBottom) }
            recyclerView.apply { setPadding(paddingLeft, paddingTop, paddingRight, bottom) }
        }
    }

    /**
     * Only logs the back press; it always returns false.
     */
    override fun onBackPressed(): Boolean {
        settings.trackBackPressed("personal_datails", null)
        return false
    }

    companion object
}
