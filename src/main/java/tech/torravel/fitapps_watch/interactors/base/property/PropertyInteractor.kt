/*
 * Abstracts a readable and writable value of type T behind get and set.
 */
package tech.torravel.fitapps_watch.interactors.base.property

interface PropertyInteractor<T> {
    fun get(): T

    fun set(value: T)
}
