package tech.torravel.fitapps_arch.mapper

/** Converts one model into another. */
interface Mapper<in From, out To> {
    fun map(from: From): To

    /** Maps each item of the list in order. */
    fun convert(from: List<From>): List<To> = from.map(::map)
}
