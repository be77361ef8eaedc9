/*
 * Lays out the workout preview body inside a box: a scrolling list of preview rows with a start
 * button overlaid on top of it. The list content object is remembered in the composition and
 * rebuilt only when one of its data or callback inputs changes, so recompositions with unchanged
 * inputs hand the lazy list the same instance. The button takes progress, enabled state and the
 * start callback directly and is aligned through the box scope. The list's bottom padding leaves
 * room under its last row for that button and the bottom system inset.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.extensions.bottomInsetHeight
import tech.torravel.walkfit.components_compose.LinearProgressButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.features.workout.preview.models.WorkoutBlocksEnabledData
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewSummaryData
import tech.torravel.walkfit.features.workout.preview.models.WorkoutTreadmillData

internal class WorkoutPreviewBoxContent(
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
) : Function4<BoxScope, Float, Composer, Int, Unit> {
    override fun invoke(
        box: BoxScope,
        paddingValues: Float,
        composer: Composer,
        changed: Int
    ) {
        // When the incoming flags hold no recorded state for the box scope, the composer is asked
        // whether it changed and the answer is merged into the flags.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(box)) 4 else 2) else changed
        // The body runs unless the flags report no change and the composer allows skipping.
        if ((dirty and 0x28b) != 130 || !composer.skipping) {
            // Bottom padding is the bottom inset plus twice 32dp, the button height and 16dp; with
            // a 48dp button, for example, that is the inset plus 128dp.
            val contentPadding = PaddingValues(
                bottom = bottomInsetHeight() + (32.dp * 2 + Dimens.Button.height + 16.dp)
            )
            // The list content is rebuilt only when one of its inputs changed
            composer.startReplaceableGroup(-658228214)
            // The checks are joined with the non-short-circuit or, so every input is compared and
            // stored on every pass and the recorded values stay in step with the inputs.
            val invalid = composer.changed(summaryData) or composer.changed(treadmillData) or
                composer.changedInstance(onTreadmillClick) or composer.changed(blocksEnabledData) or
                composer.changedInstance(onFirstSwitchToggle) or composer.changedInstance(onSecondSwitchToggle) or
                composer.changed(blocks) or composer.changedInstance(onBlockClick) or
                composer.changedInstance(onBlockLongClick)
            var lazyListContent = composer.rememberedValue()
            // An empty slot means the first composition, so the content is built then even when no
            // input reports a change.
            if (invalid || lazyListContent === Composer.Empty) {
                lazyListContent = WorkoutPreviewLazyListContent(
                    treadmillData,
                    blocksEnabledData,
                    blocks,
                    summaryData,
                    onTreadmillClick,
                    onFirstSwitchToggle,
                    onSecondSwitchToggle,
                    onBlockClick,
                    onBlockLongClick
                )
                composer.updateRememberedValue(lazyListContent)
            }
            // The remembered slot is untyped, so the value is cast back to the list-content
            // function type before use.
            @Suppress("UNCHECKED_CAST")
            val listContent = lazyListContent as Function1<LazyListScope, Unit>
            // The group is closed before the list is emitted, so the remembered value stays in its
            // own group.
            composer.endReplaceableGroup()
            LazyColumn(
                contentPadding = contentPadding,
                content = listContent
            )
            val strRes = stringResource(R.string.action_start)
            // Alignment comes from the box scope, so this modifier only has effect inside the
            // enclosing box.
            val modifier = with(box) { Modifier.align(Alignment.Companion.h) }
            LinearProgressButton(
                progress,
                isEnabled,
                onStartClick,
                strRes,
                SizeKt.e(
                    WindowInsetsPadding_androidKt.b(
                        modifier.background(
                            Brush.Companion.f(
                                listOf(
                                    Color.Transparent,
                                    MaterialTheme.colors.a(),
                                    MaterialTheme.colors.a()
                                ),
                                0.0f,
                                0.0f,
                                14
                            )
                        )
                    ).padding(horizontal = 16.dp, vertical = 32.dp),
                    1.0f
                )
            )
            return
        }
        // Reached only when nothing changed and skipping is allowed; the previous output is kept.
        composer.skipToGroupEnd()
    }
}
