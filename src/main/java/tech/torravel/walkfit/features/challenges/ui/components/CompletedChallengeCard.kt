/*
 * Draws one row of a completed-challenges list: an award image with an optional repeat-count
 * badge, the challenge's type label, its name, a completion note and a trophy icon. The
 * surrounding Surface takes its corner rounding, side clipping, divider and shadow from
 * isCompleted and isSelected. Every text style comes from Walk-specific typography read from the
 * theme, and the card throws when another typography or colours type is provided.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.core_compose.extensions.clipSidesToBounds
import tech.torravel.walkfit.core_compose.extensions.drawVerticalDivider
import tech.torravel.walkfit.domain.awards.extensions.getAwardIconRes
import tech.torravel.walkfit.domain.challenges.extensions.toChallengeAwardType
import tech.torravel.walkfit.features.challenges.R
import tech.torravel.walkfit.features.challenges.utils.challengeName
import tech.torravel.walkfit.models.challenges.ChallengeType

@Composable
internal fun CompletedChallengeCard(
    challengeType: ChallengeType,
    isCompleted: Boolean,
    isSelected: Boolean,
    completedAmount: Int,
    modifier: Modifier,
) {
    // Top corners round only for completed cards and bottom corners only for selected ones; for
    // example, completed but unselected gives 18dp top corners and square bottom corners.
    val cardTopCorner = if (isCompleted) 18.dp else 0.dp
    val cardBottomCorner = if (isSelected) 18.dp else 0.dp

    // Modifiers apply in order: sides are clipped only for incomplete cards, then the divider is
    // added, then the shadow is drawn with the corner shape computed above.
    Surface(
        modifier = modifier
            .clipSidesToBounds(enable = isCompleted.not())
            .then(
                when {
                    // A selected card gets no divider; otherwise one is drawn in the theme's
                    // divider colour, which needs WalkExtraColors.
                    isSelected -> Modifier
                    else -> {
                        val extraColors = LocalExtraColors.current as? WalkExtraColors
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        Modifier.drawVerticalDivider(color = extraColors.divider)
                    }
                }
            )
            .applyShadow(
                shape = RoundedCornerShape(
                    topStart = cardTopCorner,
                    topEnd = cardTopCorner,
                    bottomStart = cardBottomCorner,
                    bottomEnd = cardBottomCorner
                )
            )
    ) {
        // Each card is a fixed 110dp tall with its contents centred vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(110.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box {
                // The icon resource lookup is remembered per challengeType, so it reruns only when
                // the type changes.
                Image(
                    modifier = Modifier.size(55.dp),
                    painter = painterResource(remember(challengeType) { challengeType.toChallengeAwardType().getAwardIconRes() }),
                    contentDescription = null
                )
                // The count badge appears only for two or more completions: 3 shows "x3", while 0
                // or 1 shows none.
                if (completedAmount > 1) {
                    // The badge sits at the image's top centre, lifted 11dp so it overlaps the top
                    // edge.
                    Surface(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .offset(y = (-11).dp),
                        color = MaterialTheme.colors.primary,
                        shape = CircleShape
                    ) {
                        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        Text(
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 2.dp),
                            style = extraTypography.bodyMedium,
                            text = "x$completedAmount"
                        )
                    }
                }
            }

            // Weight 1 gives the text column all the width left between the image and the trophy
            // icon.
            Column(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                // Types without a label emit nothing here, so only the name and note are centred
                // in the column.
                ChallengeTypeLabel(type = challengeType)

                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // The name stays on one line and is cut with an ellipsis when too long.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = challengeType.challengeName(),
                    style = extraTypography.titleLarge,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                MediumContentAlphaProvider {
                    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // The completion note spans the full column width, is centred, and uses the
                    // smaller body style.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.challenges_completed_success),
                        style = extraTypography.bodySmall,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            // Color.Unspecified leaves the drawable's own colours untinted.
            Icon(
                painter = painterResource(id = R.drawable.ic_cup),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
}
