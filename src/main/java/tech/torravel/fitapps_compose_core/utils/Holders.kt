package tech.torravel.fitapps_compose_core.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import kotlin.reflect.KProperty

/**
 * Wraps a value whose type Compose cannot prove immutable (java.time, lists, NavController...), so
 * composables taking it can skip when the holder is unchanged. Readable with `by`.
 */
@Immutable
class ImmutableHolder<T>(val value: T) {
    val item: T get() = value
    val data: T get() = value
    val unSafe: T get() = value

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun equals(other: Any?): Boolean = other is ImmutableHolder<*> && other.value == value
    override fun hashCode(): Int = value?.hashCode() ?: 0
    override fun toString(): String = "ImmutableHolder($value)"
}

/**
 * Like [ImmutableHolder] for values that change inside but keep their identity (a MapView...).
 */
@Stable
class StableHolder<T>(val value: T) {
    val item: T get() = value

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun equals(other: Any?): Boolean = other is StableHolder<*> && other.value == value
    override fun hashCode(): Int = value?.hashCode() ?: 0
}

fun <T> T.toImmutableHolder(): ImmutableHolder<T> = ImmutableHolder(this)
fun <T> T.asImmutableHolder(): ImmutableHolder<T> = ImmutableHolder(this)
fun <T> immutableHolderOf(value: T): ImmutableHolder<T> = ImmutableHolder(value)
fun <T> T.asStable(): ImmutableHolder<T> = ImmutableHolder(this)
fun <T> T.stable(): StableHolder<T> = StableHolder(this)
fun <T> T.toStableHolder(): StableHolder<T> = StableHolder(this)
fun <T> stableHolder(value: T): StableHolder<T> = StableHolder(value)
fun <T> stableHolderOf(value: T): StableHolder<T> = StableHolder(value)
val <T> T.stableHolder: StableHolder<T> get() = StableHolder(this)

/** Remembers a holder that changes only when [value] does. */
@Composable
fun <T> rememberImmutableHolder(value: T): ImmutableHolder<T> = remember(value) { ImmutableHolder(value) }

@Composable
fun <T> rememberStableHolder(value: T): StableHolder<T> = remember(value) { StableHolder(value) }

@Composable
fun <T> T.rememberStable(): ImmutableHolder<T> = rememberImmutableHolder(this)
