/*
 * Stores the arguments of one of three composable calls in untyped slots and replays that call
 * when invoked from composition. A case index picks the target. The primary constructor is
 * private, so only the three public constructors can create an instance, and each one fixes the
 * index and places its arguments into particular slots. invoke casts every slot back to the type
 * the chosen composable expects. Each constructor's slot layout must therefore match its case
 * branch, or the casts break.
 */
package tech.torravel.fitapps_debugmenu.remote_config.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.features.free_walk.ui.tracker.components.FreeWalkControls
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.TrackerScreenType

/**
 * Slot names do not describe what a slot holds in each case. For example, in case 1 onSecondAction
 * holds the TextStyle and onThirdAction holds the ButtonColors.
 */
class ComposableContentLambda private constructor(
    private val caseIndex: Int,
    private val payload: Any?,
    private val onPrimaryAction: Any?,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val secondary: Any?,
    private val onSecondAction: Any?,
    private val onThirdAction: Any?,
    private val onFourthAction: Any?,
) {
    @Composable
    operator fun invoke() {
        // Only 0 and 1 have their own branches. Any other index falls to else, which is where the
        // FreeWalkControls constructor's index 2 ends up.
        when (caseIndex) {
            // Case 0: secondary holds the list taken as List<*> and is cast here to key and model
            // pairs. onThirdAction holds the add request, typed (Any?) -> Unit at construction and
            // narrowed here to take an AddElementType.
            0 -> MultiItemsContent(
                payload as String,
                secondary as List<Pair<String, RemoteConfigUiModel>>,
                enabled,
                onPrimaryAction as () -> Unit,
                onThirdAction as (AddElementType) -> Unit,
                onSecondAction as () -> Unit,
                onFourthAction as (String, RemoteConfigUiModel) -> Unit,
                modifier,
            )
            // Case 1: shape, text style and colors travel in secondary, onSecondAction and
            // onThirdAction, and the padding travels in onFourthAction, in the same order as the
            // constructor's parameters.
            1 -> WalkButton(
                payload as String,
                onPrimaryAction as () -> Unit,
                enabled,
                modifier,
                secondary as Shape,
                onSecondAction as TextStyle,
                onThirdAction as ButtonColors,
                onFourthAction as PaddingValues,
            )
            else -> FreeWalkControls(
                enabled,
                payload as TrackerScreenType,
                onPrimaryAction as () -> Unit,
                onSecondAction as () -> Unit,
                secondary as () -> Unit,
                onThirdAction as () -> Unit,
                onFourthAction as () -> Unit,
                modifier,
            )
        }
    }

    /**
     * Restart lambda for [FreeWalkControls].
     */
    public constructor(
        enabled: Boolean,
        trackerScreenType: TrackerScreenType,
        onResumeClick: () -> Unit,
        onPauseClick: () -> Unit,
        onStopClick: () -> Unit,
        onShowMapClick: () -> Unit,
        onShowStatisticsClick: () -> Unit,
        modifier: Modifier,
    ) : this(
        2,
        trackerScreenType,
        onResumeClick,
        enabled,
        modifier,
        onStopClick,
        onPauseClick,
        onShowMapClick,
        onShowStatisticsClick,
    )

    /**
     * Restart lambda for [WalkButton].
     */
    public constructor(
        payload: String,
        onClick: () -> Unit,
        enabled: Boolean,
        modifier: Modifier,
        shape: Shape,
        textStyle: TextStyle,
        colors: ButtonColors,
        values: PaddingValues,
    ) : this(
        1,
        payload,
        onClick,
        enabled,
        modifier,
        shape,
        textStyle,
        colors,
        values,
    )

    /**
     * Restart lambda for [EditableContentList].
     */
    public constructor(
        payload: String,
        secondary: List<*>,
        enabled: Boolean,
        onExpand: () -> Unit,
        onAddNewElementRequest: (Any?) -> Unit,
        onRemove: () -> Unit,
        onRemoveContent: (String, RemoteConfigUiModel) -> Unit,
        modifier: Modifier,
    ) : this(
        0,
        payload,
        onExpand,
        enabled,
        modifier,
        secondary,
        onRemove,
        onAddNewElementRequest,
        onRemoveContent,
    )
}
