/*
 * Builds the flat item list for the workout preview from a list of blocks. Blocks are sorted into
 * warm-up, training and cool-down categories, runs of repeated blocks collapse into one counted
 * group, and neighbouring single groups are merged. Each group becomes a Block item followed by
 * one Exercise item per exercise, and one finished immutable list is emitted per upstream value.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewListItem

class WorkoutPreviewListCollector(
    private val downstream: FlowCollector<PersistentList<WorkoutPreviewListItem>>,
    private val viewModel: WorkoutPreviewViewModel,
) : FlowCollector<List<WorkoutBlockWithExercises>> {

    override suspend fun emit(value: List<WorkoutBlockWithExercises>) {
        // A mutable builder is filled across all categories and built once at the end, so
        // downstream only sees complete lists; an empty input emits an empty list.
        val items = persistentListOf<WorkoutPreviewListItem>().builder()

        // groupBy keeps categories in the order they first appear and gathers every block of a
        // category even when other categories sit between them; for example WARM_UP, TRAINING,
        // WALKING, COOL_DOWN gives WarmUp, then Training with two blocks, then CoolDown.
        val groupedBlocks: Sequence<Pair<WorkoutPreviewListItem.Block.Type, List<WorkoutBlockWithExercises>>> =
            value.groupBy { block ->
                when (block.type) {
                    BlockType.COOL_DOWN -> WorkoutPreviewListItem.Block.Type.CoolDown
                    BlockType.WARM_UP -> WorkoutPreviewListItem.Block.Type.WarmUp
                    // Every block that is neither warm-up nor cool-down, UNKNOWN included, is
                    // shown as training.
                    BlockType.EXERCISE,
                    BlockType.TRAINING,
                    BlockType.WALKING,
                    BlockType.UNKNOWN -> WorkoutPreviewListItem.Block.Type.Training
                }
            }.entries.asSequence()
                .map { (type, blocks: List<WorkoutBlockWithExercises>) -> type to blocks }

        // Consecutive blocks with the same id are repeats: counted once, with the exercises of the first one
        val groupedSequentialGroups: Sequence<Pair<WorkoutPreviewListItem.Block.Type, List<Pair<Int, List<WorkoutExercise>>>>> =
            groupedBlocks.map { (type: WorkoutPreviewListItem.Block.Type,
                                 blocks: List<WorkoutBlockWithExercises>) ->
                val sequentialGroups: List<Pair<Int, List<WorkoutExercise>>> =
                    blocks.foldIndexed<WorkoutBlockWithExercises, List<Pair<Int, List<WorkoutExercise>>>>(
                        initial = emptyList(),
                        operation = { index, acc, block ->
                            when {
                                // Each pair is (repeat count, exercises), and a new group starts
                                // with a count of one.
                                index == 0 -> {
                                    acc.plus(1 to block.exercises)
                                }

                                // The comparison is with the previous block inside this category's
                                // list, so repeats are found after grouping; ids a, a, b give (2,
                                // exercises of the first a) and (1, exercises of b), and the
                                // second a's exercises are not kept.
                                blocks[index - 1].blockId == block.blockId -> {
                                    val previous = acc.last()
                                    acc.dropLast(1)
                                        .plus((previous.first + 1) to previous.second)
                                }

                                else -> {
                                    acc.plus(1 to block.exercises)
                                }
                            }
                        }
                    )
                type to sequentialGroups
            }

        // Neighbouring single blocks are merged into one block
        val flattenedGroups = groupedSequentialGroups.map { (type, sequentialGroups) ->

            val flattenedGroups = sequentialGroups
                .foldIndexed(
                    initial = emptyList<Pair<Int, List<WorkoutExercise>>>(),
                    operation = { _, acc: List<Pair<Int, List<WorkoutExercise>>>,
                                  group: Pair<Int, List<WorkoutExercise>> ->
                        when {
                            // Only a single group that follows another single group is merged; a
                            // repeated group, or a single after a repeated one, starts a new
                            // entry. Counts 1, 1, 2, 1 become 1, 2, 1, with the first entry
                            // holding both exercise lists joined.
                            group.first != 1 || acc.lastOrNull()?.first != 1 -> acc.plus(group)

                            else -> {
                                val previous = acc.last()
                                acc.dropLast(1).plus((previous.first) to (previous.second + group.second))
                            }
                        }
                    }
                )

            type to flattenedGroups
        }

        flattenedGroups.forEach { (type, flattenedGroups: List<Pair<Int, List<WorkoutExercise>>>) ->
            flattenedGroups.forEachIndexed { groupIndex, (exerciseCount, exercises) ->
                val isFirstBlockOfType = groupIndex == 0
                // addColumns is true for the first group of every category except the category
                // that opens the list, because only then are items already present.
                val addColumns = isFirstBlockOfType && items.isNotEmpty()

                // Sums each exercise's duration plus its optional additional duration over one
                // pass of the group's exercises; the total is not multiplied by the repeat count.
                val totalDuration = exercises.fold(initial = 0L) { durationSeconds, exercise ->
                    val additionalDuration = exercise.additionalDuration
                    if (additionalDuration != null) {
                        durationSeconds + exercise.duration.value + additionalDuration.value
                    } else {
                        durationSeconds + exercise.duration.value
                    }
                }

                // exerciseCount receives the group's repeat count, not the number of exercises in
                // it.
                val block: WorkoutPreviewListItem = WorkoutPreviewListItem.Block(
                    first = isFirstBlockOfType,
                    addColumns = addColumns,
                    type = type,
                    index = groupIndex,
                    exerciseCount = exerciseCount,
                    totalDuration = Seconds(totalDuration),
                )
                items.add(block)

                exercises.forEachIndexed { exerciseIndex, exercise ->
                    val position = when {
                        // A lone exercise is FirstAndLast; with three exercises the positions are
                        // First, Inner, Last.
                        exerciseIndex == 0 && exercises.size == 1 -> WorkoutPreviewListItem.Exercise.BlockPosition.FirstAndLast
                        exerciseIndex == 0 -> WorkoutPreviewListItem.Exercise.BlockPosition.First
                        exerciseIndex == exercises.size - 1 -> WorkoutPreviewListItem.Exercise.BlockPosition.Last
                        else -> WorkoutPreviewListItem.Exercise.BlockPosition.Inner
                    }

                    items.add(
                        WorkoutPreviewListItem.Exercise(
                            exercise = exercise,
                            position = position,
                        )
                    )
                }
            }
        }

        downstream.emit(items.build())
    }
}
