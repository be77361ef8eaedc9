package tech.torravel.fitapps_core.utils

/**
 * A dotted version name such as "1.12.3", ordered part by part as numbers, so 1.10 is newer than
 * 1.9. Missing parts count as 0; anything after the digits of a part (as in "2-beta") is ignored.
 */
class Version(val name: String) : Comparable<Version> {

    private val parts: List<Int> = name.split('.').map { part ->
        part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0
    }

    override fun compareTo(other: Version): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val compared = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (compared != 0) return compared
        }
        return 0
    }

    override fun equals(other: Any?): Boolean = other is Version && compareTo(other) == 0

    override fun hashCode(): Int = parts.dropLastWhile { it == 0 }.hashCode()

    override fun toString(): String = name
}
