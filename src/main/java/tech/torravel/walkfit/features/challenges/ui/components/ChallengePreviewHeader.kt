/*
 * Draws a collapsing header for a challenge screen: a challenge picture under a darkening top
 * strip, with a back button over it. The caller drives the whole animation through
 * collapseProgress. MotionLayout uses that value to move the back button between two constraint
 * sets. The same value shifts the picture through an offset and blends the button tint from white
 * to the theme's secondary text colour. The picture is chosen from the challenge type and the
 * isMale flag.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.DebugFlags
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.Visibility
import coil.compose.AsyncImage
import tech.torravel.fitapps_compose_core.extensions.topInset
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.utils.rememberImageRequest
import tech.torravel.walkfit.domain.challenges.extensions.getMonthlyImageUrl
import tech.torravel.walkfit.models.challenges.ChallengeType

@OptIn(ExperimentalMotionApi::class)
@Composable
fun ChallengePreviewHeader(
    type: ChallengeType,
    isMale: Boolean,
    collapseProgress: Float,
    startHeight: Dp,
    endHeight: Dp,
    modifier: Modifier,
) {
    val topInsetTransition = topInset()

    // Keyed on the inset so both constraint sets are rebuilt when the top inset changes.
    val startConstraintSet = remember(topInsetTransition) {
        ConstraintSet {
            // The image reference gets no constraints in either set, so MotionLayout only moves
            // the back button; the picture's own motion comes from the offset modifier below.
            createRefFor("preview_image")

            constrain(createRefFor("back_button")) {
                top.linkTo(parent.top, margin = topInsetTransition)
                start.linkTo(parent.start, margin = 16.dp)
            }
        }
    }

    // The cast throws during composition if the theme supplies a different extra typography type.
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // Space left above and below the title line inside the app bar
    val titleVerticalPadding =
        (Dimens.AppBar.height - with(LocalDensity.current) { typography.title.lineHeight.toDp() }) / 2

    // Same as the start set, except the button drops by titleVerticalPadding; for example, a 56dp
    // bar with a 24dp title line would add (56 - 24) / 2 = 16dp.
    val endConstraintSet = remember(topInsetTransition, titleVerticalPadding) {
        ConstraintSet {
            createRefFor("preview_image")

            constrain(createRefFor("back_button")) {
                top.linkTo(parent.top, margin = topInsetTransition + titleVerticalPadding)
                start.linkTo(parent.start, margin = 16.dp)
            }
        }
    }

    // At progress 0 the layout matches startConstraintSet and at 1 it matches endConstraintSet;
    // values in between interpolate the back button's top margin.
    MotionLayout(
        start = startConstraintSet,
        end = endConstraintSet,
        progress = collapseProgress,
        modifier = modifier,
        debugFlags = DebugFlags.None,
    ) {
        // verticalScroll lifts the height bound on its content, so the picture can be measured at
        // its full imageHeight even when it is taller than the header.
        Box(
            modifier = Modifier
                .layoutId("preview_image")
                .verticalScroll(rememberScrollState())
        ) {
            // The image is 24dp taller than startHeight. For example, with startHeight 200dp and
            // endHeight 100dp, imageHeight is 224dp and imageOffset is -62dp. At progress 0.5 the
            // image sits at -31dp.
            val imageHeight = startHeight + 24.dp
            // The picture's centre ends at offset + imageHeight / 2 = endHeight / 2; with the
            // numbers above that is -62 + 112 = 50dp, the middle of a 100dp collapsed header.
            val imageOffset = -((imageHeight - endHeight) / 2)
            val imageModifier = Modifier
                .offset(y = lerp(0.dp, imageOffset, collapseProgress))
                .fillMaxWidth()
                .height(imageHeight)

            // Recomputed only when isMale or type changes; most branches pick a gender-specific
            // picture, while the outdoor weekly and new year cases use a single one.
            val imageUrl = remember(isMale, type) {
                when (type) {
                    is ChallengeType.Intro -> {
                        if (isMale) "https://cdn.example/image_challenges/intro_male.jpeg"
                        else "https://cdn.example/image_challenges/intro_female.jpeg"
                    }

                    is ChallengeType.TwentyEightDay -> {
                        if (isMale) "https://cdn.example/image_challenges/male_background.png"
                        else "https://cdn.example/image_challenges/female_background.png"
                    }

                    is ChallengeType.Weekly -> {
                        // Because this when yields a value, it must cover every Weekly case.
                        when (type) {
                            ChallengeType.Weekly.Indoor -> {
                                if (isMale) "https://cdn.example/image_challenges/weekly_indoor_male.jpeg"
                                else "https://cdn.example/image_challenges/weekly_indoor_female.jpeg"
                            }

                            ChallengeType.Weekly.Outdoor -> {
                                "https://cdn.example/image_challenges/weekly_outdoor.jpeg"
                            }
                        }
                    }

                    is ChallengeType.Monthly -> {
                        // Monthly pictures come from the type's own extension rather than from a
                        // fixed string here.
                        type.getMonthlyImageUrl()
                    }

                    // NewYear is matched by equality, not by an is check.
                    ChallengeType.Special.NewYear -> {
                        "https://cdn.example/image_challenges/new_year_resolution.jpeg"
                    }
                }
            }

            // The picture is decorative, so it has no content description; Crop fills the offset
            // bounds and trims any overflow.
            AsyncImage(
                model = rememberImageRequest(imageUrl),
                contentDescription = null,
                modifier = imageModifier,
                contentScale = ContentScale.Crop
            )

            // Drawn after the picture, so it sits on top: a half-transparent black-to-clear
            // gradient that covers the status inset plus the app bar height.
            val fadeMaskModifier = Modifier
                .fillMaxWidth()
                .height(Dimens.AppBar.height + topInsetTransition)
                .alpha(.5f)
                .background(Brush.verticalGradient(colors = listOf(Color.Black, Color.Transparent)))

            Box(modifier = fadeMaskModifier)
        }

        val backButtonModifier = Modifier
            .layoutId("back_button")

        // At progress 0 the tint is pure white, at 1 it is secondaryText, and at 0.5 it is an even
        // blend of the two.
        val startTint = colorResource(id = R.color.pure_white)
        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

        BackButton(
            modifier = backButtonModifier,
            tint = lerp(
                start = startTint,
                stop = extraColors.secondaryText,
                fraction = collapseProgress
            )
        )
    }
}
