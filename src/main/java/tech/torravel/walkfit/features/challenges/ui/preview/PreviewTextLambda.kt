/*
 * Holds a title, a text, an optional modifier and an icon id, and on invoke renders them with one
 * of five composables chosen by kind. Each target gets the title and text under its own parameter
 * names, such as subtitle, value or name. Only kind 0 reads the icon id; the other kinds ignore
 * it.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.nps.ui.components.Header
import tech.torravel.walkfit.features.workout.ui.components.CompleteResultProperty
import tech.torravel.walkfit.features.workout.ui.preview.components.SummaryLabel
import tech.torravel.walkfit.features.workout.ui.tracker.components.MainProperty

/**
 * The primary constructor takes the title first and the secondary one takes the icon first, so
 * positional arguments must follow the constructor being called.
 */
class PreviewTextLambda(
    val title: String,
    val text: String,
    val modifier: Modifier?,
    val iconResId: Int,
    val kind: Int,
) {

    /**
     * Kind is fixed at 0 here, so the first parameter is read as the icon.
     */
    constructor(
        iconResId: Int,
        modifier: Modifier?,
        title: String,
        text: String,
    ) : this(
        title = title,
        text = text,
        modifier = modifier,
        iconResId = iconResId,
        kind = 0,
    )

    @Composable
    operator fun invoke() {
        // Kinds 0 to 3 each pick a fixed composable, and every other value, negatives included,
        // falls to MainProperty. The modifier is passed on as given, null included.
        when (this.kind) {
            0 -> {
                BenefitItem(
                    iconResId = this.iconResId,
                    modifier = this.modifier,
                    title = this.title,
                    subtitle = this.text,
                )
            }
            1 -> {
                Header(
                    modifier = this.modifier,
                    title = this.title,
                    subtitle = this.text,
                )
            }
            2 -> {
                CompleteResultProperty(
                    modifier = this.modifier,
                    title = this.title,
                    value = this.text,
                )
            }
            3 -> {
                SummaryLabel(
                    modifier = this.modifier,
                    title = this.title,
                    value = this.text,
                )
            }
            else -> {
                MainProperty(
                    modifier = this.modifier,
                    name = this.title,
                    value = this.text,
                )
            }
        }
    }
}
