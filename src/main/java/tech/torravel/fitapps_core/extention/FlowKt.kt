package tech.torravel.fitapps_core.extention

import kotlinx.coroutines.flow.MutableSharedFlow

/** Hands the value to the flow's collectors, waiting while its buffer is full. */
suspend fun <T> MutableSharedFlow<T>.emitValue(value: T) = emit(value)

suspend fun <T> MutableSharedFlow<T>.emitEvent(value: T) = emit(value)
