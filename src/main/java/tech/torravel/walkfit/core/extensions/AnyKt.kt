package tech.torravel.walkfit.core.extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Throws IllegalArgument exception if the specified [value] is null.
 */
@OptIn(ExperimentalContracts::class)
fun requireNotNullValue(value: Any?) {
    // The contract lets callers treat value as non-null once this returns.
    contract {
        returns() implies (value is Any)
    }
    requireNotNull(value)
}

/**
 * This value, or an IllegalArgumentException when it is null.
 */
fun <T : Any> T?.orThrow(): T = requireNotNull(this)

/**
 * This value, or an IllegalArgumentException when it is null.
 */
@JvmName("requireNotNullValueOf")
fun <T : Any> T?.requireNotNullValue(): T = requireNotNull(this)
