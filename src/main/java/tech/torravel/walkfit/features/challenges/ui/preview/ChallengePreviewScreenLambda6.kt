/*
 * Draws one benefit item with the coupons icon and the earn-points title and description strings.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.R

internal class ChallengePreviewScreenLambda6 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Both strings are resolved through stringResource during this call with the same
            // composer, so they follow the device's current locale and configuration.
            BenefitItem(
                iconResId = R.drawable.ic_coupons_fill,
                modifier = null,
                title = stringResource(
                    R.string.screen_summary_earn_points_title,
                    composer,
                    0,
                ),
                subtitle = stringResource(
                    R.string.screen_summary_earn_points_description,
                    composer,
                    0,
                ),
                composer = composer,
                composerChanged = 0,
            )
        }
    }
}
