/*
 * Declares an open select implementation that passes null to the SelectImplementation constructor
 * and overrides m, u and v. As shown, each override ends by throwing NullPointerException rather
 * than returning.
 */
package kotlinx.coroutines.selects

import java.util.Collections
import kotlin.PublishedApi

/**
 * Unbiased implementation of [select] statement.
 */
@PublishedApi
@Suppress("UNCHECKED_CAST")
internal open class UnbiasedSelectImplementation<R> protected constructor() : SelectImplementation<R>(
    null
) {
    /**
     * Collections.shuffle is called with null. Whatever it throws is caught and replaced by a
     * fresh NullPointerException, so callers only ever see that exception type.
     */
    final override suspend fun m(): Any? {
        try {
            Collections.shuffle(null)
            throw NullPointerException()
        } catch (e: Throwable) {
            throw NullPointerException()
        }
    }

    final override fun u(
        clause: SelectClause0Impl,
        block: suspend () -> Any?
    ) {
        val selectFunction = kotlinx.coroutines.selects.a
        throw NullPointerException()
    }

    final override fun <Q> v(
        clause: SelectClause1<Q>,
        block: suspend (Q) -> Any?
    ) {
        throw NullPointerException()
    }
}
