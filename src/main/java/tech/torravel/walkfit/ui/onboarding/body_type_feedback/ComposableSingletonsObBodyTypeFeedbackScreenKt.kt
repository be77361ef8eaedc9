/*
 * Holds two fixed composable lambdas with sample content: one draws BodyTypeImages with two
 * drawable resources, the other draws FeatureItem with a title, a description and an icon.
 */
package tech.torravel.walkfit.ui.onboarding.body_type_feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal object ComposableSingletonsObBodyTypeFeedbackScreenKt {

    val bodyTypeImagesPreview: @Composable () -> Unit = {
        BodyTypeImages(
            painterResource(2131232178),
            painterResource(2131232182),
        )
    }

    /**
     * The description uses a no-break space after "A", so it stays on the same line as the next
     * word.
     */
    val featureItemPreview: @Composable () -> Unit = {
        FeatureItem(
            "Super feature",
            "A\u00a0combination of fast, slow, and recovery walking for the best results",
            painterResource(2131231524),
        )
    }
}
