/*
 * Draws a vertical axis of up to five numeric labels for a statistics graph, and fades the whole
 * column in while values exist and out when none remain. GraphYAxis turns the value set into a
 * list in the set's iteration order and hands each of the first five entries to GraphYAxisLabel.
 * GraphYAxisLabel animates changes of its value and formats it with the uk-UA locale. The first
 * value sits on the bottom edge, the fifth on the top edge, and the middle three are chained
 * between them.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.toPersistentList
import java.util.Locale
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
internal fun GraphYAxis(
    values: PersistentSet<Float>,
    modifier: Modifier,
) {
    // The list is rebuilt only when a different set is passed in. Index order follows the set's
    // iteration order, and any entries after the fifth are never shown.
    val labels = remember(values) { values.toPersistentList() }

    MediumContentAlphaProvider {
        Box(
            modifier = modifier,
        ) {
            AnimatedVisibility(
                modifier = Modifier.fillMaxSize(),
                visible = labels.isNotEmpty(),
                enter = fadeIn(tween()),
                exit = fadeOut(tween()),
            ) {
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize(),
                ) {
                    // There are always five slots. With fewer values, the extra labels get null
                    // and show blank text, but they still take their place in the layout.
                    val (ref1, ref2, ref3, ref4, ref5) = createRefs()
                    GraphYAxisLabel(
                        value = remember(labels) { labels.getOrNull(0) },
                        modifier = Modifier
                            .constrainAs(ref1) {
                                linkTo(start = parent.start, end = parent.end)
                                // Linking both the top and the bottom to the parent's bottom
                                // centres this label on the bottom edge, so its middle lines up
                                // with the graph's base.
                                top.linkTo(parent.bottom)
                                bottom.linkTo(parent.bottom)
                            }
                    )
                    GraphYAxisLabel(
                        value = remember(labels) { labels.getOrNull(1) },
                        modifier = Modifier
                            .constrainAs(ref2) {
                                linkTo(start = parent.start, end = parent.end)
                                // The second to fourth labels each link to their neighbours,
                                // forming a chain between the bottom and top labels, which spaces
                                // them along the height.
                                bottom.linkTo(ref1.top)
                                top.linkTo(ref3.bottom)
                            }
                    )
                    GraphYAxisLabel(
                        value = remember(labels) { labels.getOrNull(2) },
                        modifier = Modifier
                            .constrainAs(ref3) {
                                linkTo(start = parent.start, end = parent.end)
                                bottom.linkTo(ref2.top)
                                top.linkTo(ref4.bottom)
                            }
                    )
                    GraphYAxisLabel(
                        value = remember(labels) { labels.getOrNull(3) },
                        modifier = Modifier
                            .constrainAs(ref4) {
                                linkTo(start = parent.start, end = parent.end)
                                bottom.linkTo(ref3.top)
                                top.linkTo(ref5.bottom)
                            }
                    )
                    GraphYAxisLabel(
                        value = remember(labels) { labels.getOrNull(4) },
                        modifier = Modifier
                            .constrainAs(ref5) {
                                linkTo(start = parent.start, end = parent.end)
                                // This mirrors the first label, centring the fifth on the parent's
                                // top edge.
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.top)
                            }
                    )
                }
            }
        }
    }
}

@Composable
private fun GraphYAxisLabel(
    value: Float?,
    modifier: Modifier,
) {
    val label = value?.let {
        val locale = remember { Locale("uk", "UA") }
        // Only values strictly between 0 and 1 animate as floats with two decimals. Everything
        // else, including 0, 1 and negatives, is truncated by toInt, so 2.7 animates to and shows
        // 2.
        if (it > 0f && it < 1f) {
            val animated = animateFloatAsState(
                targetValue = it,
                animationSpec = tween()
            )

            // Keying on the animated value reformats the string only when the number on screen
            // changes during the tween.
            remember(animated.value) { "%,.2f".format(locale, animated.value) }
        } else {
            val animated = animateIntAsState(
                targetValue = it.toInt(),
                animationSpec = tween()
            )

            remember(animated.value) { "%,d".format(locale, animated.value) }
        }
    }

    MaterialTheme.typography
    // This label requires a WalkExtraTypography to be provided above it. Any other provided type
    // fails the cast and throws.
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

    Text(
        modifier = modifier,
        text = label.orEmpty(),
        maxLines = 1,
        style = typography.captionLarge,
    )
}
