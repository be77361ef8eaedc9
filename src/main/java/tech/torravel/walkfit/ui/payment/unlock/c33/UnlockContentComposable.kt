/*
 * Stores every argument of the unlock screen content in one object, so the content can be drawn
 * later by invoking it from a composable context, with each value passed on unchanged.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.walkfit.models.testania.ScreenConfig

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
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position, so a reordering must keep both sides matched; the two function
        // values and three Booleans share types, so a swap would still compile.
        UnlockScreenContent(description, title, imageResId, subscriptions, productConfigs, onContinueClick, onRestoreClick, onDismissClick, isCloseVisible, isLoading, isRestoreVisible, modifier);
    }
}
