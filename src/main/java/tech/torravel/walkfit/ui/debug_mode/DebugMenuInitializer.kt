/*
 * Builds the debug menu's sections around one activity-scoped DebugMenuViewModel and sends that
 * view model's events back to the host activity. Reading viewModel the first time creates or
 * fetches the view model and starts event collection, so collection starts at most once per
 * initializer. Most sections take the view model as their handler, and several also take its debug
 * prefs manager. The toast events and the restart events run in two coroutines on the activity's
 * lifecycle scope, so they stop when the activity is destroyed.
 */
package tech.torravel.walkfit.ui.debug_mode

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.scopes.ActivityScoped
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core_android.extention.showToast
import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer
import tech.torravel.fitapps_debugmenu.sections.AppInfoSection
import tech.torravel.fitapps_debugmenu.sections.CacheSection
import tech.torravel.fitapps_debugmenu.sections.DeviceInfoSection
import tech.torravel.fitapps_debugmenu.sections.FirebaseSection
import tech.torravel.fitapps_debugmenu.sections.GuidesSection
import tech.torravel.fitapps_debugmenu.sections.NotificationsSection
import tech.torravel.fitapps_debugmenu.sections.NpsSection
import tech.torravel.fitapps_debugmenu.sections.RateUsSection
import tech.torravel.fitapps_debugmenu.sections.RemoteConfigSection
import tech.torravel.fitapps_debugmenu.sections.TestaniaSection
import tech.torravel.fitapps_debugmenu.sections.UserSection
import tech.torravel.fitapps_debugmenu.sections.base.DebugSection
import tech.torravel.walkfit.core.BuildConfig
import tech.torravel.walkfit.ui.debug_mode.sections.CancelFlowSection
import tech.torravel.walkfit.ui.debug_mode.sections.ChallengeSection
import tech.torravel.walkfit.ui.debug_mode.sections.DailyGoalsSection
import tech.torravel.walkfit.ui.debug_mode.sections.LegalSection
import tech.torravel.walkfit.ui.debug_mode.sections.UserFeaturesSection

/**
 * The app's debug menu: its sections act through the activity's DebugMenuViewModel, which is
 * made only when the menu (enabled by BaseDebugMenuInitializer only where DebugUtils allows it)
 * first asks for them.
 */
@ActivityScoped
class DebugMenuInitializer @Inject constructor(activity: Activity) : BaseDebugMenuInitializer(activity) {

    /**
     * Lazy caches whatever the block returns, including null: if there is no activity at first
     * access, the menu stays empty for the life of this initializer.
     */
    private val viewModel: DebugMenuViewModel? by lazy {
        val host = this.activity ?: return@lazy null
        // ViewModelProvider on the activity returns that activity's existing instance if one
        // exists, and observeEvents is attached here only, on the first read.
        ViewModelProvider(host)[DebugMenuViewModel::class.java].also { observeEvents(it) }
    }

    override fun getSections(): List<DebugSection> {
        // With no view model the menu gets an empty list rather than an error.
        val viewModel = viewModel ?: return emptyList()
        val prefs = viewModel.debugPrefsManager
        // UserSection and FirebaseSection get the view model twice because it satisfies two of
        // their parameter types; CacheSection gets label and directory pairs.
        return listOf(
            AppInfoSection("app_info", "App info"),
            DeviceInfoSection("device_info", "Device info"),
            UserSection(prefs, viewModel, viewModel),
            UserFeaturesSection(viewModel),
            TestaniaSection(viewModel),
            RemoteConfigSection(prefs, viewModel),
            FirebaseSection(viewModel, viewModel),
            NpsSection(viewModel),
            RateUsSection(viewModel),
            CancelFlowSection(viewModel),
            DailyGoalsSection(viewModel),
            ChallengeSection(viewModel),
            LegalSection(viewModel),
            GuidesSection(prefs, viewModel),
            NotificationsSection(prefs),
            CacheSection(
                "Workouts" to viewModel.workoutFileProvider.workoutDir,
                "Guides" to File(viewModel.filePathProvider.getGuideFilePath("")),
            ),
        )
    }

    /**
     * The language list is exactly the locales compiled into BuildConfig, copied into a List.
     */
    override fun getLanguageOptions(): List<String> = BuildConfig.SUPPORTED_LOCALES.toList()

    // Toasts are shown over the activity; after a logout, a deletion or an empty user's sign-up the
    // app starts again from its launcher activity, so no screen keeps the old user's state.
    private fun observeEvents(viewModel: DebugMenuViewModel) {
        // Without an activity neither stream is collected.
        val host = activity ?: return
        host.lifecycleScope.launch {
            viewModel.toastEventsFlow.collect { host.showToast(it) }
        }
        host.lifecycleScope.launch {
            // Either stream triggers the same restart, so a reset and an empty-user sign-up end
            // alike.
            merge(viewModel.resetEvents, viewModel.registerEmptyUserEventsFlow).collect {
                // If the package has no launch intent the event is dropped and the app keeps
                // running.
                val restart = host.packageManager.getLaunchIntentForPackage(host.packageName) ?: return@collect
                // makeRestartActivityTask clears the current task and makes the launcher activity
                // its new root.
                host.startActivity(Intent.makeRestartActivityTask(restart.component))
            }
        }
    }
}
