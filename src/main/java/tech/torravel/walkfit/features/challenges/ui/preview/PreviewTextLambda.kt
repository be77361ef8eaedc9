package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.nps.ui.components.Header
import tech.torravel.walkfit.features.workout.ui.components.CompleteResultProperty
import tech.torravel.walkfit.features.workout.ui.preview.components.SummaryLabel
import tech.torravel.walkfit.features.workout.ui.tracker.components.MainProperty

// For kind 0, iconResId is the icon and flags the changed flags; for the other kinds,
// iconResId carries the changed flags and flags the default-argument mask.
class PreviewTextLambda(
    val title: String,
    val text: String,
    val modifier: Modifier?,
    val iconResId: Int,
    val flags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Kind is fixed at 0 here, so the first two parameters are read as the icon and the changed
     * flags.
     */
    constructor(
        iconResId: Int,
        flags: Int,
        modifier: Modifier?,
        title: String,
        text: String,
    ) : this(
        title = title,
        text = text,
        modifier = modifier,
        iconResId = iconResId,
        flags = flags,
        kind = 0,
    )

    override fun invoke(composer: Composer, i: Int) {
        // Kinds 1 to 3 select the header, the complete-result property and the summary label; any
        // value outside 0 to 3 falls through to the main property.
        when (this.kind) {
            0 -> {
                // This is the only branch that reads iconResId as an icon, so only it takes flags
                // as the changed flags.
                BenefitItem(
                    iconResId = this.iconResId,
                    modifier = this.modifier,
                    title = this.title,
                    subtitle = this.text,
                    composer = composer,
                    composerChanged = updateChangedFlags(this.flags or 1),
                )
            }
            1 -> {
                // From here on, iconResId holds the changed flags and flags holds the
                // default-argument mask; each branch ORs in 1 to force recomposition.
                Header(
                    modifier = this.modifier,
                    title = this.title,
                    subtitle = this.text,
                    composer = composer,
                    composerChanged = updateChangedFlags(this.iconResId or 1),
                    defaults = this.flags,
                )
            }
            2 -> {
                // Title and text map to title and value here, and to name and value for the main
                // property.
                CompleteResultProperty(
                    modifier = this.modifier,
                    title = this.title,
                    value = this.text,
                    composer = composer,
                    composerChanged = updateChangedFlags(this.iconResId or 1),
                    defaults = this.flags,
                )
            }
            3 -> {
                SummaryLabel(
                    modifier = this.modifier,
                    title = this.title,
                    value = this.text,
                    composer = composer,
                    composerChanged = updateChangedFlags(this.iconResId or 1),
                    defaults = this.flags,
                )
            }
            else -> {
                MainProperty(
                    modifier = this.modifier,
                    name = this.title,
                    value = this.text,
                    composer = composer,
                    composerChanged = updateChangedFlags(this.iconResId or 1),
                    defaults = this.flags,
                )
            }
        }
    }
}
