/*
 * Hosts the bottom navigation bar. It sizes the bar to the bottom system inset and reacts to
 * navigation requests left in this screen's back-stack entry. Each inset is stored in
 * RootViewModel, so a recreated view gets the last height before new insets arrive. onViewCreated
 * starts the bar setup, collects RootViewModel effects through RootEffectCollector, and watches
 * four SavedStateHandle keys, each only while the view is STARTED. The companion's
 * setUpBottomNavigation binds a controller to the bar, starts an ordered list of startup screens
 * and recolours the bar from the free-walk badge flow. A bound PedometerService is held only
 * weakly and exposed as a flow of live services.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import android.Manifest
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.shape.MaterialShapeDrawable
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core_android.extention.applyPadding
import tech.torravel.fitapps_core_android.extention.viewLifecycleScope
import tech.torravel.fitapps_core_android.ui.base.controller.bottom_navigation.BottomNavigationController
import tech.torravel.fitapps_core_android.utils.PermissionsManager
import tech.torravel.fitapps_pedometer.utils.PedometerPermissionUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.databinding.FragmentBottomNavigationBinding
import tech.torravel.walkfit.features.statistics.models.enums.ActivityType
import tech.torravel.walkfit.navigation.CancelFlowNavigator
import tech.torravel.walkfit.navigation.RateUsNavigator
import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab
import tech.torravel.walkfit.ui.main.MainActivity
import tech.torravel.walkfit.ui.main.MainViewModel
import tech.torravel.walkfit.ui.pedometer.PedometerService
import tech.torravel.walkfit.ui.testania.TestaniaViewModel
import tech.torravel.walkfit.ui.workouts.model.WorkoutTabType

@AndroidEntryPoint
class BottomNavigationFragment : Hilt_BottomNavigationFragment<FragmentBottomNavigationBinding>() {

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var rateUsNavigator: RateUsNavigator

    var bottomNavigationController: BottomNavigationController<BottomNavigationTab>? = null

    @Inject
    lateinit var cancelFlowNavigator: CancelFlowNavigator

    /**
     * Scoped to this fragment rather than its view, so it outlives view recreation. It carries the
     * last bottom inset in counter, plus the effect and badge flows read below.
     */
    internal val rootViewModel: RootViewModel by viewModels()
    /**
     * These two are shared with the host activity, so other fragments in the same activity get the
     * same instances.
     */
    internal val testaniaViewModel: TestaniaViewModel by activityViewModels()
    internal val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Starts as null until onServiceBound runs. The WeakReference means this StateFlow holds no
     * strong reference to the service.
     */
    private val pedometerService = MutableStateFlow<WeakReference<PedometerService>?>(null)
    /**
     * Emits the live service for each stored reference. The initial null and a reference whose
     * service has been collected are both dropped, so collectors simply wait. WeakReference
     * compares by identity, so binding the same service again still emits.
     */
    val nonNullPedometerService: Flow<PedometerService> = pedometerService
        .map { weakReference -> weakReference?.get() }
        .filterNotNull()

    override fun onCreateViewBinding(container: ViewGroup?): FragmentBottomNavigationBinding {
        val inflater = layoutInflater
        return FragmentBottomNavigationBinding.inflate(inflater, container, false)
    }

    /**
     * Stores the inset before applying it, so onViewCreated can size a recreated view with the
     * last known value.
     */
    override fun onInsetsChanged(start: Int, top: Int, end: Int, bottom: Int) {
        rootViewModel.counter = bottom
        updateBottomNavigationHeight(bottom)
    }

    /**
     * Each request block below reads one key from the current back-stack entry's SavedStateHandle
     * as a StateFlow starting at null. onEach hands every value, null included, to its handler
     * together with the entry. Only non-null values then reach the matching collect function, and
     * only while STARTED. For example, a BottomNavigationTab written under KEY_OPEN_TAB goes to
     * handleOpenTabResult, then collectTabs. If there is no current entry, the ?. chain skips that
     * key entirely.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the last inset saved by onInsetsChanged; before any insets callback, this is
        // whatever value RootViewModel starts with.
        updateBottomNavigationHeight(rootViewModel.counter)

        // onViewCreatedBlock is a suspend function, so the bar setup has to run inside a
        // coroutine.
        viewLifecycleScope.launch {
            onViewCreatedBlock()
        }

        // flowWithLifecycle collects effects only while the view is at least STARTED. It cancels
        // the upstream when the view drops below that, so no navigation is attempted while
        // stopped, and restarts on the next start.
        val effects = rootViewModel.effects
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            effects.collect(RootEffectCollector(this@BottomNavigationFragment))
        }

        // Track request
        findNavController()
            .currentBackStackEntry
            ?.let { entry ->
                entry.savedStateHandle
                    .getStateFlow<BottomNavigationTab?>(key = KEY_OPEN_TAB, initialValue = null)
                    .onEach { handleOpenTabResult(entry, it) }
            }
            ?.filterNotNull()
            ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            ?.let { tabs -> viewLifecycleOwner.lifecycleScope.launch { collectTabs(tabs) } }

        // Track request
        findNavController()
            .currentBackStackEntry
            ?.let { entry ->
                entry.savedStateHandle
                    .getStateFlow<String?>(key = KEY_OPEN_RATE_US, initialValue = null)
                    .onEach { handleOpenRateUsResult(entry, it) }
            }
            ?.filterNotNull()
            ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            ?.let { triggers -> viewLifecycleOwner.lifecycleScope.launch { collectRateUsKeys(triggers) } }

        // Track request
        findNavController()
            .currentBackStackEntry
            ?.let { entry ->
                entry.savedStateHandle
                    .getStateFlow<ActivityType?>(key = KEY_OPEN_INSIGHTS, initialValue = null)
                    .onEach { handleActivityTypeResult(entry, it) }
            }
            ?.filterNotNull()
            ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            ?.let { activityTypes -> viewLifecycleOwner.lifecycleScope.launch { collectActivityTypes(activityTypes) } }

        // Track request
        findNavController()
            .currentBackStackEntry
            ?.let { entry ->
                entry.savedStateHandle
                    .getStateFlow<WorkoutTabType?>(key = KEY_OPEN_WORKOUTS, initialValue = null)
                    .onEach { handleWorkoutTabResult(entry, it) }
            }
            ?.filterNotNull()
            ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            ?.let { workoutTabs -> viewLifecycleOwner.lifecycleScope.launch { collectWorkoutTabs(workoutTabs) } }
    }

    /**
     * Each bind stores a fresh WeakReference, which the StateFlow then passes on to
     * nonNullPedometerService collectors.
     */
    override fun onServiceBound(pedometerService: PedometerService) {
        this.pedometerService.value = WeakReference(pedometerService)
    }

    /**
     * Bar height is the inset plus the fixed bar height, and the container gets the inset as
     * bottom padding. For example, a 48 px inset with a 56 px dimen gives a 104 px bar above 48 px
     * of padding.
     */
    private fun updateBottomNavigationHeight(bottomNavigationPaddingPx: Int) {
        with(binding.bottomNavigation) {
            // The cast assumes bottomNavigation sits in a FrameLayout; any other layout params
            // type throws ClassCastException.
            val lp = (layoutParams as FrameLayout.LayoutParams)
            val bottomNavigationBarHeight = requireContext()
                .resources
                .getDimensionPixelSize(R.dimen.bottom_navigation_bar_height)
            lp.height = bottomNavigationPaddingPx + bottomNavigationBarHeight
            // Assigning layoutParams back is what requests a new layout; changing lp.height alone
            // would not.
            layoutParams = lp
        }
        with(binding.containerBottomNavigation) {
            applyPadding(bottom = bottomNavigationPaddingPx)
        }
    }

    private suspend fun onViewCreatedBlock() {
        setUpBottomNavigationIfNeeded()
    }

    private suspend fun openStartupScreenIfNeedBlock(
        fragment: BottomNavigationFragment,
        navController: NavController,
        startupActionList: List<StartupAction>,
    ) {
        // Never completes: the list is walked again each time the fragment is resumed.
        fragment.openStartupScreenIfNeed(navController, startupActionList)
    }

    /**
     * True when the device does not need the activity-recognition runtime permission at all, or
     * when the permission has been granted.
     */
    internal fun hasActivityRecognitionPermission(): Boolean {
        val activityRecognitionRequired = PedometerPermissionUtils.needsActivityRecognition(requireContext())
        return !activityRecognitionRequired || permissionsManager.hasPermission(Manifest.permission.ACTIVITY_RECOGNITION)
    }

    companion object {

        /**
         * Each key is a request written into this entry's savedStateHandle. onViewCreated resets
         * KEY_OPEN_TAB and KEY_OPEN_RATE_US to null as soon as a non-null value arrives, so they run
         * once; KEY_OPEN_INSIGHTS and KEY_OPEN_WORKOUTS are left for the tab screens that read and
         * clear them. The nulls are removed by filterNotNull.
         */
        const val KEY_OPEN_TAB: String = "KEY_OPEN_TAB"
        const val KEY_OPEN_RATE_US: String = "KEY_OPEN_RATE_US"
        const val KEY_OPEN_INSIGHTS: String = "KEY_OPEN_INSIGHTS"
        const val KEY_OPEN_WORKOUTS: String = "KEY_OPEN_WORKOUTS"

        /**
         * Binds this controller to the fragment's bar, starts the startup-screen walk and ties the
         * bar colours to the free-walk badge. Does nothing at all when the fragment has no
         * binding.
         */
        fun BottomNavigationController<BottomNavigationTab>.setUpBottomNavigation(fragment: BottomNavigationFragment) {
            val fragmentBinding = fragment.binding ?: return
            val bottomNavView = fragmentBinding.bottomNavigation
            bind(bottomNavView)

            // List order is priority: runStartupActions opens the first action that can be shown.
            val startupActionList: List<StartupAction> = listOf(
                // Resume an active workout
                StartupAction(StartupWorkoutActiveCheck(fragment), StartupWorkoutTrackerNavigation(fragment)),
                // Resume an active free walk
                StartupAction(StartupFreeWalkActiveCheck(fragment)) { freeWalkNavAction(fragment) },
                // Legal consent popup
                StartupAction({ fragment.startupAction3() == true }) {
                    // The check compares with == true, so a null from startupAction3 counts as not
                    // showable and this sheet is skipped. The same holds for startupAction17 and
                    // startupAction19 below.
                    navigateIfExists(R.id.consentLegalBottomSheet)
                    true
                },
                // Battery optimisation sheet
                StartupAction({ fragment.startupAction17() == true }) {
                    navigateIfExists(R.id.permissions_dialog)
                    true
                },
                // Widgets intro
                StartupAction({ fragment.startupAction19() == true }) {
                    navigateIfExists(R.id.widgetsIntroScreenBottomSheet)
                    true
                },
                // Guides payment offer
                StartupAction({ fragment.startupAction15() }) { fragment.startupAction16(this) },
                // Rate us
                StartupAction({ fragment.rateUsCanBeShown() }) { fragment.startupAction14(this) },
                // NPS survey
                StartupAction({ fragment.npsCanBeShown() }) { showNpsSheet() },
                // Weekly report
                StartupAction({ fragment.weeklyReportCanBeShown() }) {
                    navigateIfExists(R.id.nav_action_weekly_reports)
                    true
                },
                // Cancel flow for a canceled subscription
                StartupAction(StartupSubscriptionCanceledCheck(fragment), StartupCancelFlowAction(fragment)),
            )

            // toList makes a separate copy, so the coroutine below walks a list that nothing else
            // refers to.
            val fragmentStartupActionList = startupActionList.toList()
            val fragmentNavController = fragment.findNavController()
            // Runs for the view's lifetime; each resume replays startupActionList.
            fragment.viewLifecycleScope.launch {
                fragment.openStartupScreenIfNeedBlock(fragment, fragmentNavController, fragmentStartupActionList)
            }

            val owner = fragment.viewLifecycleOwner
            // Badge colours follow this flow only while the view is at least STARTED; collection
            // stops below that and restarts on the next start.
            val freeWalkBadgeFlow = fragment.rootViewModel.freeWalkBadgeFlow
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            owner.lifecycleScope.launch(EmptyCoroutineContext) {
                freeWalkBadgeFlow.collect { newFreeWalkBadge ->
                    with(fragmentBinding.bottomNavigation) {
                        // The bar background must be a MaterialShapeDrawable. Only its fill colour
                        // is changed, and the drawable itself is kept.
                        val shapeDrawable = background as MaterialShapeDrawable

                        // A true badge gives a purple bar with white items; false restores the
                        // normal background with primary-coloured items.
                        val backgroundResId = if (newFreeWalkBadge) R.color.purple else R.color.background
                        shapeDrawable.fillColor = ColorStateList.valueOf(ContextCompat.getColor(context, backgroundResId))

                        val itemColorResId = if (newFreeWalkBadge) R.color.white else R.color.primary
                        // ColorStateList.valueOf gives one colour for every state, so selected and
                        // unselected items share the same text colour and icon tint.
                        itemTextColor = ColorStateList.valueOf(ContextCompat.getColor(context, itemColorResId))
                        itemIconTintList = ColorStateList.valueOf(ContextCompat.getColor(context, itemColorResId))
                    }
                }
            }
        }
    }
}
