/*
 * Packs many small callbacks into one Function1 type: each instance holds two captured values and
 * a case number, and invoke sends the single argument to the private handler for that case. Each
 * handler casts left, right and the argument to the types its case expects, so an instance built
 * with the wrong values fails with a cast exception only when it is invoked. Some cases register a
 * listener or observer and return a disposable object holding what was registered. The DAO cases
 * pass a Continuation on to suspend helpers, and the cursor cases turn one query row into an
 * insert or update on a SupportSQLiteDatabase.
 */
package app.lambdas

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.platform.ComposeView
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.sqlite.db.SupportSQLiteDatabase
import dev.chrisbanes.haze.HazeArea
import dev.chrisbanes.haze.Log_androidKt
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.URIFileContent
import io.ktor.http.decodeURLPart
import io.ktor.server.http.content.JarFileContent
import io.ktor.server.http.content.LocalFileContent
import java.io.File
import java.net.URL
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.enums.EnumEntries
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.android.HandlerContext
import tech.torravel.fitapps_compose_core.permissions.MultiplePermissionsDisposable
import tech.torravel.fitapps_compose_core.permissions.MutableMultiplePermissionsState
import tech.torravel.fitapps_compose_core.utils.LifecycleEffectDisposable
import tech.torravel.fitapps_core.extention.DateConvertUtils
import tech.torravel.fitapps_core.extention.toDateTimeString
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.fitapps_database_helper.dao.BaseDao
import tech.torravel.fitapps_debugmenu.DebugMenuDialog
import tech.torravel.fitapps_debugmenu.sections.UserSection
import tech.torravel.fitapps_debugmenu.sections.base.DebugSection
import tech.torravel.walkfit.core_compose.utils.NewIntentHandlerDisposable
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityDao_Impl
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityEntity
import tech.torravel.walkfit.data.integrations.db.IntegrationDao_Impl
import tech.torravel.walkfit.data.integrations.db.IntegrationEntity
import tech.torravel.walkfit.data.workout.db.block.WorkoutBlockDao_Impl
import tech.torravel.walkfit.data.workout.db.block.WorkoutBlockEntity
import tech.torravel.walkfit.data.workout.db.block_exercise.WorkoutBlockExerciseDao
import tech.torravel.walkfit.data.workout.db.block_exercise.WorkoutBlockExerciseDao_Impl
import tech.torravel.walkfit.data.workout.db.block_exercise.WorkoutBlockExerciseEntity
import tech.torravel.walkfit.data.workout.db.exercise.WorkoutExerciseDao
import tech.torravel.walkfit.data.workout.db.exercise.WorkoutExerciseDao_Impl
import tech.torravel.walkfit.data.workout.db.exercise.WorkoutExerciseEntity
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanDao
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanDao_Impl
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanEntity
import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutDao
import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutDao_Impl
import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutEntity
import tech.torravel.walkfit.data.workout.db.workout.WorkoutDao
import tech.torravel.walkfit.data.workout.db.workout.WorkoutDao_Impl
import tech.torravel.walkfit.data.workout.db.workout.WorkoutEntity
import tech.torravel.walkfit.data.workout.db.workout_to_block.WorkoutToWorkoutBlockDao
import tech.torravel.walkfit.data.workout.db.workout_to_block.WorkoutToWorkoutBlockDao_Impl
import tech.torravel.walkfit.data.workout.db.workout_to_block.WorkoutToWorkoutBlockEntity
import tech.torravel.walkfit.models.awards.AwardType

/**
 * Shared Function1 implementation; [caseId] selects which behavior runs,
 * [left] and [right] are the captured values.
 */
class MultiLambda(
    val left: Any?,
    val caseId: Int,
    val right: Any?
) : Function1<Any?, Any?> {
    /**
     * Branches are matched by value, so their order does not matter. Any caseId without its own
     * branch, negative ones included, runs setBlockJoins. Every handler receives p1 even when it
     * ignores it. The result is whatever that handler returns: Unit, a disposable, a view, a Pair
     * or null, a Boolean, or a DAO helper's result.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> registerPermissionsLauncher(p1)
            1 -> registerNewIntentListener(p1)
            2 -> filterHazeArea(p1)
            3 -> recordHazeSource(p1)
            4 -> readChannel(p1)
            5 -> resolveClasspathResource(p1)
            6 -> removeHandlerCallback(p1)
            7 -> drawShadows(p1)
            8 -> observeLifecycle(p1)
            11 -> updateCurrency(p1)
            12 -> saveHistoryActivities(p1)
            13 -> saveHistoryActivity(p1)
            9 -> setComposeContent(p1)
            10 -> setSectionExpanded(p1)
            14 -> setIntegrations(p1)
            15 -> insertStreakAwards(p1)
            16 -> migrateNewAwards(p1)
            17 -> convertTimestamps(p1)
            18 -> saveWorkoutBlocks(p1)
            19 -> saveWorkoutBlockExercises(p1)
            20 -> setBlockExercises(p1)
            21 -> saveWorkoutExercises(p1)
            22 -> syncExercises(p1)
            23 -> setTrainingPlans(p1)
            24 -> saveTrainingPlans(p1)
            25 -> saveTrainingPlanToWorkouts(p1)
            28 -> saveWorkouts(p1)
            26 -> setWorkoutJoins(p1)
            27 -> setWorkouts(p1)
            else -> setBlockJoins(p1)
        }
    }

    /**
     * Stores the launcher from right in the permissions state from left and returns a disposable
     * built around that state. p0 is ignored.
     */
    private fun registerPermissionsLauncher(p0: Any?): Any {
        val state: MutableMultiplePermissionsState = left as MutableMultiplePermissionsState
        val multiplePermissionsLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>> =
            right as ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>

        // Assigned first, so the state already holds this launcher when a pending request is
        // replayed just below.
        state.launcher = multiplePermissionsLauncher

        // A request made before the launcher was available runs now
        if (state.isRequestPending) {
            state.requestPermissions()
            // Cleared after the replay, so a later run of this case does not send the same request
            // again.
            state.isRequestPending = false
        }

        return MultiplePermissionsDisposable(state)
    }

    /**
     * Finds the activity behind context, adds a consumer that wraps onNewIntent to its new-intent
     * listeners, and hands that same consumer instance to the returned disposable together with
     * the activity.
     */
    private fun registerNewIntentListener(p0: Any?): Any {
        val context: Context = left as Context
        val onNewIntent: (Intent?) -> Unit = right as Function1<Intent?, Unit>

        // The cast throws if the found activity is not a ComponentActivity.
        val activity = context.findActivity() as ComponentActivity
        val onNewIntentConsumer: Consumer<Intent> = Consumer {
            // Null intents are dropped, so onNewIntent only ever receives a non-null Intent.
            if (it != null) onNewIntent.invoke(it)
        }

        activity.addOnNewIntentListener(onNewIntentConsumer)

        return NewIntentHandlerDisposable(
            componentActivity = activity,
            onNewIntentConsumer = onNewIntentConsumer
        )
    }

    /**
     * Keeps the area when there is no limit or its value lies below the limit.
     */
    private fun filterHazeArea(p0: Any?): Any {
        // Example: with right = 0.5f, an area whose value is 0.3 is kept, but one at exactly 0.5
        // is not, because the test is strict. With right = null every area is kept. The decision
        // is logged under the HazeEffect tag before it is returned.
        val hazeArea: HazeArea = p0 as HazeArea
        val maxProgress = right as Float?
        val filtered = maxProgress == null || hazeArea.c.c() < maxProgress
        Log_androidKt.a("HazeEffect", dev.chrisbanes.haze.c(hazeArea, filtered, 1))
        return filtered
    }

    /**
     * Uses only the captured values. It acts on the draw scope in left first, then logs the layer
     * from right under the HazeSource tag, and returns Unit. p0 is ignored.
     */
    private fun recordHazeSource(p0: Any?): Any {
        val self: LayoutNodeDrawScope = left as LayoutNodeDrawScope
        self.O1()
        val layer: GraphicsLayer = right as GraphicsLayer
        Log_androidKt.a("HazeSource", dev.chrisbanes.haze.d(layer, 2))
        return Unit
    }

    /**
     * Reads from the channel in right into the buffer given as p0 and stores the byte count in the
     * IntRef from left. The caller gets the count from that ref, not from the return value, which
     * is Unit. The count follows ReadableByteChannel.read: -1 at end of stream and 0 when nothing
     * was read.
     */
    private fun readChannel(p0: Any?): Any {
        val buffer = p0 as ByteBuffer
        val read = (right as ReadableByteChannel).read(buffer)
        (left as Ref.IntRef).element = read
        return Unit
    }

    /**
     * Resolves a classpath resource URL to its content; returns null when the URL
     * does not point to a readable file.
     */
    private fun resolveClasspathResource(p0: Any?): Any? {
        // left is the resource path inside the jar or folder, and right maps the URL to the
        // content type reported with the result.
        val url = p0 as URL
        val path = left as String
        val mimeResolve = right as (URL) -> ContentType

        // Example: file:/srv/a%20b.txt decodes to /srv/a b.txt. It yields LocalFileContent only if
        // that is an existing regular file, so a directory gives null.
        val content: OutgoingContent.ReadChannelContent? = when (url.protocol) {
            "file" -> {
                val file = File(url.path.decodeURLPart())
                if (file.isFile) LocalFileContent(file, mimeResolve(url)) else null
            }
            "jar" -> {
                // A path ending in a slash names a directory, so no jar content is produced for
                // it.
                if (path.endsWith("/")) {
                    null
                } else {
                    val urlString = url.toString()
                    // Unlike the other null outcomes, a jar URL that is not jar:file: throws
                    // IllegalArgumentException here instead of returning null.
                    require(urlString.startsWith("jar:file:")) { "Only local jars are supported (jar:file:)" }
                    // The search starts at index 9, the length of the jar:file: prefix. For
                    // jar:file:/app/lib.jar!/static/x.css, the jar file is /app/lib.jar and path
                    // is looked up inside it.
                    val separatorIndex = urlString.indexOf("!", 9)
                    require(separatorIndex != -1) { "Jar path requires !/ separator but it is: $urlString" }
                    val jarFile = File(urlString.substring(9, separatorIndex).decodeURLPart())
                    val jarContent = JarFileContent(jarFile, path, mimeResolve(url))
                    if (jarContent.isFile) jarContent else null
                }
            }
            "jrt", "resource" -> URIFileContent(url, mimeResolve(url))
            else -> null
        }
        // Any other protocol, a missing file, a directory path, or a jar entry that is not a file
        // reaches this point as null. Otherwise the URL travels with its content.
        return if (content != null) Pair(url, content) else null
    }

    /**
     * Removes pending callbacks that match the object in right from the handler of the
     * HandlerContext in left. p0 is ignored.
     */
    private fun removeHandlerCallback(p0: Any?): Any {
        (left as HandlerContext).handler.removeCallbacks(right as io.sentry.android.ndk.a_2?)
        return Unit
    }

    /**
     * Builds two vertical black-to-transparent gradients. The top one fades from y = 0 down to the
     * top height, and the bottom one fades upward from the bottom edge. Example: on an area 1000
     * px tall with heights 24 and 40, the top runs from 0 to 24 and the bottom from 1000 to 960.
     * The height values are read once, when this runs. The result comes from drawResult.c, which
     * receives both brushes and both State objects.
     */
    private fun drawShadows(p0: Any?): Any {
        val drawResult: CacheDrawScope = p0 as CacheDrawScope
        val topShadowHeightPx: State<Float> = left as State<Float>
        val bottomShadowHeightPx: MutableState<Float> = right as MutableState<Float>

        val topShadow = Brush.verticalGradient(
            colors = listOf(Color.Black, Color.Transparent),
            startY = 0.0f,
            endY = topShadowHeightPx.value
        )
        val bottomShadow = Brush.verticalGradient(
            colors = listOf(Color.Black, Color.Transparent),
            startY = drawResult.size.height,
            endY = drawResult.size.height - bottomShadowHeightPx.value
        )

        return drawResult.c(
            io.ktor.server.http.content.b(topShadow, topShadowHeightPx, bottomShadow, bottomShadowHeightPx)
        )
    }

    private fun observeLifecycle(p0: Any?): Any {
        val lifecycleOwner: LifecycleOwner = left as LifecycleOwner
        val observer: LifecycleEventObserver = right as LifecycleEventObserver
        // The lifecycle is read once, so the disposable holds the same instance the observer was
        // added to.
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(observer)
        return LifecycleEffectDisposable(lifecycle, observer)
    }

    /**
     * p0 must be a currency code String. It is written to the section's preferences before
     * onCurrencyClicked runs, so that action already sees the new code in the preferences.
     */
    private fun updateCurrency(p0: Any?): Any {
        val userSection = left as UserSection
        val actions = right as UserSection.CurrencyActions
        userSection.prefsManager.currencyCode = p0 as String
        actions.onCurrencyClicked()
        return Unit
    }

    /**
     * Sets the composable from right as the view's content and returns that view, so the caller
     * receives the configured ComposeView. p0 is ignored.
     */
    private fun setComposeContent(p0: Any?): Any {
        val composeView = left as ComposeView
        val content = right as @Composable () -> Unit
        composeView.setContent(content)
        return composeView
    }

    /**
     * Example: a section whose key is user stores its state under is_user_expanded. apply commits
     * to memory at once and writes to disk asynchronously.
     */
    private fun setSectionExpanded(p0: Any?): Any {
        val isExpanded = p0 as Boolean
        val dialog = left as DebugMenuDialog
        val section = right as DebugSection
        val prefsManager = dialog.prefsManager
        val key = section.getKey()
        prefsManager.prefs.edit()
            .putBoolean("is_%s_expanded".format(key), isExpanded)
            .apply()
        return Unit
    }

    /**
     * Shape shared by the DAO cases: left is the DAO, right holds the entities, and p0 is the
     * calling coroutine's Continuation. The helper's result is returned unchanged, so it may be
     * the suspension marker rather than a finished value.
     */
    private fun saveHistoryActivities(p0: Any?): Any? {
        return BaseDao.saveAll(
            left as HistoryActivityDao_Impl,
            right as ArrayList<HistoryActivityEntity>,
            p0 as Continuation<Any?>
        )
    }

    /**
     * Single-entity variant: right holds one HistoryActivityEntity rather than a list.
     */
    private fun saveHistoryActivity(p0: Any?): Any? {
        return BaseDao.save(
            left as HistoryActivityDao_Impl,
            right as HistoryActivityEntity,
            p0 as Continuation<Any?>
        )
    }

    /**
     * Goes through the integrations helper rather than saveAll. right must be an ArrayList, not
     * just any List, or the cast throws.
     */
    private fun setIntegrations(p0: Any?): Any? {
        val list = right as ArrayList<IntegrationEntity>
        return IntegrationDao_Impl.setIntegrations(left as IntegrationDao_Impl, list, p0 as Continuation<Any?>)
    }

    private fun saveWorkoutBlocks(p0: Any?): Any? {
        return BaseDao.saveAll(
            left as WorkoutBlockDao_Impl,
            right as List<WorkoutBlockEntity>,
            p0 as Continuation<Any?>
        )
    }

    private fun saveWorkoutBlockExercises(p0: Any?): Any? {
        return BaseDao.saveAll(
            left as WorkoutBlockExerciseDao_Impl,
            right as List<WorkoutBlockExerciseEntity>,
            p0 as Continuation<Any?>
        )
    }

    /**
     * Uses setExercisesInternal rather than saveAll. As with the other set cases, right must be an
     * ArrayList.
     */
    private fun setBlockExercises(p0: Any?): Any? {
        return WorkoutBlockExerciseDao.setExercisesInternal(
            left as WorkoutBlockExerciseDao_Impl,
            right as ArrayList<WorkoutBlockExerciseEntity>,
            p0 as Continuation<Any?>
        )
    }

    private fun saveWorkoutExercises(p0: Any?): Any? {
        return BaseDao.saveAll(
            left as WorkoutExerciseDao_Impl,
            right as List<WorkoutExerciseEntity>,
            p0 as Continuation<Any?>
        )
    }

    /**
     * Delegates to syncExercises with the same DAO type that case 21 saves through.
     */
    private fun syncExercises(p0: Any?): Any? {
        return WorkoutExerciseDao.syncExercises(
            left as WorkoutExerciseDao_Impl,
            right as ArrayList<WorkoutExerciseEntity>,
            p0 as Continuation<Any?>
        )
    }

    private fun setTrainingPlans(p0: Any?): Any? {
        return TrainingPlanDao.setTrainingPlans(
            left as TrainingPlanDao_Impl,
            right as ArrayList<TrainingPlanEntity>,
            p0 as Continuation<Any?>
        )
    }

    private fun saveTrainingPlans(p0: Any?): Any? {
        return BaseDao.saveAll(
            left as TrainingPlanDao_Impl,
            right as List<TrainingPlanEntity>,
            p0 as Continuation<Any?>
        )
    }

    private fun saveTrainingPlanToWorkouts(p0: Any?): Any? {
        return BaseDao.saveAll(
            left as TrainingPlanToWorkoutDao_Impl,
            right as List<TrainingPlanToWorkoutEntity>,
            p0 as Continuation<Any?>
        )
    }

    private fun setWorkoutJoins(p0: Any?): Any? {
        return TrainingPlanToWorkoutDao.setWorkoutJoins(
            left as TrainingPlanToWorkoutDao_Impl,
            right as ArrayList<TrainingPlanToWorkoutEntity>,
            p0 as Continuation<Any?>
        )
    }

    private fun setWorkouts(p0: Any?): Any? {
        return WorkoutDao.setWorkouts(
            left as WorkoutDao_Impl,
            right as ArrayList<WorkoutEntity>,
            p0 as Continuation<Any?>
        )
    }

    private fun saveWorkouts(p0: Any?): Any? {
        return BaseDao.saveAll(
            left as WorkoutDao_Impl,
            right as List<WorkoutEntity>,
            p0 as Continuation<Any?>
        )
    }

    private fun setBlockJoins(p0: Any?): Any? {
        return WorkoutToWorkoutBlockDao.setBlockJoins(
            left as WorkoutToWorkoutBlockDao_Impl,
            right as ArrayList<WorkoutToWorkoutBlockEntity>,
            p0 as Continuation<Any?>
        )
    }

    /**
     * Expects a row with a date string in column 0 and a day count in column 1. It inserts one
     * acknowledged award row for each streak type whose duration fits within that count.
     */
    private fun insertStreakAwards(p0: Any?): Any {
        val cursor: Cursor = p0 as Cursor

        val allStreakAwards: EnumEntries<AwardType.StreakAwardType> =
            left as EnumEntries<AwardType.StreakAwardType>
        val sqLiteDatabase: SupportSQLiteDatabase = right as SupportSQLiteDatabase

        // LocalDate.parse accepts only ISO dates, so any other format in column 0 throws.
        val date: LocalDate = LocalDate.parse(cursor.getString(0))
        val totalDays: Int = cursor.getInt(1)

        for (type in allStreakAwards) {
            // Example: with totalDays 10, types lasting 3, 7 and 14 days produce two rows. The
            // 7-day row gets achieved_at six days after the start date, which is the streak's last
            // day.
            if (type.duration > totalDays) {
                continue
            }
            // A fresh ContentValues is built for each type, so no column carries over from one row
            // to the next.
            ContentValues().apply {
                put(
                    "achieved_at",
                    date.plusDays(type.duration - 1L).toString()
                )
                put("type", type.key)
                put("category", type.category.key)
                put("acknowledged", 1)
                sqLiteDatabase.w1("awards", this)
            }
        }
        return Unit
    }

    /**
     * Copies one award row into new_awards. Cursor columns 0 to 5 are the type key, category,
     * first and last achieved times, times achieved, and the acknowledged flag.
     */
    private fun migrateNewAwards(p0: Any?): Any {
        val cursor: Cursor = p0 as Cursor

        val db: SupportSQLiteDatabase = left as SupportSQLiteDatabase
        val seenUnlockedAwardInfoScreenTypes: Set<AwardType> = right as Set<AwardType>

        val typeKey = cursor.getString(0)
        val acknowledged: Boolean = cursor.getInt(5) == 1
        // An acknowledged award always counts as shown. Otherwise it counts as shown only when its
        // type is in the set of award info screens already seen.
        val wasShown: Boolean = if (acknowledged) {
            true
        } else {
            // Unknown award types count as already shown
            val awardType = AwardType.Companion.fromKey(typeKey)
            awardType == null || awardType in seenUnlockedAwardInfoScreenTypes
        }

        ContentValues().apply {
            put("type", typeKey)
            put("category", cursor.getString(1))
            put("first_achieved_at", cursor.getString(2))
            put("last_achieved_at", cursor.getString(3))
            put("times_achieved", cursor.getInt(4))
            put("acknowledged", acknowledged)
            put("was_shown", wasShown)
            // With CONFLICT_REPLACE, a row that clashes with an existing one replaces it rather
            // than making the insert fail.
            db.insert("new_awards", SQLiteDatabase.CONFLICT_REPLACE, this)
        }

        return Unit
    }

    /**
     * Rewrites one row of the table named by right, turning the millisecond created and updated
     * values into date-time strings. Column 0 is the row id.
     */
    private fun convertTimestamps(p0: Any?): Any {
        val cursor: Cursor = p0 as Cursor
        val db: SupportSQLiteDatabase = left as SupportSQLiteDatabase
        val toTable: String = right as String

        val id: Int = cursor.getInt(0)
        val createdAtMillis: Long = cursor.getLong(1)
        // A NULL updated time stays NULL rather than being converted as if it were 0.
        val updatedAtMillis: Long? = if (cursor.isNull(2)) null else cursor.getLong(2)

        val createdAt: String = DateConvertUtils.toLocalDateTime(createdAtMillis).toDateTimeString()
        val updatedAt: String? = updatedAtMillis
            ?.let { DateConvertUtils.toLocalDateTime(it) }
            ?.toDateTimeString()

        ContentValues().apply {
            put("created_at", createdAt)
            put("updated_at", updatedAt)
            // Matched on id, so only the row the cursor is on changes, and its other columns keep
            // their values.
            db.update(
                table = toTable,
                conflictAlgorithm = SQLiteDatabase.CONFLICT_REPLACE,
                values = this,
                whereClause = "id=?",
                whereArgs = arrayOf(id)
            )
        }
        return Unit
    }
}
