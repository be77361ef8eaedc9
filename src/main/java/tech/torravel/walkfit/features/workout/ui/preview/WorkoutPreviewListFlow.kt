/*
 * Converts each emitted list of workout blocks into the flat, immutable list of headers and
 * exercise rows shown in the workout preview. Blocks are grouped by their section type (warm-up,
 * training or cool-down). Within a section, repeated consecutive block ids collapse into a round
 * count, and neighbouring one-round blocks are merged. Each resulting block yields a header item
 * followed by one row per exercise, tagged with its position inside the block. The list is rebuilt
 * from scratch for every upstream emission.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlin.time.Duration
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem

internal class WorkoutPreviewListFlow(
    private val source: Flow<List<WorkoutBlockWithExercises>>,
    private val viewModel: WorkoutPreviewViewModel,
) : Flow<PersistentList<WorkoutPreviewListItem>> {

    override suspend fun collect(collector: FlowCollector<PersistentList<WorkoutPreviewListItem>>) {
        source.collect { blocksWithExercises ->
            collector.emit(buildList(blocksWithExercises))
        }
    }

    /**
     * Appends into a persistent list builder, so isNotEmpty and add below refer to the list being
     * built, and build() freezes it once every section is processed.
     */
    private fun buildList(
        blocksWithExercises: List<WorkoutBlockWithExercises>,
    ): PersistentList<WorkoutPreviewListItem> = persistentListOf<WorkoutPreviewListItem>().builder().apply {
        blocksWithExercises
            .groupBy { blockWithExercises ->
                when (blockWithExercises.blockType) {
                    BlockType.WARM_UP -> WorkoutPreviewListItem.Block.Type.WarmUp
                    // All block types other than warm-up and cool-down land in the Training
                    // section. groupBy keeps sections in the order their first block appears, and
                    // blocks of one type stay together even when other types sit between them.
                    BlockType.TRAINING,
                    BlockType.EXERCISE,
                    BlockType.WALKING,
                    BlockType.UNKNOWN,
                    -> WorkoutPreviewListItem.Block.Type.Training
                    BlockType.COOL_DOWN -> WorkoutPreviewListItem.Block.Type.CoolDown
                }
            }
            .forEach { (blockType, blocks) ->
                // Consecutive blocks with the same id are counted as circles of one block
                var previousBlockId: Long? = null
                blocks
                    .fold(mutableListOf<Pair<Int, List<WorkoutExercise>>>()) { acc, block ->
                        val blockId = block.blockId
                        // Example: ids [5, 5, 7] give [(2, exercises of the first 5), (1,
                        // exercises of 7)]; a repeat keeps the first block's exercises and only
                        // raises the count.
                        val element = if (previousBlockId == null || previousBlockId != blockId) {
                            1 to block.exercises
                        } else {
                            val (circleCount, exercises) = acc.removeLast()
                            (circleCount + 1) to exercises
                        }
                        acc += element
                        previousBlockId = blockId
                        acc
                    }
                    // Adjacent single-circle blocks are merged into one
                    .fold(mutableListOf<Pair<Int, List<WorkoutExercise>>>()) { acc, blockRecord ->
                        val shouldMerge = blockRecord.first == 1 && acc.lastOrNull()?.first == 1
                        val element = if (shouldMerge) {
                            val (previousCircleCount, previousExercises) = acc.removeLast()
                            previousCircleCount to previousExercises + blockRecord.second
                        } else {
                            blockRecord
                        }
                        acc += element
                        acc
                    }
                    .onEachIndexed { blockIndex, (circleCount, exercises) ->
                        val isFirstBlock = blockIndex == 0
                        // isNotEmpty checks the list under construction, so only the section
                        // titles after the first one get a divider.
                        val showDivider = isFirstBlock && isNotEmpty()

                        // Sums predictedTime plus any intro duration over the exercises once, not
                        // multiplied by the round count.
                        val duration = exercises.map { exercise ->
                            exercise.introDuration?.let { intro ->
                                intro + exercise.predictedTime
                            } ?: exercise.predictedTime
                        }.fold(Duration.ZERO, Duration::plus)

                        WorkoutPreviewListItem.Block(
                            showTitle = isFirstBlock,
                            showTitleDivider = showDivider,
                            type = blockType,
                            blockPosition = blockIndex,
                            rounds = circleCount,
                            duration = duration,
                        ).let { add(it) }

                        exercises.forEachIndexed { exerciseIndex, exercise ->
                            val position = when {
                                exerciseIndex == 0 && exercises.size == 1 -> WorkoutPreviewListItem.Exercise.BlockPosition.FirstAndLast
                                exerciseIndex == 0 -> WorkoutPreviewListItem.Exercise.BlockPosition.First
                                exerciseIndex == exercises.size - 1 -> WorkoutPreviewListItem.Exercise.BlockPosition.Last
                                else -> WorkoutPreviewListItem.Exercise.BlockPosition.Inner
                            }
                            WorkoutPreviewListItem.Exercise(exercise, position).let { add(it) }
                        }
                    }
            }
    }.build()
}
