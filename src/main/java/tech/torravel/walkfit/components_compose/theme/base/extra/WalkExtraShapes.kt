/*
 * Gives the screens many role names for six corner shapes. Four shapes come from the caller, and
 * semiLarge and large default to Dimens corners. Every other member is a getter with no backing
 * field that returns one of these shapes unchanged, so editing a base shape changes every role
 * mapped to it.
 */
package tech.torravel.walkfit.components_compose.theme.base.extra

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_compose_material2.theme.extra.ExtraShapes
import tech.torravel.walkfit.components_compose.theme.Dimens

/**
 * The app's corner shapes, provided by WalkTheme through LocalExtraShapes: 4, 8, 10, 12, 14 and
 * 16dp corners. The role names the screens read map onto them.
 */
@Immutable
class WalkExtraShapes(
    val small: CornerBasedShape,
    val extraSmall: CornerBasedShape,
    val medium: CornerBasedShape,
    val extraLarge: CornerBasedShape,
    val semiLarge: CornerBasedShape = RoundedCornerShape(Dimens.Shapes.cornerMediumSmall),
    val large: CornerBasedShape = RoundedCornerShape(Dimens.Shapes.cornerLarge),
) : ExtraShapes {
    /**
     * tiny, mini and petite all return extraSmall, so they always match it.
     */
    val tiny: CornerBasedShape get() = extraSmall
    val mini: CornerBasedShape get() = extraSmall
    val petite: CornerBasedShape get() = extraSmall
    /**
     * Thumbnails, tabs, icon containers and text fields read small, and so does tab further down.
     */
    val thumbnail: CornerBasedShape get() = small
    val thumbnailShape: CornerBasedShape get() = small
    val smallShape: CornerBasedShape get() = small
    val tabShape: CornerBasedShape get() = small
    val iconContainer: CornerBasedShape get() = small
    val textField: CornerBasedShape get() = small
    val popup: CornerBasedShape get() = medium
    val tabRowShape: CornerBasedShape get() = medium
    val smallButtonShape: CornerBasedShape get() = medium
    val roundedShape: CornerBasedShape get() = medium
    /**
     * Buttons, cards and chips share extraLarge, including buttonShape and chip further down.
     */
    val button: CornerBasedShape get() = extraLarge
    val card: CornerBasedShape get() = extraLarge
    val cardShape: CornerBasedShape get() = extraLarge
    val extra: CornerBasedShape get() = extraLarge
    /**
     * largeShape is the only alias of large, and no alias reads semiLarge.
     */
    val largeShape: CornerBasedShape get() = large
    val tab: CornerBasedShape get() = small
    val buttonShape: CornerBasedShape get() = extraLarge
    val chip: CornerBasedShape get() = extraLarge
}
