/*
 * Draws one award badge: an icon chosen by the award's state, a caption under it, and a small
 * marker pinned to the top centre over the icon. AwardBadgeItem reads the state twice. The column
 * picks the unlocked or locked icon and the caption from the state's type. The overlay then picks
 * a progress bar for InProgress, a bordered dot for Inactive, or, for Activated and only when
 * showCount is true, a count pill or an indicator dot. AwardIcon paints the drawable directly in
 * inspection mode and loads it through Coil otherwise, and every theme extra is cast from a
 * composition local, throwing when the enclosing theme lacks the Walk variant.
 */
package tech.torravel.walkfit.features.achievements.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.domain.awards.extensions.getAwardDescription
import tech.torravel.walkfit.domain.awards.extensions.getAwardIconRes
import tech.torravel.walkfit.domain.awards.extensions.getAwardLockedIconRes
import tech.torravel.walkfit.models.awards.AwardState

/**
 * The caller's modifier sizes the whole badge, since the Box takes it and the icon fills the
 * available width.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod")
@Composable
fun AwardBadgeItem(
    state: AwardState,
    showCount: Boolean,
    modifier: Modifier,
) {
    // A Box is used so the overlay markers can be aligned to TopCenter on top of the column; the
    // column's 10dp top padding on the icon leaves room for them.
    Box(modifier) {
        Column(Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            // Only Activated states carry an award object, so they alone get the unlocked icon.
            // Every other state falls back to the locked icon for its type.
            val iconRes = when (state) {
                is AwardState.Activated -> state.award.type.getAwardIconRes()
                else -> state.type.getAwardLockedIconRes()
            }

            AwardIcon(
                res = iconRes,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
                    .aspectRatio(0.9067524f)
            )

            MediumContentAlphaProvider {
                val type = state.type
                val context = LocalContext.current
                // The description is resolved again when the context instance or the state's type
                // changes.
                val badgeName = remember(context, type) { type.getAwardDescription(context) }
                MaterialTheme.typography
                // The as? cast yields null for any typography object that is not a
                // WalkExtraTypography, and the elvis turns that into an IllegalStateException
                // during composition rather than a silent fallback style.
                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                            "Check your ExtendedMaterialTheme declaration"
                    )
                AutoSizeTextString(
                    text = badgeName,
                    style = extraTypography.captionLarge,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth()
                )
            }
        }

        // Top center overlay: progress, locked border, count or new-award dot
        when (state) {
            is AwardState.InProgress -> {
                MaterialTheme.colors
                // Same guard as for typography: a theme whose extra colours are not
                // WalkExtraColors makes this branch throw as soon as an InProgress badge is
                // composed.
                val extraColors = LocalExtraColors.current as? WalkExtraColors
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraColors::class.simpleName} provided. " +
                            "Check your ExtendedMaterialTheme declaration"
                    )
                // Progress comes straight from the state without clamping and is drawn as a 6dp
                // rounded bar inset 16dp from each side of the badge.
                LinearProgressIndicator(
                    progress = state.progress,
                    backgroundColor = extraColors.progressBackground,
                    strokeCap = StrokeCap.Round,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .height(6.dp)
                        .align(Alignment.TopCenter)
                )
            }

            is AwardState.Inactive -> {
                MaterialTheme.colors
                val extraColors = LocalExtraColors.current as? WalkExtraColors
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraColors::class.simpleName} provided. " +
                            "Check your ExtendedMaterialTheme declaration"
                    )
                // The surface's own colour is left to the Surface default, so only the 1dp border
                // in extraColors.border marks the locked award.
                Surface(
                    shape = CircleShape,
                    border = BorderStroke(
                        width = 1.dp,
                        color = extraColors.border
                    ),
                    modifier = Modifier.align(Alignment.TopCenter),
                ) {
                    // The 4dp spacer plus 6dp padding on every side makes the circle 16dp across;
                    // the same sizing is reused for the new-award dot below.
                    Spacer(
                        modifier = Modifier
                            .padding(all = 6.dp)
                            .size(4.dp)
                    )
                }
            }

            is AwardState.Activated -> {
                if (showCount) {
                    // The count wins over the dot: an award achieved three times but not yet
                    // acknowledged shows "x3" and no dot. The dot appears only when timesAchieved
                    // is 1 or less and acknowledged is false.
                    if (state.award.timesAchieved > 1) {
                        Surface(
                            shape = CircleShape,
                            color = MaterialTheme.colors.surface,
                            modifier = Modifier.align(Alignment.TopCenter),
                        ) {
                            MaterialTheme.typography
                            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                                ?: throw IllegalStateException(
                                    "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                                        "Check your ExtendedMaterialTheme declaration"
                                )
                            // For timesAchieved of 5 this renders "x5" inside a pill padded 12dp
                            // horizontally and 2dp vertically.
                            Text(
                                text = "x${state.award.timesAchieved}",
                                style = extraTypography.bodyMedium,
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 2.dp)
                            )
                        }
                    } else if (!state.award.acknowledged) {
                        MaterialTheme.colors
                        val extraColors = LocalExtraColors.current as? WalkExtraColors
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraColors::class.simpleName} provided. " +
                                    "Check your ExtendedMaterialTheme declaration"
                            )
                        val shape = CircleShape
                        // Filled with extraColors.badgeIndicator, this surface marks an award that
                        // has not been acknowledged yet. An acknowledged award with a single
                        // achievement gets no overlay at all.
                        Surface(
                            shape = shape,
                            color = extraColors.badgeIndicator,
                            modifier = Modifier.align(Alignment.TopCenter),
                        ) {
                            Spacer(
                                modifier = Modifier
                                    .padding(all = 6.dp)
                                    .size(4.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The resource id must name a drawable, as the annotation requires. No content description is set,
 * so the caption in AwardBadgeItem is the badge's only text.
 */
@Composable
fun AwardIcon(
    @DrawableRes res: Int,
    modifier: Modifier
) {
    // Inspection mode is true in previews and other tooling, where the resource is painted
    // synchronously with painterResource. At runtime the same id is handed to Coil's AsyncImage as
    // its model and loaded asynchronously.
    if (LocalInspectionMode.current) {
        Image(
            painter = painterResource(res),
            contentDescription = null,
            modifier = modifier
        )
    } else {
        AsyncImage(
            model = res,
            contentDescription = null,
            modifier = modifier
        )
    }
}

@Preview
@Composable
private fun AwardBadgeItemPreview(@PreviewParameter(AwardStateProvider::class) state: AwardState) {
    MaterialTheme {
        // Each state supplied by the provider is shown with showCount set to true in a fixed 100dp
        // square.
        AwardBadgeItem(state, true, Modifier.size(100.dp))
    }
}

private class AwardStateProvider : PreviewParameterProvider<AwardState> {
    /**
     * The preview renders one badge per element of this sequence.
     */
    override val values: Sequence<AwardState>
        get() = emptySequence()
}
