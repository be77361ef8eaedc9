/*
 * Provides one shared composable lambda that shows a TipCard with the email subscription tip
 * picture at 164 dp and the sign-up image description text.
 */
package tech.torravel.walkfit.ui.onboarding.email.subscription

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.R

@Suppress("UnnecessaryAbstractClass")
public abstract class ComposableSingletonsObEmailSubscriptionScreenKt3 {

    public companion object {
        /**
         * As a companion val, it is built once, and every caller gets the same lambda instance.
         */
        public val subscriptionTipCardLambda: @Composable () -> Unit = {
            TipCard(
                image = R.drawable.picture_ob_email_subscription_tip,
                imageModifier = Modifier.size(164.dp),
                text = stringResource(id = R.string.add_email_modal_content_signup_image_description)
            )
        }

    }
}
