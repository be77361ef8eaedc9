/*
 * Supplies the option maps for the onboarding target-body question, choosing three male or three
 * female icon-and-title entries from one flag. The target screen and its preview pass the map
 * directly to ObBodyTypeGScreenContent. The enum keys are what a click returns, and the screen
 * casts them to TargetBodyType before saving.
 */
package tech.torravel.walkfit.ui.onboarding.body_type.g.target

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import tech.torravel.walkfit.R
import tech.torravel.walkfit.models.user.enums.body_type.BodyType
import tech.torravel.walkfit.models.user.enums.body_type.FemaleTargetBodyType
import tech.torravel.walkfit.models.user.enums.body_type.MaleTargetBodyType
import tech.torravel.walkfit.ui.onboarding.views.items.BodyTypeItemData

/**
 * Builds the target-body-type options, keyed by the male or female enum to match the stored target
 * selection. The BodyType key type lets both branches share one signature.
 */
@Composable
fun BodyTypeItemData.Companion.createTargetBodyTypeItems(
    isMale: Boolean,
): PersistentMap<BodyType, BodyTypeItemData> {
    // Remembered per isMale value, so recompositions reuse one map instance. Changing the flag,
    // for example from false to true, builds the male map afresh.
    return remember(isMale) {
        // Male and female maps use different enum key types. A stored value from one set is
        // therefore never found among the other set's keys.
        if (isMale) {
            // persistentMapOf keeps written order, so callers iterate LEAN, ATHLETIC, SHREDDED. If
            // a key were listed twice, only the later entry would remain.
            persistentMapOf(
                MaleTargetBodyType.LEAN to BodyTypeItemData(
                    iconRes = R.drawable.onb_ic_body_lean_male,
                    titleRes = R.string.male_target_body_type_lean
                ),
                MaleTargetBodyType.ATHLETIC to BodyTypeItemData(
                    iconRes = R.drawable.onb_ic_body_athletic_male,
                    titleRes = R.string.male_target_body_type_athletic
                ),
                MaleTargetBodyType.SHREDDED to BodyTypeItemData(
                    iconRes = R.drawable.onb_ic_body_shredded_male,
                    titleRes = R.string.male_target_body_type_shredded
                )
            )
        } else {
            // Female entries, iterated as FIT, ATHLETIC, CURVY. The FemaleTargetBodyType keys are
            // the values the screen stores when this branch is shown.
            persistentMapOf(
                FemaleTargetBodyType.FIT to BodyTypeItemData(
                    iconRes = R.drawable.onb_ic_body_fit_female,
                    titleRes = R.string.female_target_body_type_fit
                ),
                FemaleTargetBodyType.ATHLETIC to BodyTypeItemData(
                    iconRes = R.drawable.onb_ic_body_athletic_female,
                    titleRes = R.string.male_target_body_type_athletic
                ),
                FemaleTargetBodyType.CURVY to BodyTypeItemData(
                    iconRes = R.drawable.onb_ic_body_curvy_female,
                    titleRes = R.string.female_target_body_type_curvy
                )
            )
        }
    }
}
