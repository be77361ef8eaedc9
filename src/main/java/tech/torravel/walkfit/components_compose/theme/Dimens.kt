/*
 * Fixed dp sizes for the theme's components, grouped by component and kept internal to this
 * module. Some values are defined from others, so changing the source value moves its aliases too.
 */
package tech.torravel.walkfit.components_compose.theme

import androidx.compose.ui.unit.dp

internal object Dimens {

    object AppBar {

        val height = 56.dp

        val size = height

    }

    object BottomNavigation {

        val height = 56.dp

    }

    object Indicators {

        val indicatorSize = 16.dp
        /**
         * 16.dp / 2 = 8.dp. It follows indicatorSize if that changes.
         */
        val indicatorHalfSize = indicatorSize / 2

    }

    object Shapes {

        val cornerExtraSmall = 4.dp

        val cornerSmall = 8.dp

        val cornerMediumSmall = 12.dp

        val cornerMedium = 10.dp

        val cornerLarge = 14.dp

        val cornerExtraLarge = 16.dp

        val cornerFull = 18.dp

        /** Names some screens use for the radii above. */
        val cornerRadius = cornerSmall

        val medium = cornerMedium

        val large = cornerLarge

        val sheetCornerRadius = cornerFull

    }

    object Elevation {

        val defaultElevation = 4.dp

        val pressedElevation = 2.dp

        val small = pressedElevation

    }

    object Button {

        val height = 56.dp
        val smallHeight = 40.dp

        val mediumHeight = 44.dp

        val compactHeight = 38.dp

        /**
         * 56 + 24 + 32 = 112.dp, so it grows with the button height.
         */
        val minWidth = height + 24.dp + 32.dp

    }

    object TextField {

        val height = 56.dp

        val width = 328.dp

    }

    object Divider {

        val thickness = 1.dp

    }

    object IconButton {

        /**
         * Tied to the button height (56.dp), while the touch target stays at a fixed 48.dp.
         */
        val size = Button.height

        val touchSize = 48.dp

    }

}
