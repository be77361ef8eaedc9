/*
 * Backs a PropertyInteractor with a bound mutable property reference and can wrap itself as a
 * delegate, so delegated reads and writes reach that property.
 */
package tech.torravel.fitapps_watch.interactors.base.property

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0

abstract class PropertyDelegateInteractor<T>(
    val property: KMutableProperty0<T>,
) : PropertyInteractor<T> {

    fun createDelegate(): ReadWriteProperty<Any, T> = PropertyDelegate(this)

    override fun get(): T = property.get()

    override fun set(value: T) = property.set(value)
}
