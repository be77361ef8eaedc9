/*
 * Builds the app's Material theme. WalkTheme turns colour resources into Material and extra colour
 * sets and sets up a shimmer spec. It passes these, with the typography and shapes held in
 * file-level vals, to ExtendedMaterialTheme, and starts content at full alpha. The only input that
 * varies is the background colour, so WhiteTheme and GreyTheme differ only there. Initialization
 * order matters: the text styles read fontFamily, and materialTypography reads walkTypography.
 */
package tech.torravel.walkfit.components_compose.theme.base

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import tech.torravel.fitapps_compose_foundation.shimmer.LocalShimmerTheme
import tech.torravel.fitapps_compose_material2.theme.extra.ExtendedMaterialTheme
import tech.torravel.walkfit.components_compose.R
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun WalkTheme(
    background: Color,
    content: @Composable () -> Unit
) {
    // The shimmer theme is derived from whatever an outer provider supplies, so the settings
    // around it are kept.
    val baseShimmerTheme = LocalShimmerTheme.current
    // Keyed on the incoming theme, so the copy is rebuilt only when that theme changes, not on
    // every recomposition. Each cycle waits 1000 ms, then sweeps linearly for 1500 ms, for 2500 ms
    // per repeat. Restart mode jumps back to the start rather than reversing. The colours differ
    // only in alpha (1, 0, 1).
    val shimmerTheme = remember(baseShimmerTheme) {
        baseShimmerTheme
            .copy(
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 1500,
                        delayMillis = 1000,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Restart
                ),
                shimmerColors = listOf(
                    Color.Unspecified.copy(alpha = 1f),
                    Color.Unspecified.copy(alpha = 0f),
                    Color.Unspecified.copy(alpha = 1f)
                )
            )
    }


    // colorResource is composable, so these colours are read during composition and rebuilt on
    // recomposition. All four primary and secondary slots share one blue. Surface is always the
    // white resource, even when the background passed in is grey. isLight is fixed to true.
    val materialColors = Colors(
        primary = colorResource(id = R.color.compose_blue_common),
        primaryVariant = colorResource(id = R.color.compose_blue_common),
        secondary = colorResource(id = R.color.compose_blue_common),
        secondaryVariant = colorResource(id = R.color.compose_blue_common),
        background = background,
        surface = colorResource(id = R.color.compose_white_background),
        error = colorResource(id = R.color.compose_red_common),

        onPrimary = colorResource(id = R.color.compose_white_common),
        onSecondary = colorResource(id = R.color.compose_white_common),
        onBackground = colorResource(id = R.color.compose_black_common),
        onSurface = colorResource(id = R.color.compose_black_common),
        onError = colorResource(id = R.color.compose_white_common),

        isLight = true
    )

    // Named and positional arguments are mixed here. Each unnamed value fills the parameter that
    // comes next in the constructor after white200, in order, so reordering those constructor
    // parameters would silently reassign the colours. The .copy(alpha = 0.16f) replaces the
    // resource's own alpha instead of scaling it.
    val walkExtraColors: WalkExtraColors = WalkExtraColors(
        blueTertiary = colorResource(id = R.color.compose_blue_tertiary),
        paleBlue = colorResource(id = R.color.compose_pale_blue),
        red = colorResource(id = R.color.compose_red_common),

        overlay1 = colorResource(id = R.color.compose_black_overlay_1),
        overlay2 = colorResource(id = R.color.compose_black_overlay_2),
        overlay3 = colorResource(id = R.color.compose_black_overlay_3),
        overlay4 = colorResource(id = R.color.compose_black_overlay_4),
        overlay5 = colorResource(id = R.color.compose_black_overlay_5),
        overlay6 = colorResource(id = R.color.compose_black_overlay_5),
        overlay730 = colorResource(id = R.color.compose_black_overlay_5),
        backgroundColor = colorResource(id = R.color.compose_grey_background),
        white200 = colorResource(id = R.color.compose_white_200_common),
        colorResource(id = R.color.compose_white_300_common),
        colorResource(id = R.color.compose_black_overlay_1),
        colorResource(id = R.color.compose_black_overlay_2).copy(alpha = 0.16f),
        colorResource(id = R.color.compose_gradient_2),
        colorResource(id = R.color.compose_grey_background),
        colorResource(id = R.color.compose_gradient_3),
        colorResource(id = R.color.compose_gradient_4),
        Color.Black.copy(alpha = 0.3f),
        colorResource(id = R.color.compose_app_bar_menu_icon),
        blue = colorResource(id = R.color.compose_blue_common),
        black = colorResource(id = R.color.compose_black_common),
        white = colorResource(id = R.color.compose_white_common),
    )

    // The two providers after the named arguments are applied around content with the theme.
    // Providing HIGH_CONTENT_ALPHA makes content start fully opaque, and the medium-alpha helpers
    // lower it per subtree.
    ExtendedMaterialTheme(
        colors = materialColors,
        typography = materialTypography,
        shapes = materialShapes,

        extraColors = walkExtraColors,
        extraTypography = walkTypography,
        extraShapes = walkShapes,

        LocalShimmerTheme provides shimmerTheme,
        LocalContentAlpha provides AppContentAlpha.HIGH_CONTENT_ALPHA,

        content = content
    )
}

// Declared before the text styles, which read it while being initialized
private val fontFamily = FontFamily(
    Font(
        R.font.inter_extrabold,
        FontWeight.W700
    ),
    Font(
        R.font.inter_black,
        FontWeight.W800
    )
)

/**
 * The headline and subtitle styles use W800, and the body styles use W700. Those weights pick the
 * two fonts registered in fontFamily. Every style is built through createTextStyle, so all of them
 * share the family, letter spacing and line-height alignment.
 */
private val walkTypography = WalkExtraTypography(
    headline1 = createTextStyle(
        fontSize = 56.sp,
        fontWeight = FontWeight.W800,
        fontStyle = FontStyle.Normal,
        lineHeight = 60.sp
    ),
    headline2 = createTextStyle(
        fontSize = 48.sp,
        fontWeight = FontWeight.W800,
        fontStyle = FontStyle.Normal,
        lineHeight = 52.sp
    ),
    headline3 = createTextStyle(
        fontSize = 40.sp,
        fontWeight = FontWeight.W800,
        fontStyle = FontStyle.Normal,
        lineHeight = 44.sp
    ),
    headline4 = createTextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.W800,
        fontStyle = FontStyle.Normal,
        lineHeight = 30.sp
    ),
    headline5 = createTextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.W800,
        fontStyle = FontStyle.Normal,
        lineHeight = 28.sp
    ),
    headline6 = createTextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.W800,
        fontStyle = FontStyle.Normal,
        lineHeight = 24.sp
    ),

    subtitle1 = createTextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W800,
        fontStyle = FontStyle.Normal,
        lineHeight = 24.sp
    ),
    subtitle2 = createTextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W800,
        fontStyle = FontStyle.Normal,
        lineHeight = 20.sp
    ),

    subtitle3 = createTextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.W800,
        fontStyle = FontStyle.Normal,
        lineHeight = 26.sp
    ),
    subtitle4 = createTextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W800,
        fontStyle = FontStyle.Normal,
        lineHeight = 24.sp
    ),
    subtitle5 = createTextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W800,
        fontStyle = FontStyle.Normal,
        lineHeight = 20.sp
    ),
    body1 = createTextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W700,
        fontStyle = FontStyle.Normal,
        lineHeight = 24.sp
    ),
    body2 = createTextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W700,
        fontStyle = FontStyle.Normal,
        lineHeight = 20.sp
    ),
    body3 = createTextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W700,
        fontStyle = FontStyle.Normal,
        lineHeight = 16.sp
    ),
    body4 = createTextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.W700,
        fontStyle = FontStyle.Normal,
        lineHeight = 12.sp
    )
)

/**
 * Maps Material's text slots onto the extra styles, so Material components and custom ones share
 * the same sizes. This must come after walkTypography, since it reads that value while
 * initializing.
 */
private val materialTypography = Typography(
    defaultFontFamily = fontFamily,

    h1 = walkTypography.headline1,
    h2 = walkTypography.headline2,
    h3 = walkTypography.headline4,
    h4 = walkTypography.headline5,
    h5 = walkTypography.headline5,
    h6 = walkTypography.headline6,

    subtitle1 = walkTypography.subtitle1,
    subtitle2 = walkTypography.subtitle1,

    body1 = walkTypography.body1,
    body2 = walkTypography.body2,

    button = walkTypography.subtitle3,
    caption = walkTypography.body3,
)

/**
 * These corner radii are separate from Material's below: small here is 8.dp, while Material small
 * is 12.dp.
 */
private val walkShapes = WalkExtraShapes(
    small = RoundedCornerShape(Dimens.Shapes.cornerSmall),
    extraSmall = RoundedCornerShape(Dimens.Shapes.cornerExtraSmall),
    medium = RoundedCornerShape(Dimens.Shapes.cornerMedium),
    extraLarge = RoundedCornerShape(Dimens.Shapes.cornerExtraLarge)
)

/**
 * Material components get 12, 14 and 18 dp corners for small, medium and large.
 */
private val materialShapes = Shapes(
    small = RoundedCornerShape(Dimens.Shapes.cornerMediumSmall),
    medium = RoundedCornerShape(Dimens.Shapes.cornerLarge),
    large = RoundedCornerShape(Dimens.Shapes.cornerFull)
)

/**
 * The colour is left unspecified, so when styles are merged it comes from the caller or the
 * surrounding content colour. Letter spacing scales with size: -0.02em at 16sp is -0.32sp. Centre
 * alignment splits the extra leading evenly: body1 at 16sp in a 24sp line gets 4sp above and 4sp
 * below. Trim.None keeps that space on the first and last lines too.
 */
private fun createTextStyle(
    fontSize: TextUnit,
    fontWeight: FontWeight,
    fontStyle: FontStyle,
    lineHeight: TextUnit
) = TextStyle(
    color = Color.Unspecified,
    fontSize = fontSize,
    fontWeight = fontWeight,
    fontStyle = fontStyle,
    fontFamily = fontFamily,
    letterSpacing = (-0.02).em,
    background = Color.Unspecified,
    lineHeight = lineHeight,
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None
    )
)
