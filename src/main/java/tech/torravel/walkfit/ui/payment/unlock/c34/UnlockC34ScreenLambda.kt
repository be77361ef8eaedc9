/*
 * Stores every argument of one UnlockC34ScreenContent call and runs that call again with the
 * Composer it is invoked with. The screen is redrawn from the same title, button title, subtitle,
 * price, selected index, subscriptions, product configs, the three callbacks and the three
 * visibility flags. The two change-flag words are handled differently: changed gets its lowest bit
 * set before it is passed on, while changed1 is passed through the same helper without that bit.
 * The Int given to invoke is ignored.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.models.testania.ScreenConfig

/**
 * Each field is private and read only in invoke. Nothing here checks that selectedIndex falls
 * within subscriptions or productConfigs, or that the two lists have the same length.
 */
class UnlockC34ScreenLambda(
    private val title: AnnotatedString,
    private val buttonTitle: ScreenConfig.Payment.Unlock.C34.ButtonTitle,
    private val subtitle: ScreenConfig.Payment.Unlock.C34.Subtitle,
    private val price: String,
    private val selectedIndex: Int,
    private val subscriptions: PersistentList<ImmutableHolder<Product.Subscription>>,
    private val productConfigs: PersistentList<ScreenConfig.Payment.Unlock.C34.ProductConfig>,
    private val onContinueClick: Function1<ScreenConfig.Payment.Unlock.C34.ProductConfig, Unit>,
    private val onRestoreClick: () -> Unit,
    private val onCloseClick: () -> Unit,
    private val showRestore: Boolean,
    private val showBadge: Boolean,
    private val showSubtitle: Boolean,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer, Int, Unit> {
    /**
     * onContinueClick is handed on as is, so whichever ProductConfig the content reports is what
     * the caller receives.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        UnlockC34ScreenContent(
            title = title,
            buttonTitle = buttonTitle,
            subtitle = subtitle,
            price = price,
            selectedIndex = selectedIndex,
            subscriptions = subscriptions,
            productConfigs = productConfigs,
            onContinueClick = onContinueClick,
            onRestoreClick = onRestoreClick,
            onCloseClick = onCloseClick,
            showRestore = showRestore,
            showBadge = showBadge,
            showSubtitle = showSubtitle,
            modifier = modifier,
            composer = composer,
            changed = RecomposeScopeImplKt.a(changed or 1),
            changed1 = RecomposeScopeImplKt.a(changed1)
        )
    }
}
