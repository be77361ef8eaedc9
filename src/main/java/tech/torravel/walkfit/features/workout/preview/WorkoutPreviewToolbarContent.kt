/*
 * Builds the collapsing toolbar layout for the workout preview, with a navigation slot holding the
 * title, cast button and back action, and a content slot that renders the preview body. Every
 * field is passed straight through to one of those two children, splitting the screen's inputs
 * between them. The toolbar collapses between one app bar height and two, each plus the top inset.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.extensions.topInsetHeight
import tech.torravel.fitapps_compose_material2.ui.CollapsingToolbarLayout
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.features.workout.preview.models.WorkoutBlocksEnabledData
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewSummaryData
import tech.torravel.walkfit.features.workout.preview.models.WorkoutTreadmillData

internal class WorkoutPreviewToolbarContent(
    private val title: String,
    private val isChromecastVisible: Boolean,
    private val chromeCastState: ChromeCastState,
    private val onBackClick: () -> Unit,
    private val onChromecastClick: () -> Unit,
    private val summaryData: WorkoutPreviewSummaryData,
    private val treadmillData: WorkoutTreadmillData?,
    private val onTreadmillClick: (WorkoutTreadmillData) -> Unit,
    private val blocksEnabledData: WorkoutBlocksEnabledData?,
    private val onFirstSwitchToggle: (isChecked: Boolean) -> Unit,
    private val onSecondSwitchToggle: (isChecked: Boolean) -> Unit,
    private val blocks: PersistentList<Any>,
    private val onBlockClick: (BlockType) -> Unit,
    private val onBlockLongClick: (BlockType) -> Unit,
    private val progress: Float,
    private val isEnabled: Boolean,
    private val onStartClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The layout is emitted unless no flags changed and skipping is allowed, in which case the
        // previous output is kept.
        if ((changed and 11) != 2 || !composer.skipping) {
            // Expanded height is twice the app bar height plus the top inset; with a 56dp bar and
            // a 24dp inset, for example, that is 136dp against a collapsed 80dp.
            val maxHeight = Dimens.AppBar.height * 2 + topInsetHeight()
            CollapsingToolbarLayout(
                Dimens.AppBar.height + topInsetHeight(),
                maxHeight,
                composableLambda(
                    composer,
                    -6890168,
                    true,
                    WorkoutPreviewToolbarNavigation(
                        title = title,
                        isChromecastVisible = isChromecastVisible,
                        chromeCastState = chromeCastState,
                        onBackClick = onBackClick,
                        onChromecastClick = onChromecastClick
                    )
                ),
                content = composableLambda(
                    composer,
                    1598013837,
                    true,
                    WorkoutPreviewBoxContent(
                        summaryData = summaryData,
                        treadmillData = treadmillData,
                        onTreadmillClick = onTreadmillClick,
                        blocksEnabledData = blocksEnabledData,
                        onFirstSwitchToggle = onFirstSwitchToggle,
                        onSecondSwitchToggle = onSecondSwitchToggle,
                        blocks = blocks,
                        onBlockClick = onBlockClick,
                        onBlockLongClick = onBlockLongClick,
                        progress = progress, isEnabled = isEnabled,
                        onStartClick = onStartClick
                    )
                )
            )
            return
        }
        composer.skipToGroupEnd()
    }
}
