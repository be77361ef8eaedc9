/*
 * Lists the downloadable guides and pairs each with its title string and remote PDF address. Every
 * base URL keeps a literal {LOCALE} segment in its path. All four point into the same folder and
 * differ only in file name.
 */
package tech.torravel.walkfit.ui.settings.guides

import androidx.annotation.StringRes
import tech.torravel.walkfit.R

enum class GuideType(
    @StringRes val titleRes: Int,
    val baseUrl: String
) {
    HEALTHY_SLEEP(
        titleRes = R.string.guide_healthy_sleep,
        baseUrl = "https://cdn.example/!VIDEO/Walking%20App/Public/guides_update/{LOCALE}/healthy_sleep.pdf",
    ),
    WEIGHT_LOSS_NUTRITION(
        titleRes = R.string.guide_weight_loss_nutrition,
        baseUrl = "https://cdn.example/!VIDEO/Walking%20App/Public/guides_update/{LOCALE}/weight_loss_nutrition.pdf",
    ),
    DAILY_MOBILITY_GUIDE(
        titleRes = R.string.guide_daily_mobility_guide,
        baseUrl = "https://cdn.example/!VIDEO/Walking%20App/Public/guides_update/{LOCALE}/daily_mobility_guide.pdf",
    ),
    FAT_BURN_GUIDE(
        titleRes = R.string.guide_fat_burn_guide,
        baseUrl = "https://cdn.example/!VIDEO/Walking%20App/Public/guides_update/{LOCALE}/fat_burn_guide.pdf",
    );
}
