package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.walkfit.models.testania.ScreenConfig

/**
 * Restarts UnlockScreenContent with every argument captured at first composition. The changed
 * flags are split over two ints.
 */
class UnlockContentComposable(
    val description: AnnotatedString?,
    val title: String?,
    val imageResId: Int,
    val subscriptions: PersistentList<Product.Subscription>,
    val productConfigs: PersistentList<ScreenConfig.Payment.Unlock.C33.ProductConfig>,
    val onContinueClick: Function1<Product.Subscription, Unit>,
    val onRestoreClick: Function0<Unit>,
    val onDismissClick: Function0<Unit>?,
    val isCloseVisible: Boolean,
    val isLoading: Boolean,
    val isRestoreVisible: Boolean,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int
) : Function2<Composer, Int, Unit>{
    override fun invoke(composer: Composer, flags: Int) {
        // Only the first changed word gets bit 0, which forces recomposition. changed1 holds the
        // flags for the later parameters and only goes through updateChangedFlags.
        UnlockScreenContent(description, title, imageResId, subscriptions, productConfigs, onContinueClick, onRestoreClick, onDismissClick, isCloseVisible, isLoading, isRestoreVisible, modifier, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1));
    }
}
