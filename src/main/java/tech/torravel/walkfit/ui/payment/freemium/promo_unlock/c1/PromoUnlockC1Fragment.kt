package tech.torravel.walkfit.ui.payment.freemium.promo_unlock.c1

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_core.utils.debounceValueAction
import tech.torravel.walkfit.components_compose.WhiteThemeBox
import tech.torravel.walkfit.models.testania.testania_screen.payment.promo_unlock.PromoUnlockParams
import tech.torravel.walkfit.remote_config.source.requireParamsLazy
import tech.torravel.walkfit.ui.payment.state.rememberPromoUnlockPaymentScreenState

@AndroidEntryPoint
@Stable
class PromoUnlockC1Fragment : Hilt_PromoUnlockC1Fragment() {
    private val paramsLazy = requireParamsLazy<PromoUnlockParams>()
    /**
     * Stays false until the enter animation ends, so the screen first draws in its pre-promo
     * state.
     */
    private val promoShownState = mutableStateOf(false)

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Only an entering transition gets the listener. Exit transitions return null and leave
        // the flag unchanged.
        if (enter) return AnimationUtils.loadAnimation(requireContext(), nextAnim).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                    // no op
                }

                override fun onAnimationEnd(p0: Animation?) {
                    promoShownState.value = true
                }

                override fun onAnimationRepeat(p0: Animation?) {
                    // no op
                }
            })
        }

        return null
    }

    @Composable
    override fun ScreenContent() {
        // Nothing is drawn while this is null.
        val state = rememberPromoUnlockPaymentScreenState(
            trigger = paramsLazy.value.trigger
        ) ?: return

        WhiteThemeBox {
            PromoUnlockC1ScreenContent(
                products = state.products,
                onClickMonthly = state::monthlyClick,
                onClickAnnual = debounceValueAction(state::annualClick),
                onClickContinue = debounceAction(state::continueClick),
                isContentLoading = state.isLoading,
                isButtonLoading = state.isPurchaseInProgress,
                isPromoWasShown = promoShownState.value,
                modifier = Modifier
                    .c()
                    .b()
                    .fillMaxSize()
            )
        }
    }
}
