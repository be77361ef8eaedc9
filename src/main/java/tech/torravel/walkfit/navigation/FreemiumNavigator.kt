/*
 * Chooses which unlock screen variant to show and navigates to it. openUnlockScreen launches a
 * coroutine in the activity's lifecycleScope. That coroutine uses the given UnlockType, or derives
 * one from remote config, session count and the promo interactor. It then looks up the matching
 * Testania flow screen, optionally registers a fragment-result listener for purchase results, and
 * navigates with the matching parcelable params. Only one such job is tracked, and a new call
 * cancels the previous one. If no screen is found for the chosen type, nothing is shown.
 */
package tech.torravel.walkfit.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core_android.data_store.readValue
import tech.torravel.walkfit.common.models.freemium.FreemiumUnlockTrigger
import tech.torravel.walkfit.core_android.extensions.navigateSafely
import tech.torravel.walkfit.data.main.prefs.PrefsManager
import tech.torravel.walkfit.domain.interactor.freemium.IsNeedToShowPromoUnlockInteractor
import tech.torravel.walkfit.domain_impl.testania.interactors.GetTestaniaScreenFromFlowInteractorImpl
import tech.torravel.walkfit.models.testania.testania_screen.navigation.InAppNavigationScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.internal_unlock.InternalUnlockParams
import tech.torravel.walkfit.models.testania.testania_screen.payment.internal_unlock.InternalUnlockTestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.promo_unlock.PromoUnlockParams
import tech.torravel.walkfit.models.testania.testania_screen.payment.promo_unlock.PromoUnlockTestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockMode
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockParams
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockTestaniaFlowScreen
import tech.torravel.walkfit.remote_config.provider.RemoteConfigsProvider
import tech.torravel.walkfit.ui.onboarding.navigation.getScreenLayoutRes

class FreemiumNavigator @Inject constructor(
    private val isNeedToShowPromoUnlockInteractor: IsNeedToShowPromoUnlockInteractor,
    private val prefsManager: PrefsManager,
    private val getTestaniaScreenFromFlowInteractor: GetTestaniaScreenFromFlowInteractorImpl,
    private val remoteConfigsProvider: RemoteConfigsProvider,
) {

    /**
     * Latest selection coroutine, kept so a repeated call can cancel one that is still pending
     * before it navigates.
     */
    private var unlockJob: Job? = null

    /**
     * A non-null unlockType forces that variant and skips the selection logic.
     * internalPurchaseResultHandler, if given, runs whenever a fragment result arrives under the
     * purchase result key, for every variant.
     */
    fun openUnlockScreen(
        activity: FragmentActivity,
        navController: NavController,
        trigger: FreemiumUnlockTrigger,
        unlockType: UnlockType? = null,
        internalPurchaseResultHandler: (() -> Unit)? = null,
    ) {
        activity.launchUnlockScreen(
            lifecycleOwner = activity,
            navController = navController,
            trigger = trigger,
            unlockType = unlockType,
            internalPurchaseResultHandler = internalPurchaseResultHandler,
        )
    }

    private fun FragmentActivity.launchUnlockScreen(
        lifecycleOwner: LifecycleOwner,
        navController: NavController,
        trigger: FreemiumUnlockTrigger,
        unlockType: UnlockType?,
        internalPurchaseResultHandler: (() -> Unit)?,
    ) {
        // Cancelling before relaunching means quick repeated calls end in one navigation from the
        // latest call, unless an earlier job had already navigated.
        unlockJob?.cancel()
        unlockJob = lifecycleOwner.lifecycleScope.launch {
            // Worked example: with firstSessionSameUnlock true and sessionCount 1, the result is
            // IN_APP. With sessionCount 2, or the flag false, the result is PROMO if the
            // interactor says so, else INTERNAL.
            val finalUnlockType = unlockType ?: run {
                // Suspends until a non-null config is emitted and uses only that first value.
                val remoteConfigs = remoteConfigsProvider.observeNonNullConfigs().first()
                if (remoteConfigs.firstSessionSameUnlock) {
                    if (prefsManager.sessionCount.readValue() == 1) {
                        return@run UnlockType.IN_APP
                    }
                }

                if (isNeedToShowPromoUnlockInteractor.shouldShowPromoUnlock()) {
                    UnlockType.PROMO
                } else {
                    UnlockType.INTERNAL
                }
            }

            // Each branch requests the screen class matching the type and casts it. A failed
            // lookup or a screen of another class yields null.
            val internalUnlockScreen: InAppNavigationScreen? = when (finalUnlockType) {
                UnlockType.PROMO -> getTestaniaScreenFromFlowInteractor
                    .getScreen(PromoUnlockTestaniaFlowScreen::class, true)
                    .getOrNull()
                    ?.screen as? PromoUnlockTestaniaFlowScreen

                UnlockType.IN_APP -> getTestaniaScreenFromFlowInteractor
                    .getScreen(UnlockTestaniaFlowScreen::class, true)
                    .getOrNull()
                    ?.screen as? UnlockTestaniaFlowScreen

                UnlockType.INTERNAL -> getTestaniaScreenFromFlowInteractor
                    .getScreen(InternalUnlockTestaniaFlowScreen::class, true)
                    .getOrNull()
                    ?.screen as? InternalUnlockTestaniaFlowScreen
            }

            // When no screen was found, no listener is set and no navigation happens.
            internalUnlockScreen?.let { screen ->
                internalPurchaseResultHandler?.let {
                    // Registered on the activity's fragment manager and tied to lifecycleOwner, so
                    // it is removed when that lifecycle is destroyed. A later call replaces the
                    // listener under this key.
                    supportFragmentManager.setFragmentResultListener(
                        INTERNAL_UNLOCK_PURCHASE_RESULT_KEY,
                        lifecycleOwner,
                    ) { _, _ -> it() }
                }

                // All three keys are "params", so each destination reads its own params type from
                // the same key. IN_APP ignores the trigger and always passes UnlockMode.IN_APP.
                val arguments = when (finalUnlockType) {
                    UnlockType.PROMO -> bundleOf(
                        PROMO_UNLOCK_FRAGMENT_PARAM_KEY to PromoUnlockParams(trigger),
                    )

                    UnlockType.IN_APP -> bundleOf(
                        UNLOCK_FRAGMENT_PARAM_KEY to UnlockParams(
                            UnlockMode.IN_APP,
                        ),
                    )

                    UnlockType.INTERNAL -> bundleOf(
                        INTERNAL_UNLOCK_FRAGMENT_PARAM_KEY to InternalUnlockParams(trigger),
                    )
                }

                // The destination id comes from the flow screen through getScreenLayoutRes.
                navController.navigateSafely(screen.getScreenLayoutRes(), arguments)
            }
        }
    }

    internal companion object {
        private const val INTERNAL_UNLOCK_PURCHASE_RESULT_KEY = "internal_unlock_purchase_result"
        private const val PROMO_UNLOCK_FRAGMENT_PARAM_KEY = "params"
        private const val UNLOCK_FRAGMENT_PARAM_KEY = "params"
        private const val INTERNAL_UNLOCK_FRAGMENT_PARAM_KEY = "params"
    }

    enum class UnlockType {
        PROMO,
        INTERNAL,
        IN_APP,
    }
}
