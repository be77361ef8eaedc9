/*
 * Draws a vertical axis of up to five numeric labels, from the bottom edge to the top, and fades
 * the whole axis in or out depending on whether any values exist. Values are taken in the set's
 * iteration order. The first value is placed at the bottom and the fifth at the top. Each label
 * animates changes to its number and formats it with a fixed uk-UA locale. The labels need a
 * WalkExtraTypography from the theme, or composition throws.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import java.util.Locale
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentList
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun GraphYAxis(
    values: PersistentSet<Float>,
    modifier: Modifier = Modifier,
) {
    // Keyed on the set, so the list is rebuilt only when a different set arrives; every per-label
    // remember below depends on this list.
    val yValues = remember(values) { values.toPersistentList() }

    AppContentAlpha {
        Box(modifier = modifier) {
            // An empty set hides the entire axis, with a default tween fade in both directions.
            AnimatedVisibility(
                visible = yValues.isNotEmpty(),
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(animationSpec = tween()),
                exit = fadeOut(animationSpec = tween()),
            ) {
                ConstraintLayout(Modifier.fillMaxSize()) {
                    // There are exactly five slots, so values past the fifth are never shown. With
                    // three values, for example, getOrNull yields null for indices 3 and 4, and
                    // the top two labels render empty text.
                    val (
                        leftTextRef,
                        leftRightTextRef,
                        midTextRef,
                        rightLeftTextRef,
                        rightTextRef,
                    ) = createRefs()

                    // Linking both top and bottom to the parent's bottom centres this label on the
                    // bottom edge, so half of it hangs below the box.
                    YAxisValueText(
                        value = remember(yValues) { yValues.getOrNull(0) },
                        modifier = Modifier.constrainAs(leftTextRef) {
                            linkTo(parent.start, parent.end)
                            top.linkTo(parent.bottom)
                            bottom.linkTo(parent.bottom)
                        },
                    )
                    // The three middle labels form a vertical chain between the bottom and top
                    // labels, which spreads them evenly across the height.
                    YAxisValueText(
                        value = remember(yValues) { yValues.getOrNull(1) },
                        modifier = Modifier.constrainAs(leftRightTextRef) {
                            linkTo(parent.start, parent.end)
                            bottom.linkTo(leftTextRef.top)
                            top.linkTo(midTextRef.bottom)
                        },
                    )
                    YAxisValueText(
                        value = remember(yValues) { yValues.getOrNull(2) },
                        modifier = Modifier.constrainAs(midTextRef) {
                            linkTo(parent.start, parent.end)
                            bottom.linkTo(leftRightTextRef.top)
                            top.linkTo(rightLeftTextRef.bottom)
                        },
                    )
                    YAxisValueText(
                        value = remember(yValues) { yValues.getOrNull(3) },
                        modifier = Modifier.constrainAs(rightLeftTextRef) {
                            linkTo(parent.start, parent.end)
                            bottom.linkTo(midTextRef.top)
                            top.linkTo(rightTextRef.bottom)
                        },
                    )
                    // This mirrors the bottom label: it is centred on the parent's top edge.
                    YAxisValueText(
                        value = remember(yValues) { yValues.getOrNull(4) },
                        modifier = Modifier.constrainAs(rightTextRef) {
                            linkTo(parent.start, parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.top)
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun YAxisValueText(
    value: Float?,
    modifier: Modifier = Modifier,
) {
    // A null value, meaning a slot with no data, produces null text, which is later shown as an
    // empty string.
    val valueText = value?.let { floatValue ->
        val locale = remember { Locale("uk", "UA") }
        // Fractions between 0 and 1 keep two decimals, everything else is shown as an integer
        if (floatValue > 0 && floatValue < 1) {
            val animatedValue by animateFloatAsState(
                targetValue = floatValue,
                animationSpec = tween(),
            )
            // The string is re-formatted only when the animated value changes. In this locale, 0.5
            // becomes "0,50".
            remember(animatedValue) { "%,.2f".format(locale, animatedValue) }
        } else {
            val animatedValue by animateIntAsState(
                targetValue = floatValue.toInt(),
                animationSpec = tween(),
            )
            // toInt truncates toward zero, so 1.9 shows as 1. Zero and negative values also take
            // this branch, and large values get locale grouping separators.
            remember(animatedValue) { "%,d".format(locale, animatedValue) }
        }
    }

    // The cast fails, and this throws, when the theme supplies some other extra typography or none
    // at all.
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

    Text(
        text = valueText ?: "",
        modifier = modifier,
        maxLines = 1,
        style = typography.axisLabel,
    )
}

/**
 * The preview uses an empty set, so it shows only the themed surface with the axis hidden.
 */
@Composable
private fun GraphYAxisPreview() {
    ThemedSurface {
        GraphYAxis(values = persistentSetOf())
    }
}
