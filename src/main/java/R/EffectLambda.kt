/*
 * One function object whose kind picks the job and whose owner and holder fields are cast to a
 * different type for each kind. The primary constructor is private, so every instance comes from a
 * secondary constructor that sets the kind together with matching field types, and this keeps the
 * casts in invoke valid.
 */
package R

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import tech.torravel.fitapps_core_android.extention.requireActivity
import tech.torravel.walkfit.core_compose.utils.NavBarObserverDisposable
import tech.torravel.walkfit.core_compose.utils.NavBarColorObserver

/**
 * kind 0: installs a navigation bar color observer on the lifecycle.
 * kind 1: runs the action only when enough time passed since the last run.
 * other: copies a cursor row into the daily goal intraday table.
 */
class EffectLambda private constructor(val kind: Int, val intervalMillis: Long, val owner: Any, val holder: Any) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any): Any {
        when (this.kind) {
            0 -> {
                val context = this.owner as Context
                val lifecycle = this.holder as Lifecycle
                val window = context.requireActivity().window
                val navigationBarColor = window.navigationBarColor
                // In this kind the Long field is not a duration. Its bits are read as a packed
                // Compose Color for the bar, and the window's current color is passed in as well.
                val observer = NavBarColorObserver(window, androidx.compose.ui.graphics.Color(this.intervalMillis.toULong()), navigationBarColor)
                lifecycle.addObserver(observer)
                return NavBarObserverDisposable(lifecycle, observer)
            }
            1 -> {
                val lastTimestamp = this.owner as Ref.LongRef
                val safeAction = this.holder as MutableState<Function1<Any, Unit>>
                val currentTimeMillis = System.currentTimeMillis()
                // The test is strictly greater. With an interval of 500 and a last run at 1000,
                // calls at 1400 and 1500 are dropped, and a call at 1600 runs and stores 1600. The
                // action is read from the state at call time, so a replaced action takes effect at
                // once.
                if (currentTimeMillis - lastTimestamp.element > this.intervalMillis) {
                    lastTimestamp.element = currentTimeMillis
                    safeAction.value.invoke(target)
                }
                return Unit
            }
            else -> {
                val cursor = target as Cursor
                val database = this.owner as SupportSQLiteDatabase
                val deviceId = this.holder as String
                val start = cursor.getLong(0)
                val stepCount = cursor.getDouble(1).roundToInt()
                val duration = cursor.getLong(2)
                // The duration is raised to at least the interval and multiplied by 1000 before it
                // is added. Start 10000, duration 30 and interval 60 give an end of 70000.
                val endTime = duration.coerceAtLeast(this.intervalMillis) * 1000 + start
                val values = ContentValues()
                values.put("start", start)
                values.put("end", endTime)
                values.put("value", stepCount.toDouble())
                values.put("type", "steps")
                values.put("source", "pedometer")
                values.put("source_id", deviceId)
                // A row that clashes with a unique constraint replaces the old row instead of
                // failing.
                database.insert("daily_goal_intradays", android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE, values)
                return Unit
            }
        }
    }

    /**
     * The three parameter orders keep the overloads distinct. The third constructor's kind 2
     * reaches the else branch.
     */
    constructor(owner: Context, holder: Lifecycle, intervalMillis: Long) : this(0, intervalMillis, owner, holder)
    constructor(owner: Ref.LongRef, intervalMillis: Long, holder: MutableState<*>) : this(1, intervalMillis, owner, holder)
    constructor(intervalMillis: Long, owner: SupportSQLiteDatabase, holder: String) : this(2, intervalMillis, owner, holder)
}
