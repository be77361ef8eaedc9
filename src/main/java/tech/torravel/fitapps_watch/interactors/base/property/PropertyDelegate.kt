/*
 * Turns a PropertyInteractor into a Kotlin property delegate: reads call get and writes call set,
 * ignoring the owner and property metadata.
 */
package tech.torravel.fitapps_watch.interactors.base.property

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class PropertyDelegate<T>(val interactor: PropertyInteractor<T>) : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        interactor.get()

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) =
        interactor.set(value)
}
