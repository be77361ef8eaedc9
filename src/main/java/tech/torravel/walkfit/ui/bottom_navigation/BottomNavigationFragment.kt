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
import tech.torravel.walkfit.navigation.CancelFlowNavigator
import tech.torravel.walkfit.navigation.RateUsNavigator
import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab
import tech.torravel.walkfit.ui.main.MainActivity
import tech.torravel.walkfit.ui.main.MainViewModel
import tech.torravel.walkfit.ui.pedometer.PedometerService
import tech.torravel.walkfit.ui.testania.TestaniaViewModel

/**
 * Hosts the bottom bar, sizes it to the bottom system inset, and acts on one-shot requests that
 * other destinations leave in this back stack entry's savedStateHandle.
 */
@AndroidEntryPoint
class BottomNavigationFragment : Hilt_BottomNavigationFragment<FragmentBottomNavigationBinding>() {

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var rateUsNavigator: RateUsNavigator

    @Inject
    lateinit var bottomNavigationController: BottomNavigationController<BottomNavigationTab>

    @Inject
    lateinit var cancelFlowNavigator: CancelFlowNavigator

    internal val rootViewModel: RootViewModel by viewModels()
    internal val testaniaViewModel: TestaniaViewModel by activityViewModels()
    internal val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Held weakly so this fragment does not keep the bound service reachable;
     * nonNullPedometerService drops a cleared reference instead of emitting null.
     */
    private val pedometerService = MutableStateFlow<WeakReference<PedometerService>?>(null)
    val nonNullPedometerService: Flow<PedometerService> = pedometerService
        .map { weakReference -> weakReference?.get() }
        .filterNotNull()

    override fun onCreateViewBinding(container: ViewGroup?): FragmentBottomNavigationBinding {
        val inflater = layoutInflater
        return FragmentBottomNavigationBinding.inflate(inflater, container, false)
    }

    override fun onInsetsChanged(start: Int, top: Int, end: Int, bottom: Int) {
        // Kept in the view model so a recreated view can size the bar before the next insets
        // callback arrives.
        rootViewModel.counter = bottom
        updateBottomNavigationHeight(bottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the last bottom inset stored in the view model.
        updateBottomNavigationHeight(rootViewModel.counter)

        viewLifecycleScope.launch {
            onViewCreatedBlock()
        }

        val effects = rootViewModel.effects
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        // Effects are collected only while the view is at least STARTED, and collection ends with
        // the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            effects.collect(RootEffectCollector(this@BottomNavigationFragment))
        }

        // Track request
        findNavController()
            .currentBackStackEntry
            ?.let { entry ->
                entry.savedStateHandle
                    .getStateFlow<TabItem?>(key = KEY_OPEN_TAB, initialValue = null)
                    .onEach { if (it != null) entry.savedStateHandle[KEY_OPEN_TAB] = null }
            }
            ?.filterNotNull()
            ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            ?.onEach { tabItem ->
                // Open tab
                bottomNavigationController.openTab(tabItem)
            }
            ?.launchIn(viewLifecycleOwner.lifecycleScope)

        // Track request
        findNavController()
            .currentBackStackEntry
            ?.let { entry ->
                entry.savedStateHandle
                    .getStateFlow<Boolean?>(key = KEY_OPEN_RATE_US, initialValue = null)
                    .onEach { if (it != null) entry.savedStateHandle[KEY_OPEN_RATE_US] = null }
            }
            ?.filterNotNull()
            ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            ?.onEach {
                // rateUs runs only inside the callback handed to the dialog.
                rateUsNavigator.openGoToStoreDialog(requireContext()) {
                    rateUsNavigator.rateUs(requireActivity())
                }
            }
            ?.launchIn(viewLifecycleOwner.lifecycleScope)

        // Track request
        findNavController()
            .currentBackStackEntry
            ?.let { entry ->
                entry.savedStateHandle
                    .getStateFlow<String?>(key = KEY_OPEN_INSIGHTS, initialValue = null)
                    .onEach { if (it != null) entry.savedStateHandle[KEY_OPEN_INSIGHTS] = null }
            }
            ?.filterNotNull()
            ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            ?.onEach { insightId ->
                if (insightId == "current_appearance_and_measurements") {
                    // This one insight id opens its own screen; every other id goes through
                    // testaniaViewModel.
                    findNavController().navigateIfExists(BottomNavigationFragmentDirections.toResultsAppearanceFormula())
                } else {
                    testaniaViewModel.openInsight(insightId, InsightOpenGate.INSIGHTS)
                }
            }
            ?.launchIn(viewLifecycleOwner.lifecycleScope)

        // Track request
        findNavController()
            .currentBackStackEntry
            ?.let { entry ->
                entry.savedStateHandle
                    .getStateFlow<Workout?>(key = KEY_OPEN_WORKOUTS, initialValue = null)
                    .onEach { if (it != null) entry.savedStateHandle[KEY_OPEN_WORKOUTS] = null }
            }
            ?.filterNotNull()
            ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            ?.onEach { workout ->
                if (permissionsManager.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                    // Without POST_NOTIFICATIONS the request is dropped, and since its key is
                    // already cleared it is not retried.
                    val activity = requireActivity()
                    if (activity is MainActivity) {
                        activity.setupWorkoutsReminder(workout)
                    }
                }
            }
            ?.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onServiceBound(pedometerService: PedometerService) {
        // A new WeakReference never equals the previous one, so the StateFlow emits on every bind,
        // even for the same service, and the startup actions run again.
        this.pedometerService.value = WeakReference(pedometerService)
    }

    private fun updateBottomNavigationHeight(bottomNavigationPaddingPx: Int) {
        with(binding.bottomNavigation) {
            // Assumes the bar's parent is a FrameLayout; any other parent throws
            // ClassCastException here.
            val lp = (layoutParams as FrameLayout.LayoutParams)
            val bottomNavigationBarHeight = requireContext()
                .resources
                .getDimensionPixelSize(R.dimen.bottom_navigation_bar_height)
            // The bar grows by the inset, e.g. 48 px inset + 168 px bar height = 216 px, and the
            // container's bottom padding gets the same 48 px.
            lp.height = bottomNavigationPaddingPx + bottomNavigationBarHeight
            layoutParams = lp
        }
        with(binding.containerBottomNavigation) {
            applyPadding(bottom = bottomNavigationPaddingPx)
        }
    }

    private suspend fun onViewCreatedBlock() {
        bottomNavigationController.setUpBottomNavigation(this@BottomNavigationFragment)
    }

    private suspend fun openStartupScreenIfNeedBlock(
        fragment: BottomNavigationFragment,
        navController: NavController,
        startupActionList: List<StartupAction>,
    ) {
        // Never completes: every emitted service reruns the whole list, and a missing permission
        // skips only that emission, because return@collect acts like continue.
        fragment.nonNullPedometerService.collect { pedometerService ->
            if (!fragment.hasActivityRecognitionPermission()) {
                return@collect
            }

            startupActionList.forEach { action -> action.processAction(pedometerService, navController) }
        }
    }

    internal fun hasActivityRecognitionPermission(): Boolean {
        val activityRecognitionRequired = PedometerPermissionUtils.needsActivityRecognition(requireContext())
        // When needsActivityRecognition reports the permission is not required, this returns true
        // without asking permissionsManager.
        return !activityRecognitionRequired || permissionsManager.hasPermission(Manifest.permission.ACTIVITY_RECOGNITION)
    }

    companion object {

        /**
         * Each key is a one-shot request written into this entry's savedStateHandle. onViewCreated
         * resets it to null as soon as a non-null value arrives, before acting on it, so a request
         * runs once and is not replayed when the view is recreated; the null it writes back is
         * removed by filterNotNull.
         */
        const val KEY_OPEN_TAB: String = "KEY_OPEN_TAB"
        const val KEY_OPEN_RATE_US: String = "KEY_OPEN_RATE_US"
        const val KEY_OPEN_INSIGHTS: String = "KEY_OPEN_INSIGHTS"
        const val KEY_OPEN_WORKOUTS: String = "KEY_OPEN_WORKOUTS"

        /**
         * With no binding, nothing is bound, no collectors start and no tab listener is set.
         */
        fun BottomNavigationController<BottomNavigationTab>.setUpBottomNavigation(fragment: BottomNavigationFragment) {
            val fragmentBinding = fragment.binding ?: return
            val bottomNavView = fragmentBinding.bottomNavigation
            bind(bottomNavView)

            // This list's order is the order in which processAction runs for each service
            // emission.
            val startupActionList: List<StartupAction> = listOf(
                // Day of payment
                StartupAction(
                    action = { pedometerService, _ ->
                        val activity = fragment.requireActivity()
                        if (activity is MainActivity) {
                            // Only a MainActivity host handles this; any other host skips it.
                            activity.handleDayOfPaymentStartup(pedometerService)
                        }
                    },
                    shouldBlock = { true }
                ),
                // Paywall
                StartupAction(
                    action = { pedometerService, navController ->
                        if (pedometerService.extractPaywallShowOnStart()) {
                            navController.navigateIfExists(
                                directions = RatePlanNavDirections.paywallShowOnStart(),
                            )
                        }
                    },
                    shouldBlock = { pedometerService ->
                        pedometerService.extractPaywallShowOnStart() == true
                    }
                ),
                // Rate us
                StartupAction(
                    action = { pedometerService, navController ->
                        if (pedometerService.isShowRateDialogFlow()) {
                            navController.navigateIfExists(
                                directions = BottomNavigationFragmentDirections
                                    .globalRateUsFlow()
                                    .setKeyCheckRateDialogFlow(true),
                            )
                        }
                    },
                    shouldBlock = { true }
                ),
                // In app review
                StartupAction(
                    action = { pedometerService, _ ->
                        if (pedometerService.isShowInAppReviewFlow()) {
                            fragment.rateUsNavigator.openGoToStoreDialog(fragment.requireContext()) {
                                fragment.rateUsNavigator.rateUs(fragment.requireActivity())
                            }
                        }
                    },
                    shouldBlock = { true }
                ),
                // Subscription prompt
                StartupAction(
                    action = { pedometerService, navController ->
                        if (pedometerService.extractSubscriptionPromptData() != null) {
                            navController.navigateIfExists(
                                directions = BottomNavigationFragmentDirections.globalCheckGoogleSubscription(),
                            )
                        }
                    },
                    shouldBlock = { true }
                ),
                // Result 2
                StartupAction(
                    action = { pedometerService, navController ->
                        if (pedometerService.isShowResults2()) {
                            navController.navigateIfExists(
                                directions = BottomNavigationFragmentDirections.globalHistoryNotificationDialog(),
                            )
                        }
                    },
                    shouldBlock = { true }
                ),
                // Cancel plan
                StartupAction(
                    action = { pedometerService, navController ->
                        if (pedometerService.isShowCancelPlan()) {
                            // Unlike its neighbours, this step calls the view model instead of
                            // navigating.
                            fragment.mainViewModel.cancelPlan()
                        }
                    },
                    shouldBlock = {
                        it.isShowCancelPlan()
                    }
                ),
                // Introduce plan
                StartupAction(
                    action = { pedometerService, navController ->
                        if (pedometerService.isShowIntroducePlan()) {
                            navController.navigateIfExists(
                                directions = BottomNavigationFragmentDirections.globalIntroduceYourPlan(),
                            )
                        }
                    },
                    shouldBlock = { true }
                ),
                // Introduce new plan
                StartupAction(
                    action = { pedometerService, navController ->
                        if (pedometerService.isShowIntroduceNewPlan()) {
                            navController.navigateIfExists(
                                directions = BottomNavigationFragmentDirections.toEducationalChangeFrequencyFlow(),
                            )
                        }
                    },
                    shouldBlock = { it.isShowIntroduceNewPlan() }
                ),
                // Reminder
                StartupAction(
                    action = { pedometerService, _ ->
                        (fragment.requireActivity() as? MainActivity)?.handleReminderStartup(pedometerService)
                    },
                    shouldBlock = { true }
                ),
            )

            val fragmentStartupActionList = startupActionList.toList()
            val fragmentNavController = fragment.findNavController()
            // Runs for the view's lifetime; each new service emission replays startupActionList.
            fragment.viewLifecycleScope.launch {
                fragment.openStartupScreenIfNeedBlock(fragment, fragmentNavController, fragmentStartupActionList)
            }

            val owner = fragment.viewLifecycleOwner
            val freeWalkBadgeFlow = fragment.rootViewModel.freeWalkBadgeFlow
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            owner.lifecycleScope.launch(EmptyCoroutineContext) {
                freeWalkBadgeFlow.collect { newFreeWalkBadge ->
                    with(fragmentBinding.bottomNavigation) {
                        // Assumes the bar background is a MaterialShapeDrawable; only its fill
                        // changes, so its shape is kept.
                        val shapeDrawable = background as MaterialShapeDrawable

                        // With the badge the bar is purple with white items, without it the
                        // default background with primary items; text and icons always share one
                        // color.
                        val backgroundResId = if (newFreeWalkBadge) R.color.purple else R.color.background
                        shapeDrawable.fillColor = ColorStateList.valueOf(ContextCompat.getColor(context, backgroundResId))

                        val itemColorResId = if (newFreeWalkBadge) R.color.white else R.color.primary
                        itemTextColor = ColorStateList.valueOf(ContextCompat.getColor(context, itemColorResId))
                        itemIconTintList = ColorStateList.valueOf(ContextCompat.getColor(context, itemColorResId))
                    }
                }
            }

            // Set after bind(bottomNavView), the last step of setup.
            tabSelectListener = BottomNavigationTabSelectListener(fragment)
        }
    }
}
