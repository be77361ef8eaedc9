/*
 * Draws a challenge card in Compose: a banner image with an award icon over it, then either a text
 * section or, when an overlay `content` lambda is given, a blank spacer with that overlay drawn
 * over the whole card. The text section holds a duration badge, a title, and either the
 * description with a show-more button or the caller's `trailingContent`. Two Crossfades are keyed
 * on the same `content != null` flag, so switching it fades the lower section and the overlay
 * together. The text section reads the app's extra colors and typography from the theme and throws
 * if they are missing.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.ProvideAppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.utils.rememberImageRequest
import tech.torravel.walkfit.core_compose.extensions.applyShadow

/**
 * `modifier` has no default, so every caller must pass one. When `content` is not null, the text
 * section is not composed at all, so `durationText`, `title`, `description` and `trailingContent`
 * go unused in that state.
 */
@Composable
fun ChallengeCard(
    previewUrl: String,
    awardIconRes: Int,
    durationText: String,
    title: String,
    description: String,
    onShowMoreClick: () -> Unit,
    onItemClick: () -> Unit,
    modifier: Modifier,
    alignment: Alignment = Alignment.TopCenter,
    isCompact: Boolean = true,
    content: @Composable (BoxScope.() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
) {
    // The large theme shape is passed to `applyShadow`; `Surface` itself keeps its default shape
    // here.
    Surface(
        modifier = modifier.applyShadow(shape = MaterialTheme.shapes.large),
    ) {
        // With `isCompact` false, this clickable is disabled and taps on the card do nothing. The
        // show-more button keeps its own handler either way.
        Box(
            modifier = Modifier
                .clickable(
                    enabled = isCompact,
                    onClick = onItemClick,
                ),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
            ) {
                // The banner height follows its width: a 328 dp wide card gives a 133 dp banner,
                // and a 360 dp card gives about 146 dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(ratio = 328f / 133f),
                ) {
                    // Crop fills the banner and trims the overflow. `alignment` chooses which part
                    // stays visible, top center by default.
                    AsyncImage(
                        model = rememberImageRequest(previewUrl),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        alignment = alignment,
                        contentScale = ContentScale.Crop
                    )
                    // Padding comes before `fillMaxWidth`, so the fraction applies to the width
                    // left after the 20 dp start inset. At 328 dp, that is 308 × 31/164 ≈ 58 dp,
                    // and the icon is made square.
                    Image(
                        painter = painterResource(awardIconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                start = 20.dp,
                                top = 14.dp,
                            )
                            .fillMaxWidth(fraction = 31f / 164f)
                            .aspectRatio(ratio = 1f),
                    )
                }
                // In overlay mode the text section is swapped for a spacer. This keeps the card
                // height tied to its width, so the overlay has room.
                Crossfade(
                    targetState = content != null,
                    label = "Feature described content cross fade animation",
                ) { isFeatureContent ->
                    if (isFeatureContent) {
                        // The spacer height is width × 69/164; for example, a 328 dp width gives
                        // 138 dp.
                        Spacer(
                            modifier = Modifier.aspectRatio(ratio = 164f / 69f)
                        )
                        // Returning here skips the text column, so none of the theme lookups below
                        // run in overlay mode.
                        return@Crossfade
                    }
                    Column(
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // The theme must provide the app's own extra colors and typography
                        val extraColors = LocalExtraColors.current as? WalkExtraColors
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        // Like the colors lookup above, this fails at composition time if the
                        // theme's typography is not `WalkExtraTypography`.
                        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        // Modifier order shapes the badge. The outer 16 dp top and 20 dp
                        // horizontal padding sit outside the background. The 12 dp and 5 dp
                        // padding sit inside it, around the text.
                        AutoSizeText(
                            text = durationText,
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 20.dp)
                                .background(
                                    color = extraColors.badgeBackground,
                                    shape = MaterialTheme.shapes.medium,
                                )
                                .padding(horizontal = 12.dp)
                                .padding(vertical = 5.dp),
                            color = MaterialTheme.colors.onSurface,
                            maxLines = 1,
                            style = extraTypography.titleSmall,
                        )
                        Text(
                            text = title,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .padding(horizontal = 20.dp)
                                .fillMaxWidth(),
                            style = extraTypography.bodyMedium,
                        )
                        // A non-null `trailingContent` replaces both the description and the
                        // show-more button. The 20 dp bottom padding applies in both cases.
                        Crossfade(
                            targetState = trailingContent,
                            modifier = Modifier.padding(bottom = 20.dp),
                            label = "Additional content cross fade animation",
                        ) { overrideContent ->
                            if (overrideContent != null) {
                                overrideContent()
                            } else {
                                Column {
                                    // Only the description sits inside this provider, so the alpha
                                    // it sets affects that text and not the button below.
                                    ProvideAppContentAlpha {
                                        // Typography is read again inside the provider's scope
                                        // rather than reusing `extraTypography`. It throws the
                                        // same way if missing.
                                        val descriptionTypography = LocalExtraTypography.current as? WalkExtraTypography
                                            ?: throw IllegalStateException(
                                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                            )
                                        Text(
                                            text = description,
                                            modifier = Modifier
                                                .padding(top = 8.dp)
                                                .padding(horizontal = 20.dp)
                                                .fillMaxWidth(),
                                            style = descriptionTypography.bodySmall,
                                        )
                                    }
                                    // This button appears only when both `content` and
                                    // `trailingContent` are null.
                                    WalkButton(
                                        text = stringResource(R.string.show_more),
                                        onClick = onShowMoreClick,
                                        modifier = Modifier
                                            .padding(top = 12.dp)
                                            .padding(horizontal = 20.dp)
                                            .height(Dimens.Button.mediumHeight)
                                            .fillMaxWidth(),
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // `matchParentSize` sizes the overlay to the outer Box after the column is measured.
            // The overlay therefore covers the banner and spacer without changing the card's size.
            Crossfade(
                targetState = content != null,
                modifier = Modifier.matchParentSize(),
                label = "Overlay content cross fade animation"
            ) { isOverlayContent ->
                if (isOverlayContent) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // `content` runs with the inner Box's `BoxScope`, so it can use `align`.
                        // The safe call matters because, while fading out after `content` becomes
                        // null, Crossfade still shows the old true state.
                        content?.invoke(this)
                    }
                }
            }
        }
    }
}
