/*
 * Groups the local-time activity rows that share one dateTime label and derives their totals on
 * demand. Each total is lazy, summed once on first read and then cached. Equality and hashing are
 * built from the label and these totals rather than from the rows themselves.
 */
package tech.torravel.fitapps_data_manager.domain.model

import java.util.Objects
import tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityLocaltimeDatabaseView

class AggregatedActivityPerPeriod(
    val dateTime: String,
    val activities: List<ActivityLocaltimeDatabaseView>
) {

    val steps by lazy { activities.sumOf { it.steps } }

    val calories by lazy { activities.sumOf { it.calories } }

    val distance by lazy { activities.sumOf { it.distance } }

    /**
     * Time is the row count, not a span between timestamps: three rows give 3.
     */
    val time by lazy { activities.count().toLong() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AggregatedActivityPerPeriod) return false
        return dateTime == other.dateTime &&
            Objects.equals(steps, other.steps) &&
            Objects.equals(calories, other.calories) &&
            Objects.equals(distance, other.distance) &&
            time == other.time
    }

    /**
     * Hashing reads every lazy total, so it forces all the sums over the rows.
     */
    override fun hashCode(): Int {
        return Objects.hash(dateTime, steps, calories, distance, time)
    }

    override fun toString(): String {
        val builder = StringBuilder("AggregatedActivityPerPeriod@")
        // The appended hash is the builder's own, not this object's
        return builder.append(builder.hashCode())
            .append("(dateTime=$dateTime, ")
            .append("steps=$steps, ")
            .append("time=$time, ")
            .append("calories=$calories, ")
            .append("distance=$distance)")
            .toString()
    }
}
