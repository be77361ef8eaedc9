/*
 * Stores and reads rows of the `users` table through Room, converting between UserEntity and 28
 * columns in both directions. Most writes pass from a suspend method into CoroutinesRoom.execute,
 * then to an adapter or shared statement built once in init, and run inside begin,
 * setTransactionSuccessful and end, so a throw before the success mark rolls the change back. The
 * two save wrappers use withTransaction instead. Reads run a LIMIT 1 query and map the first row,
 * or return null when the table is empty. One-shot reads release their query after one run, while
 * the Flow readers keep it and rerun on every change to `users`.
 */
package tech.torravel.walkfit.data.user.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_database_helper.converter.StringListConverter
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl

/**
 * Every adapter and statement below is bound to this one database instance, so all writes and
 * reads here share its connection pool, its transactions and its invalidation tracking. Each write
 * method opens its own transaction. Each read method acquires its own query object.
 */
class UserDao_Impl(
    private val __db: PersistenceDatabase_Impl,
) : UserDao() {
    /**
     * One converter instance serves all three bind methods and both whole-row readers. It turns
     * the three list fields into a single text column and back, so the write and read sides must
     * keep using the same converter for stored values to round-trip.
     */
    private val converter: StringListConverter = StringListConverter()

    /**
     * Holds the INSERT OR IGNORE adapter used by insert and insertAll. It is assigned once in init
     * and reused for every call, so its compiled statement is shared between calls.
     */
    private val insertAdapter1: EntityInsertionAdapter<UserEntity>

    /**
     * Holds the UPDATE OR ABORT adapter used by update and updateAll. It matches rows by id and
     * rewrites every column of the matched row.
     */
    private val updateAdapter1: EntityDeletionOrUpdateAdapter<UserEntity>

    /**
     * Holds the shared statement that writes the four goal columns, used only by updateGoals.
     * Callers must pair each acquire with a release.
     */
    private val updateGoalsStatement: SharedSQLiteStatement

    /**
     * Holds the shared statement behind deleteOthers. Its single placeholder is the id of the row
     * to keep.
     */
    private val deleteAllExceptStatement: SharedSQLiteStatement

    /**
     * Assigns all four stored fields. Each adapter supplies its SQL through createQuery, and Room
     * compiles that text when a statement is first needed, not here. Constructing the object
     * therefore does not touch the database.
     */
    init {
        // On a constraint conflict, INSERT OR IGNORE skips the row instead of failing. The
        // existing row then stays unchanged and the insert reports -1 as its row id.
        insertAdapter1 = object : EntityInsertionAdapter<UserEntity>(__db) {
            // Lists 28 columns and 28 placeholders. The position of each column in this list is
            // the index that bind uses below, so adding, removing or reordering a column means
            // changing this string and every bind method in step.
            protected override fun createQuery(): String =
                    "INSERT OR IGNORE INTO `users` (`id`,`name`,`birthday`,`steps_goal`,`units`,`weight`,`target_weight`,`height`,`fitness_level`,`calories_goal`,`distance_goal`,`time_goal`,`gender`,`user_goals`,`goal`,`guides_purchased`,`email`,`consent_marketing`,`active_training_plan_id`,`intensity_level`,`start_plan_date`,`canceled_subscription`,`problem_zones`,`has_password`,`payment_platform`,`platform`,`created_at`,`internal_purchase_project`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Fills placeholders 1 to 28 in the order of the column list above. Each nullable
            // field is bound as SQL NULL when it is null and as its value otherwise. Non-null
            // fields are bound directly.
            protected override fun bind(statement: SupportSQLiteStatement, entity: UserEntity) {
                // The id is a non-null Long and is always bound. With IGNORE, a duplicate id is
                // what makes a row get skipped.
                statement.bindLong(1, entity.id)
                // The nullable pattern starts here: a null name stores NULL, and any other value,
                // including an empty string, is stored as the text itself.
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpName)
                }
                // The birthday is stored as a nullable integer and is bound with bindLong
                // unchanged.
                val _tmpBirthday: Long? = entity.birthday
                if (_tmpBirthday == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpBirthday)
                }
                // SQLite has one integer type, so the Int goal is widened: a stepsGoal of 8000 is
                // bound as 8000L, and null stores NULL.
                val _tmpStepsGoal: Int? = entity.stepsGoal
                if (_tmpStepsGoal == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpStepsGoal.toLong())
                }
                // Units is non-null on the entity and is always written as text, with no null
                // branch.
                statement.bindString(5, entity.units)
                // Weight, target weight and height are bound as REAL values, and any of them may
                // be NULL.
                val _tmpWeight: Double? = entity.weight
                if (_tmpWeight == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindDouble(6, _tmpWeight)
                }
                val _tmpTargetWeight: Double? = entity.targetWeight
                if (_tmpTargetWeight == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(7, _tmpTargetWeight)
                }
                val _tmpHeight: Double? = entity.height
                if (_tmpHeight == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindDouble(8, _tmpHeight)
                }
                // Fitness level, gender, goal, email and the other nullable strings all follow the
                // same NULL-or-text rule.
                val _tmpFitnessLevel: String? = entity.fitnessLevel
                if (_tmpFitnessLevel == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmpFitnessLevel)
                }
                // The calorie goal is a non-null Int, so column 10 always gets a number, widened
                // to Long. The distance goal just below is nullable.
                statement.bindLong(10, entity.caloriesGoal.toLong())
                val _tmpDistanceGoal: Int? = entity.distanceGoal
                if (_tmpDistanceGoal == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmpDistanceGoal.toLong())
                }
                // Like calories, the time goal is non-null and is always written as a widened
                // integer.
                statement.bindLong(12, entity.timeGoal.toLong())
                val _tmpGender: String? = entity.gender
                if (_tmpGender == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, _tmpGender)
                }
                // The list is handed to the converter first. Column 14 gets NULL only when the
                // converter returns null, and otherwise gets whatever text it produced.
                val _tmp: String? = converter.listToString(entity.userGoals)
                if (_tmp == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, _tmp)
                }
                val _tmpGoal: String? = entity.goal
                if (_tmpGoal == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmpGoal)
                }
                // Purchased guides go through the same converter, into column 16.
                val _tmp_1: String? = converter.listToString(entity.guidesPurchased)
                if (_tmp_1 == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, _tmp_1)
                }
                val _tmpEmail: String? = entity.email
                if (_tmpEmail == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, _tmpEmail)
                }
                // Marketing consent has three states. True is bound as 1, false as 0, and null as
                // NULL, so "never asked" stays distinct from "declined".
                val _tmp_2: Int? = entity.hasMarketingConsent?.let { if (it) 1 else 0 }
                if (_tmp_2 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, _tmp_2.toLong())
                }
                // The training plan id is an optional integer. NULL here means the entity carries
                // no plan id.
                val _tmpActiveTrainingPlanId: Long? = entity.activeTrainingPlanId
                if (_tmpActiveTrainingPlanId == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindLong(19, _tmpActiveTrainingPlanId)
                }
                val _tmpIntensityLevel: String? = entity.intensityLevel
                if (_tmpIntensityLevel == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, _tmpIntensityLevel)
                }
                val _tmpStartPlanDate: String? = entity.startPlanDate
                if (_tmpStartPlanDate == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, _tmpStartPlanDate)
                }
                // A non-null Boolean is stored as an integer: true is bound as 1 and false as 0.
                // Column 22 is never NULL from this path.
                statement.bindLong(22, (if (entity.canceledSubscription) 1 else 0).toLong())
                // Problem zones, the third list field, also go through the converter, into column
                // 23.
                val _tmp_3: String? = converter.listToString(entity.problemZones)
                if (_tmp_3 == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindString(23, _tmp_3)
                }
                // As with the canceled subscription flag, hasPassword always stores 1 or 0.
                statement.bindLong(24, (if (entity.hasPassword) 1 else 0).toLong())
                val _tmpPaymentPlatform: String? = entity.paymentPlatform
                if (_tmpPaymentPlatform == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindString(25, _tmpPaymentPlatform)
                }
                val _tmpPlatform: String? = entity.platform
                if (_tmpPlatform == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindString(26, _tmpPlatform)
                }
                // The creation timestamp is a non-null String and is always bound as text.
                statement.bindString(27, entity.createdAt)
                // The last nullable field fills placeholder 28, matching the final column in the
                // list.
                val _tmpInternalPurchaseProject: String? =
                        entity.internalPurchaseProject
                if (_tmpInternalPurchaseProject == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindString(28, _tmpInternalPurchaseProject)
                }
            }
        }
        // The REPLACE adapter is created but never kept or used.
        object : EntityInsertionAdapter<UserEntity>(__db) {
            /**
             * Uses the same column list and order as the IGNORE statement. Under OR REPLACE,
             * SQLite deletes the conflicting row and then inserts the new one, instead of skipping
             * it.
             */
            protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `users` (`id`,`name`,`birthday`,`steps_goal`,`units`,`weight`,`target_weight`,`height`,`fitness_level`,`calories_goal`,`distance_goal`,`time_goal`,`gender`,`user_goals`,`goal`,`guides_purchased`,`email`,`consent_marketing`,`active_training_plan_id`,`intensity_level`,`start_plan_date`,`canceled_subscription`,`problem_zones`,`has_password`,`payment_platform`,`platform`,`created_at`,`internal_purchase_project`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            /**
             * The placeholder positions are identical to the IGNORE bind above, so a schema change
             * must be mirrored here too, or the statement would fill the wrong columns.
             */
            protected override fun bind(statement: SupportSQLiteStatement, entity: UserEntity) {
                statement.bindLong(1, entity.id)
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpName)
                }
                val _tmpBirthday: Long? = entity.birthday
                if (_tmpBirthday == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpBirthday)
                }
                val _tmpStepsGoal: Int? = entity.stepsGoal
                if (_tmpStepsGoal == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpStepsGoal.toLong())
                }
                // Units stays non-null in this path as well.
                statement.bindString(5, entity.units)
                val _tmpWeight: Double? = entity.weight
                if (_tmpWeight == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindDouble(6, _tmpWeight)
                }
                val _tmpTargetWeight: Double? = entity.targetWeight
                if (_tmpTargetWeight == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(7, _tmpTargetWeight)
                }
                val _tmpHeight: Double? = entity.height
                if (_tmpHeight == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindDouble(8, _tmpHeight)
                }
                val _tmpFitnessLevel: String? = entity.fitnessLevel
                if (_tmpFitnessLevel == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmpFitnessLevel)
                }
                statement.bindLong(10, entity.caloriesGoal.toLong())
                val _tmpDistanceGoal: Int? = entity.distanceGoal
                if (_tmpDistanceGoal == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmpDistanceGoal.toLong())
                }
                statement.bindLong(12, entity.timeGoal.toLong())
                val _tmpGender: String? = entity.gender
                if (_tmpGender == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, _tmpGender)
                }
                val _tmp: String? = converter.listToString(entity.userGoals)
                if (_tmp == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, _tmp)
                }
                val _tmpGoal: String? = entity.goal
                if (_tmpGoal == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmpGoal)
                }
                val _tmp_1: String? = converter.listToString(entity.guidesPurchased)
                if (_tmp_1 == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, _tmp_1)
                }
                val _tmpEmail: String? = entity.email
                if (_tmpEmail == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, _tmpEmail)
                }
                // Consent keeps the same 1, 0 or NULL encoding as the IGNORE adapter.
                val _tmp_2: Int? = entity.hasMarketingConsent?.let { if (it) 1 else 0 }
                if (_tmp_2 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, _tmp_2.toLong())
                }
                val _tmpActiveTrainingPlanId: Long? = entity.activeTrainingPlanId
                if (_tmpActiveTrainingPlanId == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindLong(19, _tmpActiveTrainingPlanId)
                }
                val _tmpIntensityLevel: String? = entity.intensityLevel
                if (_tmpIntensityLevel == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, _tmpIntensityLevel)
                }
                val _tmpStartPlanDate: String? = entity.startPlanDate
                if (_tmpStartPlanDate == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, _tmpStartPlanDate)
                }
                statement.bindLong(22, (if (entity.canceledSubscription) 1 else 0).toLong())
                val _tmp_3: String? = converter.listToString(entity.problemZones)
                if (_tmp_3 == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindString(23, _tmp_3)
                }
                statement.bindLong(24, (if (entity.hasPassword) 1 else 0).toLong())
                val _tmpPaymentPlatform: String? = entity.paymentPlatform
                if (_tmpPaymentPlatform == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindString(25, _tmpPaymentPlatform)
                }
                val _tmpPlatform: String? = entity.platform
                if (_tmpPlatform == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindString(26, _tmpPlatform)
                }
                // Position 27 is the non-null creation timestamp, as in the other two bind
                // methods.
                statement.bindString(27, entity.createdAt)
                val _tmpInternalPurchaseProject: String? =
                        entity.internalPurchaseProject
                if (_tmpInternalPurchaseProject == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindString(28, _tmpInternalPurchaseProject)
                }
            }
        }
        // Under OR ABORT, a constraint violation stops this statement with an exception. That
        // exception escapes the callers' try blocks before setTransactionSuccessful, so the whole
        // transaction rolls back.
        updateAdapter1 = object : EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
            // Writes 28 SET placeholders followed by one WHERE placeholder, 29 in total. The WHERE
            // clause selects the row by id, and the SET list rewrites every column, the id
            // included.
            protected override fun createQuery(): String =
                    "UPDATE OR ABORT `users` SET `id` = ?,`name` = ?,`birthday` = ?,`steps_goal` = ?,`units` = ?,`weight` = ?,`target_weight` = ?,`height` = ?,`fitness_level` = ?,`calories_goal` = ?,`distance_goal` = ?,`time_goal` = ?,`gender` = ?,`user_goals` = ?,`goal` = ?,`guides_purchased` = ?,`email` = ?,`consent_marketing` = ?,`active_training_plan_id` = ?,`intensity_level` = ?,`start_plan_date` = ?,`canceled_subscription` = ?,`problem_zones` = ?,`has_password` = ?,`payment_platform` = ?,`platform` = ?,`created_at` = ?,`internal_purchase_project` = ? WHERE `id` = ?"

            // Positions 1 to 28 mirror the insert bind exactly. Position 29 is added for the row
            // match.
            protected override fun bind(statement: SupportSQLiteStatement, entity: UserEntity) {
                // The id is written into SET as well, but it is the same value the WHERE clause
                // matches on, so the row keeps its id.
                statement.bindLong(1, entity.id)
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpName)
                }
                val _tmpBirthday: Long? = entity.birthday
                if (_tmpBirthday == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpBirthday)
                }
                val _tmpStepsGoal: Int? = entity.stepsGoal
                if (_tmpStepsGoal == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpStepsGoal.toLong())
                }
                // Units is written unconditionally on update, so the entity passed in must carry
                // the full row, not just the changed fields.
                statement.bindString(5, entity.units)
                val _tmpWeight: Double? = entity.weight
                if (_tmpWeight == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindDouble(6, _tmpWeight)
                }
                val _tmpTargetWeight: Double? = entity.targetWeight
                if (_tmpTargetWeight == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(7, _tmpTargetWeight)
                }
                val _tmpHeight: Double? = entity.height
                if (_tmpHeight == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindDouble(8, _tmpHeight)
                }
                val _tmpFitnessLevel: String? = entity.fitnessLevel
                if (_tmpFitnessLevel == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmpFitnessLevel)
                }
                statement.bindLong(10, entity.caloriesGoal.toLong())
                val _tmpDistanceGoal: Int? = entity.distanceGoal
                if (_tmpDistanceGoal == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmpDistanceGoal.toLong())
                }
                statement.bindLong(12, entity.timeGoal.toLong())
                val _tmpGender: String? = entity.gender
                if (_tmpGender == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, _tmpGender)
                }
                val _tmp: String? = converter.listToString(entity.userGoals)
                if (_tmp == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, _tmp)
                }
                val _tmpGoal: String? = entity.goal
                if (_tmpGoal == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmpGoal)
                }
                val _tmp_1: String? = converter.listToString(entity.guidesPurchased)
                if (_tmp_1 == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, _tmp_1)
                }
                val _tmpEmail: String? = entity.email
                if (_tmpEmail == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, _tmpEmail)
                }
                val _tmp_2: Int? = entity.hasMarketingConsent?.let { if (it) 1 else 0 }
                if (_tmp_2 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, _tmp_2.toLong())
                }
                val _tmpActiveTrainingPlanId: Long? = entity.activeTrainingPlanId
                if (_tmpActiveTrainingPlanId == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindLong(19, _tmpActiveTrainingPlanId)
                }
                val _tmpIntensityLevel: String? = entity.intensityLevel
                if (_tmpIntensityLevel == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, _tmpIntensityLevel)
                }
                val _tmpStartPlanDate: String? = entity.startPlanDate
                if (_tmpStartPlanDate == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, _tmpStartPlanDate)
                }
                statement.bindLong(22, (if (entity.canceledSubscription) 1 else 0).toLong())
                val _tmp_3: String? = converter.listToString(entity.problemZones)
                if (_tmp_3 == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindString(23, _tmp_3)
                }
                statement.bindLong(24, (if (entity.hasPassword) 1 else 0).toLong())
                val _tmpPaymentPlatform: String? = entity.paymentPlatform
                if (_tmpPaymentPlatform == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindString(25, _tmpPaymentPlatform)
                }
                val _tmpPlatform: String? = entity.platform
                if (_tmpPlatform == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindString(26, _tmpPlatform)
                }
                statement.bindString(27, entity.createdAt)
                val _tmpInternalPurchaseProject: String? =
                        entity.internalPurchaseProject
                if (_tmpInternalPurchaseProject == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindString(28, _tmpInternalPurchaseProject)
                }
                // The id here selects the target row. For an entity with id 42, only row 42
                // changes. If no row has that id, zero rows change and no error is raised.
                statement.bindLong(29, entity.id)
            }
        }
        // The statement has no WHERE clause, so it sets the four goal columns on every row of
        // `users` at once.
        updateGoalsStatement = object : SharedSQLiteStatement(__db) {
            // The placeholders run steps, calories, distance, time. This differs from the
            // parameter order of updateGoals, which binds them by position below.
            protected override fun createQuery(): String =
                    "\n            UPDATE users \n            SET steps_goal = ?, \n                calories_goal = ?, \n                distance_goal = ?,\n                time_goal = ?\n        "
        }
        // Removes every row except the one with the id passed to deleteOthers.
        deleteAllExceptStatement = object : SharedSQLiteStatement(__db) {
            // With rows 5 and 9 present, binding 5 leaves only row 5. Binding 7 matches no kept
            // row, so both rows are deleted.
            protected override fun createQuery(): String = "DELETE FROM users WHERE id != ?"
        }
    }

    /**
     * True marks the call as a write, so Room runs it on its transaction dispatcher. The callable
     * then opens its own explicit transaction around the single insert.
     */
    override suspend fun insert(obj: UserEntity): Long {
        return CoroutinesRoom.execute<Long>(__db, true, object : Callable<Long> {
            override fun call(): Long {
                // The order matters. setTransactionSuccessful runs only after the insert returns,
                // and endTransaction in finally commits if that mark was set and rolls back
                // otherwise, for example when binding or inserting throws.
                __db.beginTransaction()
                try {
                    // Returns the new row id. When IGNORE skips a conflicting row, the result is
                    // -1.
                    val _result: Long = insertAdapter1.insertAndReturnId(obj)
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Inserts the whole list in one transaction, so either all non-conflicting rows are written
     * or, on an exception, none are.
     */
    override suspend fun insertAll(obj: List<UserEntity>): List<Long> {
        return CoroutinesRoom.execute<List<Long>>(__db, true, object : Callable<List<Long>> {
            override fun call(): List<Long> {
                __db.beginTransaction()
                try {
                    // The ids come back in the order of the input list. Each skipped conflict
                    // contributes -1; for example, [new, duplicate] could yield [3, -1].
                    val _result: List<Long> = insertAdapter1.insertAndReturnIdsList(obj)
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    // Runs the inherited implementation inside a single transaction.
    suspend fun upsert(obj: UserEntity) {
        // withTransaction is a suspending transaction. DAO calls made inside save join this same
        // transaction, so they commit or roll back together.
        __db.withTransaction { save(obj) }
    }

    /**
     * Rewrites the row whose id matches obj.id, inside its own transaction. An OR ABORT failure
     * rolls back the transaction and propagates to the caller.
     */
    override suspend fun update(obj: UserEntity): Unit {
        CoroutinesRoom.execute<Unit>(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    // handle returns the number of rows changed, but update discards it. A missing
                    // id is therefore silent.
                    updateAdapter1.handle(obj)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Takes an ArrayList specifically. All entities are updated in one transaction, so a failure
     * on any of them undoes the earlier ones.
     */
    override suspend fun updateAll(obj: ArrayList<UserEntity>): Unit {
        CoroutinesRoom.execute<Unit>(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    // Runs the UPDATE once per entity, in list order, reusing the one compiled
                    // statement.
                    updateAdapter1.handleMultiple(obj)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Keeps at most the row whose id equals the argument and deletes all others, in one write
     * transaction.
     */
    override suspend fun deleteOthers(id: Long): Unit {
        CoroutinesRoom.execute<Unit>(__db, true, object : Callable<Unit> {
            override fun call() {
                // The statement is acquired and bound before the transaction starts. The outer
                // finally therefore returns it to the shared pool whatever happens inside.
                val _stmt: SupportSQLiteStatement = deleteAllExceptStatement.acquire()
                _stmt.bindLong(1, id)
                try {
                    __db.beginTransaction()
                    try {
                        // Returns the number of deleted rows, which is not passed back to the
                        // caller.
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    // Must run on every path. Without it, later calls could not reuse this
                    // compiled statement.
                    deleteAllExceptStatement.release(_stmt)
                }
            }
        })
    }

    /**
     * Emits the created_at value of the first row returned, then emits again whenever `users` is
     * written. A null means either that the table is empty or that the value is NULL.
     */
    override fun observeCreatedAt(): Flow<String?> {
        val _sql: String = "SELECT created_at FROM users LIMIT 1"
        // A single query object is created per call to observeCreatedAt and reused for every rerun
        // of the flow, so it is not released after each run.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // False marks this as a read, not a transaction. The table list tells Room which writes
        // should trigger a new emission.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("users"), object : Callable<String?> {
            override fun call(): String? {
                // Passing false hands back the live cursor rather than a copy, so it must be
                // closed after reading.
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    // This query has no ORDER BY, so if several rows exist, the value comes from
                    // whichever row SQLite yields first.
                    val _result: String?
                    if (_cursor.moveToFirst()) {
                        val _tmp: String?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(0)
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Each run closes its cursor, while the statement above stays open for the
                    // next run.
                    _cursor.close()
                }
            }

            // Releases the query object only when the callable is garbage collected. This is tied
            // to the flow's lifetime, not to any one run.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits the first user row as a full entity, and re-emits whenever `users` changes. The flow
     * carries null while the table is empty.
     */
    override fun getAllFlow(): Flow<UserEntity?> {
        // Names every column and aliases it to its own name. The result columns therefore come
        // back in exactly this order, which the fixed indexes below rely on.
        val _sql: String =
                ("SELECT `users`.`id` AS `id`, `users`.`name` AS `name`, `users`.`birthday` AS `birthday`, `users`.`steps_goal` AS `steps_goal`, `users`.`units` AS `units`, `users`.`weight` AS `weight`, `users`.`target_weight` AS `target_weight`, `users`.`height` AS `height`, `users`.`fitness_level` AS `fitness_level`, `users`.`calories_goal` AS `calories_goal`, `users`.`distance_goal` AS `distance_goal`, `users`.`time_goal` AS `time_goal`, `users`.`gender` AS `gender`, `users`.`user_goals` AS `user_goals`, `users`.`goal` AS `goal`, `users`.`guides_purchased` AS `guides_purchased`, `users`.`email` AS `email`, `users`.`consent_marketing` AS `consent_marketing`, `users`.`active_training_plan_id` AS `active_training_plan_id`, `users`.`intensity_level` AS `intensity_level`, `users`.`start_plan_date` AS `start_plan_date`, `users`.`canceled_subscription` AS `canceled_subscription`, `users`.`problem_zones` AS `problem_zones`, `users`.`has_password` AS `has_password`, `users`.`payment_platform` AS `payment_platform`, `users`.`platform` AS `platform`, `users`.`created_at` AS `created_at`, `users`.`internal_purchase_project` AS `internal_purchase_project` FROM users LIMIT 1")
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("users"), object : Callable<UserEntity?> {
            override fun call(): UserEntity? {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    // The column positions are hard-coded to 0 through 27 instead of being looked
                    // up by name. Reordering the SELECT list without updating these indexes would
                    // read the wrong columns.
                    val _cursorIndexOfId: Int = 0
                    val _cursorIndexOfName: Int = 1
                    val _cursorIndexOfBirthday: Int = 2
                    val _cursorIndexOfStepsGoal: Int = 3
                    val _cursorIndexOfUnits: Int = 4
                    val _cursorIndexOfWeight: Int = 5
                    val _cursorIndexOfTargetWeight: Int = 6
                    val _cursorIndexOfHeight: Int = 7
                    val _cursorIndexOfFitnessLevel: Int = 8
                    val _cursorIndexOfCaloriesGoal: Int = 9
                    val _cursorIndexOfDistanceGoal: Int = 10
                    val _cursorIndexOfTimeGoal: Int = 11
                    val _cursorIndexOfGender: Int = 12
                    val _cursorIndexOfUserGoals: Int = 13
                    val _cursorIndexOfGoal: Int = 14
                    val _cursorIndexOfGuidesPurchased: Int = 15
                    val _cursorIndexOfEmail: Int = 16
                    val _cursorIndexOfHasMarketingConsent: Int = 17
                    val _cursorIndexOfActiveTrainingPlanId: Int = 18
                    val _cursorIndexOfIntensityLevel: Int = 19
                    val _cursorIndexOfStartPlanDate: Int = 20
                    val _cursorIndexOfCanceledSubscription: Int = 21
                    val _cursorIndexOfProblemZones: Int = 22
                    val _cursorIndexOfHasPassword: Int = 23
                    val _cursorIndexOfPaymentPlatform: Int = 24
                    val _cursorIndexOfPlatform: Int = 25
                    val _cursorIndexOfCreatedAt: Int = 26
                    val _cursorIndexOfInternalPurchaseProject: Int = 27
                    // Stays null unless the cursor has at least one row.
                    val _result: UserEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        // The id is read with no null check, since the entity field is a non-null
                        // Long.
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpBirthday: Long?
                        if (_cursor.isNull(_cursorIndexOfBirthday)) {
                            _tmpBirthday = null
                        } else {
                            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday)
                        }
                        val _tmpStepsGoal: Int?
                        if (_cursor.isNull(_cursorIndexOfStepsGoal)) {
                            _tmpStepsGoal = null
                        } else {
                            _tmpStepsGoal = _cursor.getInt(_cursorIndexOfStepsGoal)
                        }
                        val _tmpUnits: String
                        // Units is read without an isNull check into a non-null String, so a
                        // stored row must hold a value in this column.
                        _tmpUnits = _cursor.getString(_cursorIndexOfUnits)
                        val _tmpWeight: Double?
                        if (_cursor.isNull(_cursorIndexOfWeight)) {
                            _tmpWeight = null
                        } else {
                            _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight)
                        }
                        val _tmpTargetWeight: Double?
                        if (_cursor.isNull(_cursorIndexOfTargetWeight)) {
                            _tmpTargetWeight = null
                        } else {
                            _tmpTargetWeight = _cursor.getDouble(_cursorIndexOfTargetWeight)
                        }
                        val _tmpHeight: Double?
                        if (_cursor.isNull(_cursorIndexOfHeight)) {
                            _tmpHeight = null
                        } else {
                            _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight)
                        }
                        val _tmpFitnessLevel: String?
                        if (_cursor.isNull(_cursorIndexOfFitnessLevel)) {
                            _tmpFitnessLevel = null
                        } else {
                            _tmpFitnessLevel = _cursor.getString(_cursorIndexOfFitnessLevel)
                        }
                        val _tmpCaloriesGoal: Int
                        // Calories and, below, time are read as plain Ints with no null branch,
                        // matching their non-null entity fields.
                        _tmpCaloriesGoal = _cursor.getInt(_cursorIndexOfCaloriesGoal)
                        val _tmpDistanceGoal: Int?
                        if (_cursor.isNull(_cursorIndexOfDistanceGoal)) {
                            _tmpDistanceGoal = null
                        } else {
                            _tmpDistanceGoal = _cursor.getInt(_cursorIndexOfDistanceGoal)
                        }
                        val _tmpTimeGoal: Int
                        _tmpTimeGoal = _cursor.getInt(_cursorIndexOfTimeGoal)
                        val _tmpGender: String?
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmpGender = null
                        } else {
                            _tmpGender = _cursor.getString(_cursorIndexOfGender)
                        }
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfUserGoals)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUserGoals)
                        }
                        // The stored text, or null, is passed to the converter, which rebuilds the
                        // list. This mirrors listToString on the write side.
                        val _tmpUserGoals: List<String>? = converter.stringToList(_tmp)
                        val _tmpGoal: String?
                        if (_cursor.isNull(_cursorIndexOfGoal)) {
                            _tmpGoal = null
                        } else {
                            _tmpGoal = _cursor.getString(_cursorIndexOfGoal)
                        }
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfGuidesPurchased)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGuidesPurchased)
                        }
                        val _tmpGuidesPurchased: List<String>? = converter.stringToList(_tmp_1)
                        val _tmpEmail: String?
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
                        }
                        val _tmp_2: Int?
                        if (_cursor.isNull(_cursorIndexOfHasMarketingConsent)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfHasMarketingConsent)
                        }
                        // Reverses the tri-state encoding: NULL gives null, 0 gives false, and any
                        // other integer, 1 or even 2, gives true.
                        val _tmpHasMarketingConsent: Boolean?
                        _tmpHasMarketingConsent = _tmp_2?.let { it != 0 }
                        val _tmpActiveTrainingPlanId: Long?
                        if (_cursor.isNull(_cursorIndexOfActiveTrainingPlanId)) {
                            _tmpActiveTrainingPlanId = null
                        } else {
                            _tmpActiveTrainingPlanId = _cursor.getLong(_cursorIndexOfActiveTrainingPlanId)
                        }
                        val _tmpIntensityLevel: String?
                        if (_cursor.isNull(_cursorIndexOfIntensityLevel)) {
                            _tmpIntensityLevel = null
                        } else {
                            _tmpIntensityLevel = _cursor.getString(_cursorIndexOfIntensityLevel)
                        }
                        val _tmpStartPlanDate: String?
                        if (_cursor.isNull(_cursorIndexOfStartPlanDate)) {
                            _tmpStartPlanDate = null
                        } else {
                            _tmpStartPlanDate = _cursor.getString(_cursorIndexOfStartPlanDate)
                        }
                        val _tmpCanceledSubscription: Boolean
                        // Any nonzero value reads as true, so a stored 1 becomes true and 0
                        // becomes false.
                        _tmpCanceledSubscription = _cursor.getInt(_cursorIndexOfCanceledSubscription) != 0
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfProblemZones)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfProblemZones)
                        }
                        val _tmpProblemZones: List<String>? = converter.stringToList(_tmp_3)
                        val _tmpHasPassword: Boolean
                        _tmpHasPassword = _cursor.getInt(_cursorIndexOfHasPassword) != 0
                        val _tmpPaymentPlatform: String?
                        if (_cursor.isNull(_cursorIndexOfPaymentPlatform)) {
                            _tmpPaymentPlatform = null
                        } else {
                            _tmpPaymentPlatform = _cursor.getString(_cursorIndexOfPaymentPlatform)
                        }
                        val _tmpPlatform: String?
                        if (_cursor.isNull(_cursorIndexOfPlatform)) {
                            _tmpPlatform = null
                        } else {
                            _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform)
                        }
                        val _tmpCreatedAt: String
                        // The creation timestamp, like units, is read into a non-null String
                        // without a null check.
                        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
                        val _tmpInternalPurchaseProject: String?
                        if (_cursor.isNull(_cursorIndexOfInternalPurchaseProject)) {
                            _tmpInternalPurchaseProject = null
                        } else {
                            _tmpInternalPurchaseProject = _cursor.getString(_cursorIndexOfInternalPurchaseProject)
                        }
                        // The arguments are positional and must follow UserEntity's constructor
                        // order. This order matches the column order except that fields are passed
                        // as converted values.
                        _result = UserEntity(_tmpId, _tmpName, _tmpBirthday, _tmpStepsGoal, _tmpUnits,
                                _tmpWeight, _tmpTargetWeight, _tmpHeight, _tmpFitnessLevel,
                                _tmpCaloriesGoal, _tmpDistanceGoal, _tmpTimeGoal, _tmpGender,
                                _tmpUserGoals, _tmpGoal, _tmpGuidesPurchased, _tmpEmail,
                                _tmpHasMarketingConsent, _tmpActiveTrainingPlanId,
                                _tmpIntensityLevel, _tmpStartPlanDate, _tmpCanceledSubscription,
                                _tmpProblemZones, _tmpHasPassword, _tmpPaymentPlatform, _tmpPlatform,
                                _tmpCreatedAt, _tmpInternalPurchaseProject)
                    } else {
                        // An empty table yields null rather than an exception.
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Same lifetime rule as the other flows: the query is released when this callable is
            // collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * A one-shot version of getAllFlow. It runs the same SELECT and column mapping once and
     * returns the first row, or null if the table is empty.
     */
    override suspend fun getFirst(): UserEntity? {
        val _sql: String =
                ("SELECT `users`.`id` AS `id`, `users`.`name` AS `name`, `users`.`birthday` AS `birthday`, `users`.`steps_goal` AS `steps_goal`, `users`.`units` AS `units`, `users`.`weight` AS `weight`, `users`.`target_weight` AS `target_weight`, `users`.`height` AS `height`, `users`.`fitness_level` AS `fitness_level`, `users`.`calories_goal` AS `calories_goal`, `users`.`distance_goal` AS `distance_goal`, `users`.`time_goal` AS `time_goal`, `users`.`gender` AS `gender`, `users`.`user_goals` AS `user_goals`, `users`.`goal` AS `goal`, `users`.`guides_purchased` AS `guides_purchased`, `users`.`email` AS `email`, `users`.`consent_marketing` AS `consent_marketing`, `users`.`active_training_plan_id` AS `active_training_plan_id`, `users`.`intensity_level` AS `intensity_level`, `users`.`start_plan_date` AS `start_plan_date`, `users`.`canceled_subscription` AS `canceled_subscription`, `users`.`problem_zones` AS `problem_zones`, `users`.`has_password` AS `has_password`, `users`.`payment_platform` AS `payment_platform`, `users`.`platform` AS `platform`, `users`.`created_at` AS `created_at`, `users`.`internal_purchase_project` AS `internal_purchase_project` FROM users LIMIT 1")
        // A fresh query object is acquired for every call and released in the finally below after
        // its single run.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The CancellationSignal lets Room cancel the running query if the calling coroutine is
        // cancelled.
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<UserEntity?> {
            override fun call(): UserEntity? {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _cursorIndexOfId: Int = 0
                    val _cursorIndexOfName: Int = 1
                    val _cursorIndexOfBirthday: Int = 2
                    val _cursorIndexOfStepsGoal: Int = 3
                    val _cursorIndexOfUnits: Int = 4
                    val _cursorIndexOfWeight: Int = 5
                    val _cursorIndexOfTargetWeight: Int = 6
                    val _cursorIndexOfHeight: Int = 7
                    val _cursorIndexOfFitnessLevel: Int = 8
                    val _cursorIndexOfCaloriesGoal: Int = 9
                    val _cursorIndexOfDistanceGoal: Int = 10
                    val _cursorIndexOfTimeGoal: Int = 11
                    val _cursorIndexOfGender: Int = 12
                    val _cursorIndexOfUserGoals: Int = 13
                    val _cursorIndexOfGoal: Int = 14
                    val _cursorIndexOfGuidesPurchased: Int = 15
                    val _cursorIndexOfEmail: Int = 16
                    val _cursorIndexOfHasMarketingConsent: Int = 17
                    val _cursorIndexOfActiveTrainingPlanId: Int = 18
                    val _cursorIndexOfIntensityLevel: Int = 19
                    val _cursorIndexOfStartPlanDate: Int = 20
                    val _cursorIndexOfCanceledSubscription: Int = 21
                    val _cursorIndexOfProblemZones: Int = 22
                    val _cursorIndexOfHasPassword: Int = 23
                    val _cursorIndexOfPaymentPlatform: Int = 24
                    val _cursorIndexOfPlatform: Int = 25
                    val _cursorIndexOfCreatedAt: Int = 26
                    val _cursorIndexOfInternalPurchaseProject: Int = 27
                    val _result: UserEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpBirthday: Long?
                        if (_cursor.isNull(_cursorIndexOfBirthday)) {
                            _tmpBirthday = null
                        } else {
                            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday)
                        }
                        val _tmpStepsGoal: Int?
                        if (_cursor.isNull(_cursorIndexOfStepsGoal)) {
                            _tmpStepsGoal = null
                        } else {
                            _tmpStepsGoal = _cursor.getInt(_cursorIndexOfStepsGoal)
                        }
                        val _tmpUnits: String
                        _tmpUnits = _cursor.getString(_cursorIndexOfUnits)
                        val _tmpWeight: Double?
                        if (_cursor.isNull(_cursorIndexOfWeight)) {
                            _tmpWeight = null
                        } else {
                            _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight)
                        }
                        val _tmpTargetWeight: Double?
                        if (_cursor.isNull(_cursorIndexOfTargetWeight)) {
                            _tmpTargetWeight = null
                        } else {
                            _tmpTargetWeight = _cursor.getDouble(_cursorIndexOfTargetWeight)
                        }
                        val _tmpHeight: Double?
                        if (_cursor.isNull(_cursorIndexOfHeight)) {
                            _tmpHeight = null
                        } else {
                            _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight)
                        }
                        val _tmpFitnessLevel: String?
                        if (_cursor.isNull(_cursorIndexOfFitnessLevel)) {
                            _tmpFitnessLevel = null
                        } else {
                            _tmpFitnessLevel = _cursor.getString(_cursorIndexOfFitnessLevel)
                        }
                        val _tmpCaloriesGoal: Int
                        _tmpCaloriesGoal = _cursor.getInt(_cursorIndexOfCaloriesGoal)
                        val _tmpDistanceGoal: Int?
                        if (_cursor.isNull(_cursorIndexOfDistanceGoal)) {
                            _tmpDistanceGoal = null
                        } else {
                            _tmpDistanceGoal = _cursor.getInt(_cursorIndexOfDistanceGoal)
                        }
                        val _tmpTimeGoal: Int
                        _tmpTimeGoal = _cursor.getInt(_cursorIndexOfTimeGoal)
                        val _tmpGender: String?
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmpGender = null
                        } else {
                            _tmpGender = _cursor.getString(_cursorIndexOfGender)
                        }
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfUserGoals)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUserGoals)
                        }
                        val _tmpUserGoals: List<String>? = converter.stringToList(_tmp)
                        val _tmpGoal: String?
                        if (_cursor.isNull(_cursorIndexOfGoal)) {
                            _tmpGoal = null
                        } else {
                            _tmpGoal = _cursor.getString(_cursorIndexOfGoal)
                        }
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfGuidesPurchased)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGuidesPurchased)
                        }
                        val _tmpGuidesPurchased: List<String>? = converter.stringToList(_tmp_1)
                        val _tmpEmail: String?
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
                        }
                        val _tmp_2: Int?
                        if (_cursor.isNull(_cursorIndexOfHasMarketingConsent)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfHasMarketingConsent)
                        }
                        val _tmpHasMarketingConsent: Boolean?
                        _tmpHasMarketingConsent = _tmp_2?.let { it != 0 }
                        val _tmpActiveTrainingPlanId: Long?
                        if (_cursor.isNull(_cursorIndexOfActiveTrainingPlanId)) {
                            _tmpActiveTrainingPlanId = null
                        } else {
                            _tmpActiveTrainingPlanId = _cursor.getLong(_cursorIndexOfActiveTrainingPlanId)
                        }
                        val _tmpIntensityLevel: String?
                        if (_cursor.isNull(_cursorIndexOfIntensityLevel)) {
                            _tmpIntensityLevel = null
                        } else {
                            _tmpIntensityLevel = _cursor.getString(_cursorIndexOfIntensityLevel)
                        }
                        val _tmpStartPlanDate: String?
                        if (_cursor.isNull(_cursorIndexOfStartPlanDate)) {
                            _tmpStartPlanDate = null
                        } else {
                            _tmpStartPlanDate = _cursor.getString(_cursorIndexOfStartPlanDate)
                        }
                        val _tmpCanceledSubscription: Boolean
                        _tmpCanceledSubscription = _cursor.getInt(_cursorIndexOfCanceledSubscription) != 0
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfProblemZones)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfProblemZones)
                        }
                        val _tmpProblemZones: List<String>? = converter.stringToList(_tmp_3)
                        val _tmpHasPassword: Boolean
                        _tmpHasPassword = _cursor.getInt(_cursorIndexOfHasPassword) != 0
                        val _tmpPaymentPlatform: String?
                        if (_cursor.isNull(_cursorIndexOfPaymentPlatform)) {
                            _tmpPaymentPlatform = null
                        } else {
                            _tmpPaymentPlatform = _cursor.getString(_cursorIndexOfPaymentPlatform)
                        }
                        val _tmpPlatform: String?
                        if (_cursor.isNull(_cursorIndexOfPlatform)) {
                            _tmpPlatform = null
                        } else {
                            _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform)
                        }
                        val _tmpCreatedAt: String
                        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
                        val _tmpInternalPurchaseProject: String?
                        if (_cursor.isNull(_cursorIndexOfInternalPurchaseProject)) {
                            _tmpInternalPurchaseProject = null
                        } else {
                            _tmpInternalPurchaseProject = _cursor.getString(_cursorIndexOfInternalPurchaseProject)
                        }
                        _result = UserEntity(_tmpId, _tmpName, _tmpBirthday, _tmpStepsGoal, _tmpUnits,
                                _tmpWeight, _tmpTargetWeight, _tmpHeight, _tmpFitnessLevel,
                                _tmpCaloriesGoal, _tmpDistanceGoal, _tmpTimeGoal, _tmpGender,
                                _tmpUserGoals, _tmpGoal, _tmpGuidesPurchased, _tmpEmail,
                                _tmpHasMarketingConsent, _tmpActiveTrainingPlanId,
                                _tmpIntensityLevel, _tmpStartPlanDate, _tmpCanceledSubscription,
                                _tmpProblemZones, _tmpHasPassword, _tmpPaymentPlatform, _tmpPlatform,
                                _tmpCreatedAt, _tmpInternalPurchaseProject)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Released here because this query runs only once, unlike the flow readers,
                    // which release in finalize.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Returns the email from the first row. It gives null both for an empty table and for a row
     * whose email is NULL, and callers cannot tell these two cases apart.
     */
    suspend fun getEmail(): String? {
        val _sql: String = "SELECT email FROM users LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<String?> {
            override fun call(): String? {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _result: String?
                    if (_cursor.moveToFirst()) {
                        val _tmp: String?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(0)
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Closes the cursor first and then releases the query, since this query object
                    // is not reused after this call.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Emits the first row's id, or null when the table is empty, and re-emits after any write to
     * `users`.
     */
    override fun observeId(): Flow<Long?> {
        val _sql: String = "SELECT id FROM users LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("users"), object : Callable<Long?> {
            override fun call(): Long? {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _result: Long?
                    if (_cursor.moveToFirst()) {
                        val _tmp: Long?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            // Reads the id as a Long. The isNull branch above still maps a NULL
                            // column to null.
                            _tmp = _cursor.getLong(0)
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Ties the release of the query object to garbage collection of the callable, as in
            // the other flows.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * A single read of the first row's units. Unlike the whole-row readers, it checks for NULL, so
     * an empty table and a NULL value both return null instead of failing.
     */
    override suspend fun getUnits(): String? {
        val _sql: String = "SELECT units FROM users LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<String?> {
            override fun call(): String? {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _result: String?
                    if (_cursor.moveToFirst()) {
                        val _tmp: String?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(0)
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Runs the same SQL as getUnits but as a flow. It therefore keeps its query open and re-emits
     * after writes to `users`.
     */
    override fun observeUnits(): Flow<String?> {
        val _sql: String = "SELECT units FROM users LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("users"), object : Callable<String?> {
            override fun call(): String? {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _result: String?
                    if (_cursor.moveToFirst()) {
                        val _tmp: String?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(0)
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Releases the query only when this flow's callable is garbage collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    // Runs the inherited implementation inside a single transaction.
    suspend fun saveUser(entity: UserEntity) {
        // The body is the same as upsert: both wrap the inherited save in one suspending
        // transaction.
        __db.withTransaction { save(entity) }
    }

    // The table holds one row, so these reads share the whole-row queries above.
    override suspend fun getCurrent(): UserEntity? = getFirst()

    /**
     * Each call runs a fresh one-shot query through getFirst, so repeated calls see the current
     * row.
     */
    override suspend fun getByQuery(): UserEntity? = getFirst()

    /**
     * Each call builds a new flow with its own query object. Collecting two of these flows runs
     * two independent queries.
     */
    override fun getLatestFlow(): Flow<UserEntity?> = getAllFlow()

    /**
     * Delegates to the same whole-row flow as getLatestFlow.
     */
    override fun getTertiaryFlow(): Flow<UserEntity?> = getAllFlow()

    /**
     * Also delegates to getAllFlow, so all three flow getters emit identical values.
     */
    override fun getSecondaryFlow(): Flow<UserEntity?> = getAllFlow()

    /**
     * The goals are bound before the try, so the outer finally returns the statement even if the
     * inner bracket throws. distanceGoal arrives as Long and is bound directly. The other three are
     * Int values widened to Long.
     */
    override suspend fun updateGoals(stepsGoal: Int, caloriesGoal: Int, timeGoal: Int, distanceGoal: Long): Unit {
        // Runs as a write on Room's transaction dispatcher, like the other mutating methods.
        CoroutinesRoom.execute<Unit>(__db, true, object : Callable<Unit> {
            override fun call() {
                val _stmt: SupportSQLiteStatement = updateGoalsStatement.acquire()
                // Binds by SQL position, not by parameter order. For example, updateGoals(8000,
                // 500, 30, 5000L) sets steps 8000, calories 500, distance 5000 and time 30.
                _stmt.bindLong(1, stepsGoal.toLong())
                _stmt.bindLong(2, caloriesGoal.toLong())
                _stmt.bindLong(3, distanceGoal)
                _stmt.bindLong(4, timeGoal.toLong())
                try {
                    __db.beginTransaction()
                    try {
                        // Applies to every row in `users`, because the statement has no WHERE
                        // clause. The count of changed rows is discarded.
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    updateGoalsStatement.release(_stmt)
                }
            }
        })
    }
}
