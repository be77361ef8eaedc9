/*
 * Parcels a nullable PersistentSet as a plain List. Writing goes through writeSet, which hands
 * writeList either the set's elements as a list or null. Reading in readFromParcel checks the
 * leading length int, rewinds, then lets readList read the whole list using the class loader of
 * clazz.
 */
package tech.torravel.walkfit.serialization.parceler

import android.os.Build
import android.os.Parcel
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.parcelize.Parceler
import kotlin.jvm.java
import kotlin.reflect.KClass

abstract class BasePersistentSetParceler<T>(
    val clazz: KClass<*>
) : Parceler<PersistentSet<T>?> {
    @Suppress("UNCHECKED_CAST")
    internal fun readFromParcel(parcel: Parcel): PersistentSet<T>? {
        // A parcel holding no data at all, or a list written as null, yields null rather than an empty set.
        val start = parcel.dataPosition()
        // writeList stores -1 for a null list, so a negative length means null; rewinding lets
        // readList consume the length itself.
        if (parcel.dataSize() > 0 && parcel.readInt() >= 0) {
            parcel.setDataPosition(start)
            val list: ArrayList<T> = ArrayList()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcel.readList(list, clazz.java.classLoader, clazz.java as Class<T>)
            } else {
                @Suppress("DEPRECATION")
                parcel.readList(list, clazz.java.classLoader)
            }
            // Any duplicate elements in the list collapse into a single entry.
            return list.toPersistentSet()
        }
        return null
    }

    override fun create(parcel: Parcel): PersistentSet<T>? = readFromParcel(parcel)

    override fun PersistentSet<T>?.write(parcel: Parcel, flags: Int) = writeSet(this, parcel)

    companion object {
        internal fun <T> writeSet(set: PersistentSet<T>?, parcel: Parcel) {
            parcel.writeList(set?.toList())
        }
    }
}
