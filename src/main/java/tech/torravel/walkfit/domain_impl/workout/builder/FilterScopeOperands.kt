package tech.torravel.walkfit.domain_impl.workout.builder

import tech.torravel.walkfit.ffmpeg.models.MediaSource
import tech.torravel.walkfit.ffmpeg.scope.ExecutionScope

/**
 * The workout builder's form of FilterScope.addFilter: [arguments] is the filter's value and each
 * pair of [additionalArguments] one key=value option, e.g. [0][1]concat=n=2:v=1:a=0[video_1].
 */
internal fun ExecutionScope.FilterScope.addFilter(
    operands: List<MediaSource>,
    filterType: String,
    arguments: String? = null,
    additionalArguments: List<Pair<String, String>>? = null,
    targets: List<MediaSource>,
) = addFilter(
    input = operands,
    name = filterType,
    value = arguments,
    args = additionalArguments?.map { (key, value) -> "$key=$value" },
    output = targets,
)

/**
 * Runs a filters-set action as one chain of the filter graph, separated from earlier chains by
 * "; ".
 */
internal fun ExecutionScope.FilterComplexScope.editBuilder(
    action: (ExecutionScope.FilterComplexScope.FiltersSetScope) -> Unit,
) = editBuilder { action(ExecutionScope.FilterComplexScope.FiltersSetScope(this)) }
