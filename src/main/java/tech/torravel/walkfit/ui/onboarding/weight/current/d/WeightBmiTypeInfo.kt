/*
 * Links three BMI categories to the title, description, background color and emoji resources used
 * to show them. fromBmiType converts the model's BmiType into one of these entries.
 */
package tech.torravel.walkfit.ui.onboarding.weight.current.d

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import tech.torravel.walkfit.models.user.enums.BmiType

@Immutable
internal enum class WeightBmiTypeInfo(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val backgroundColor: @Composable () -> Color,
    @DrawableRes val emojiRes: Int,
) {
    /**
     * Colors are stored as composable lambdas because colorResource can only be read during
     * composition.
     */
    NORMAL(2132019157, 2132019156, { colorResource(id = 2131099851) }, 2131231556),
    OVERWEIGHT(2132019161, 2132019160, { colorResource(id = 2131100544) }, 2131231583),
    OBESE(2132019159, 2132019158, { colorResource(id = 2131100558) }, 2131231532);

    companion object {
        /**
         * Any BmiType besides these three maps to null, so callers must handle a missing entry.
         */
        fun fromBmiType(bmiType: BmiType): WeightBmiTypeInfo? = when (bmiType) {
            BmiType.NORMAL -> NORMAL
            BmiType.OVERWEIGHT -> OVERWEIGHT
            BmiType.OBESE -> OBESE
            else -> null
        }
    }
}
