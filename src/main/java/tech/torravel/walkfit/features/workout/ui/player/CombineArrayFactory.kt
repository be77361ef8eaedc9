/*
 * Supplies combine with a fresh null-filled array whose length matches the number of source flows.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.coroutines.flow.Flow

internal class CombineArrayFactory(private val flows: Array<Flow<*>>) :
    Function0<Array<Any?>> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls(size = flows.size)
    }
}
