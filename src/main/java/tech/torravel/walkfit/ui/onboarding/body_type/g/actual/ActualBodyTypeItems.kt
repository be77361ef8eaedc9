/*
 * Supplies the option maps for the onboarding "actual body type" question, choosing a male or
 * female set of three icon-and-title entries from a single flag. Both the real screen and its
 * preview call the builder and pass the map unchanged to ObBodyTypeGScreenContent. The caller also
 * passes the stored selection, so the map's enum keys are the values a click hands back for
 * saving.
 */
package tech.torravel.walkfit.ui.onboarding.body_type.g.actual

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import tech.torravel.walkfit.R
import tech.torravel.walkfit.models.user.enums.body_type.BodyType
import tech.torravel.walkfit.models.user.enums.body_type.FemaleActualBodyType
import tech.torravel.walkfit.models.user.enums.body_type.MaleActualBodyType
import tech.torravel.walkfit.ui.onboarding.views.items.BodyTypeItemData

/**
 * Builds the actual-body-type options, keyed by the male or female enum so each key has the same
 * type as the value stored as the user's selection. The BodyType key type lets both branches
 * share one signature.
 */
@Composable
fun BodyTypeItemData.Companion.createActualBodyTypeItems(
    isMale: Boolean,
): PersistentMap<BodyType, BodyTypeItemData> {
    // Keyed on isMale, so the map is built once and the same instance is returned on every
    // recomposition. It is rebuilt only when the flag changes; for example, true to false
    // recomputes and returns the female map.
    return remember(isMale) {
        // The two branches produce maps whose keys are different enum types. A selection saved
        // while one set was shown is not a key of the other set.
        if (isMale) {
            // persistentMapOf iterates entries in the order they are written, so REGULAR,
            // POT_BELLY, EXTRA is the order any caller sees when looping. A repeated key would
            // keep only the later entry.
            persistentMapOf(
                MaleActualBodyType.REGULAR to BodyTypeItemData(
                    iconRes = R.drawable.onb_ic_body_regular_male,
                    titleRes = R.string.male_actual_body_type_regular
                ),
                MaleActualBodyType.POT_BELLY to BodyTypeItemData(
                    iconRes = R.drawable.onb_ic_body_pot_belly_male,
                    titleRes = R.string.male_actual_body_type_pot_belly
                ),
                MaleActualBodyType.EXTRA to BodyTypeItemData(
                    iconRes = R.drawable.onb_ic_body_flabby_male,
                    titleRes = R.string.male_actual_body_type_flabby
                )
            )
        } else {
            // Female entries, iterated as REGULAR, FLABBY, EXTRA. The keys are
            // FemaleActualBodyType values, so the screen's click handler receives and stores these
            // constants when this branch is shown.
            persistentMapOf(
                FemaleActualBodyType.REGULAR to BodyTypeItemData(
                    iconRes = R.drawable.onb_ic_body_regular_female,
                    titleRes = R.string.male_actual_body_type_regular
                ),
                FemaleActualBodyType.FLABBY to BodyTypeItemData(
                    iconRes = R.drawable.onb_ic_body_flabby_female,
                    titleRes = R.string.female_actual_body_type_flabby
                ),
                FemaleActualBodyType.EXTRA to BodyTypeItemData(
                    iconRes = R.drawable.onb_ic_body_extra_female,
                    titleRes = R.string.male_actual_body_type_flabby
                )
            )
        }
    }
}
