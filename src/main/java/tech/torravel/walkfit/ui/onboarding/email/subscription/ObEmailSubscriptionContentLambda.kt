package tech.torravel.walkfit.ui.onboarding.email.subscription

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restarts the subscription content with the captured arguments.
 */
public class ObEmailSubscriptionContentLambda(
    private val onAnswerClick: (Boolean) -> Unit,
    private val selected: Boolean,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changedFlags are ignored; the captured changed value is used, with its lowest
     * bit set.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        ObEmailSubscriptionContent(
            onAnswerClick,
            selected,
            enabled,
            modifier,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
