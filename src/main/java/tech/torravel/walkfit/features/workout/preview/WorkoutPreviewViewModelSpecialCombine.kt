package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Вспомогательный метод для агрегации значения прогресса загрузки
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun combineAverageProgress(flows: Array<Flow<Float>>) =
    combine(*flows) { it.average().toFloat() }
