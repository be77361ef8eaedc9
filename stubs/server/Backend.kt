// Stand-in for the app's backend (not served): the data and rules behind the server in
// WalkFitServer.kt, held in memory. Accounts sign up, log in with a token, and keep the user
// profile, history, daily goals, streaks, rest days, reminders, integrations, awards, challenges
// and personal plan goals that the app posts; a small workout catalogue is served to all. It also
// stands in for the subscription manager (fitapps_billing/subs_manager), which checks products and
// takes store purchases to validate and restore; Google Play can't verify a purchase from here, so
// none validates and the accounts' features stay empty; the app's own purchase validation knows only
// the subscriptions a test gives an account. It serves the onboarding and paywall configuration a test
// gives it (none by default). Answers are in the app's own JSON shapes
// (tech/torravel/walkfit/data/*/network/models, personal_plan/network and subs_manager/model).
package server

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TreeMap
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

/** An answer other than 200, with the HTTP status to send. */
class ApiError(val status: Int, message: String) : Exception(message)

class Backend {

    class Account(val id: Long, var profile: JsonObject, var password: String?) {
        val activities = LinkedHashMap<String, JsonObject>()
        val intradays = LinkedHashMap<String, Intraday>()
        val dailyGoals = TreeMap<String, JsonObject>()
        val streaks = TreeMap<String, JsonObject>()
        val restDays = sortedSetOf<String>()
        val reminders = LinkedHashMap<String, JsonObject>()
        var selectedSource = "pedometer"
        var fitbitConnected = false
        val awards = mutableListOf<Pair<String, String>>()
        val challenges = mutableListOf<JsonObject>()
        val planGoals = LinkedHashMap<String, JsonObject>()

        /** The features the account's validated purchases unlock (none: see [verifyPurchases]). */
        val features = sortedSetOf<String>()

        /** The Google Play subscriptions Play knows the account bought (purchase token to product id); a test gives them ([subscribe]). */
        val subscriptions = LinkedHashMap<String, String>()
    }

    class Intraday(val source: String, val type: String, val value: Double, val date: String)

    private val accounts = LinkedHashMap<Long, Account>()

    /** The NPS and rate-us feedback the app sent, each as it came. */
    val feedback: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())
    private val tokens = HashMap<String, Long>()
    private var nextId = 1L

    // --- accounts ---------------------------------------------------------------------------

    /** Creates an account from the sign-up body; returns its token and profile. */
    @Synchronized
    fun signUp(body: JsonObject): Pair<String, JsonObject> {
        val email = body.string("email")
        if (email != null && findByEmail(email) != null) throw ApiError(422, "Email already in use")
        val id = nextId++
        val profile = JsonObject(newProfile(id) + body.filterKeys { it in PROFILE_KEYS && it != "id" })
        val password = body.string("password")
        val account = Account(id, profile, password)
        account.profile = JsonObject(profile + mapOf("email" to JsonPrimitive(email), "has_password" to JsonPrimitive(password != null)))
        accounts[id] = account
        return issueToken(account) to account.profile
    }

    @Synchronized
    fun login(body: JsonObject): Pair<String, JsonObject> {
        val account = body.string("email")?.let(::findByEmail)
        if (account == null || account.password == null || account.password != body.string("password")) {
            throw ApiError(401, "Wrong email or password")
        }
        return issueToken(account) to account.profile
    }

    @Synchronized
    fun account(token: String?): Account =
        token?.let { tokens[it] }?.let { accounts[it] } ?: throw ApiError(401, "Unknown or missing token")

    /** Sets the given profile fields; "password" sets the password and "email" must be free. */
    @Synchronized
    fun updateUser(account: Account, body: JsonObject): JsonObject {
        body.string("email")?.let { email ->
            if (findByEmail(email).let { it != null && it !== account }) throw ApiError(422, "Email already in use")
        }
        body.string("password")?.let { account.password = it }
        val changes = body.filterKeys { it in PROFILE_KEYS && it != "id" } +
            mapOf("has_password" to JsonPrimitive(account.password != null))
        account.profile = JsonObject(account.profile + changes)
        return account.profile
    }

    @Synchronized
    fun changePassword(account: Account, body: JsonObject) {
        if (account.password != null && account.password != body.string("password")) throw ApiError(401, "Wrong password")
        account.password = body.string("new_password") ?: throw ApiError(400, "new_password is required")
        account.profile = JsonObject(account.profile + ("has_password" to JsonPrimitive(true)))
    }

    /** No mail goes out from here: the temporary password is returned for the server to print. */
    @Synchronized
    fun resetPassword(body: JsonObject): String {
        val account = body.string("email")?.let(::findByEmail) ?: throw ApiError(404, "No account with this email")
        val temporary = UUID.randomUUID().toString().take(8)
        account.password = temporary
        return temporary
    }

    @Synchronized
    fun deleteUser(account: Account) {
        accounts.remove(account.id)
        tokens.values.removeAll { it == account.id }
    }

    private fun issueToken(account: Account): String = UUID.randomUUID().toString().also { tokens[it] = account.id }

    private fun findByEmail(email: String): Account? =
        accounts.values.firstOrNull { it.profile.string("email").equals(email, ignoreCase = true) }

    private fun newProfile(id: Long): Map<String, JsonElement> =
        PROFILE_KEYS.associateWith { JsonNull as JsonElement } + mapOf(
            "id" to JsonPrimitive(id),
            "steps_goal" to JsonPrimitive(10_000),
            "calories_goal" to JsonPrimitive(300),
            // In seconds, as the app reads it: its default of 45 minutes
            "time_goal" to JsonPrimitive(45 * 60),
            "has_password" to JsonPrimitive(false),
            "platform" to JsonPrimitive("android"),
            // In UTC, in the form the app reads it back: "2024-03-05 14:07:09"
            "created_at" to JsonPrimitive(LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))),
        )

    // --- history ----------------------------------------------------------------------------

    @Synchronized
    fun saveActivities(account: Account, body: JsonArray) {
        body.forEach { item -> item.jsonObject.string("client_id")?.let { account.activities[it] = item.jsonObject } }
    }

    /** The activities created after [startAfter] (which the app sends in ISO form), oldest first, [ACTIVITY_PAGE] at most. */
    @Synchronized
    fun activities(account: Account, startAfter: String?): JsonObject {
        val page = account.activities.values
            .filter { startAfter == null || it.string("created_at_utc").orEmpty() > startAfter.replace('T', ' ') }
            .sortedBy { it.string("created_at_utc") }
            .take(ACTIVITY_PAGE)
        return buildJsonObject {
            put("data", JsonArray(page))
            put("meta", buildJsonObject { put("page", 1); put("per_page", ACTIVITY_PAGE); put("limit", ACTIVITY_PAGE) })
        }
    }

    /** Steps, distance, calories and time per hour: today's, and the average of earlier days. */
    @Synchronized
    fun insights(account: Account): JsonObject {
        val today = LocalDate.now(ZoneOffset.UTC).toString()
        val byDay = account.activities.values.groupBy { it.string("created_at_utc").orEmpty().take(10) }
        val earlier = byDay.filterKeys { it != today && it.isNotEmpty() }
        fun hours(activities: List<JsonObject>, days: Int) = buildJsonArray {
            for (hour in 0..23) {
                val inHour = activities.filter { it.string("created_at_utc").orEmpty().drop(11).take(2).toIntOrNull() == hour }
                fun sum(key: String) = (inHour.sumOf { it.number(key) } / days.coerceAtLeast(1)).toInt()
                add(buildJsonObject {
                    put("hour", hour); put("steps", sum("steps")); put("distance", sum("distance"))
                    put("calories", sum("calories")); put("time", sum("time"))
                })
            }
        }
        return buildJsonObject {
            put("hourly_comparison", buildJsonObject {
                put("today", hours(byDay[today].orEmpty(), 1))
                put("average", hours(earlier.values.flatten(), earlier.size))
            })
        }
    }

    // --- daily goals ------------------------------------------------------------------------

    /**
     * Stores the intraday records (a record sent again replaces the earlier one) and answers with
     * the daily totals of the days they touch. [offsetSeconds] is the client's time zone offset.
     */
    @Synchronized
    fun postIntradays(account: Account, body: JsonObject, offsetSeconds: Int): JsonObject {
        val dates = sortedSetOf<String>()
        body["data"]?.jsonArray?.forEach { group ->
            val id = group.jsonObject.string("id").orEmpty()
            val source = group.jsonObject.string("source").orEmpty()
            group.jsonObject["records"]?.jsonArray?.forEach { element ->
                val record = element.jsonObject
                val type = record.string("record_type").orEmpty()
                val end = record["end"]?.jsonPrimitive?.long ?: return@forEach
                val start = record["start"]?.jsonPrimitive?.content
                val millis = if (end < 100_000_000_000L) end * 1000 else end
                val date = Instant.ofEpochMilli(millis).atOffset(ZoneOffset.ofTotalSeconds(offsetSeconds)).toLocalDate().toString()
                account.intradays["$id|$source|$type|$start|$end"] = Intraday(source, type, record.number("value"), date)
                dates += date
            }
        }
        return buildJsonObject { put("data", JsonArray(dates.map { dailyGoal(account, it) })) }
    }

    /** Days with records, sorted by [sortOrder], after [startAfter] in that order, one page. */
    @Synchronized
    fun dailyGoals(account: Account, page: Int, perPage: Int, startAfter: String?, sortOrder: String): JsonObject {
        val descending = sortOrder.equals("desc", ignoreCase = true)
        val days = (account.intradays.values.map { it.date } + account.dailyGoals.keys).distinct()
            .let { if (descending) it.sortedDescending() else it.sorted() }
            .filter { startAfter == null || (if (descending) it < startAfter else it > startAfter) }
        val pageDays = days.drop((page - 1).coerceAtLeast(0) * perPage).take(perPage)
        return buildJsonObject { put("data", JsonArray(pageDays.map { dailyGoal(account, it) })) }
    }

    /** Stores the day totals the app sends (a day sent again replaces the earlier totals). */
    @Synchronized
    fun postDailyGoals(account: Account, body: JsonArray) {
        body.forEach { item ->
            val goal = item.jsonObject
            val date = goal.string("date") ?: throw ApiError(400, "date is required")
            account.dailyGoals[date] = goal
        }
    }

    /**
     * A day's totals per kind; where several sources report one kind (the intraday records of each
     * source, and the totals the app sent), the largest total counts.
     */
    private fun dailyGoal(account: Account, date: String): JsonObject {
        val records = account.intradays.values.filter { it.date == date }
        val sent = account.dailyGoals[date]
        fun total(key: String, kind: (String) -> Boolean) = maxOf(
            records.filter { kind(it.type.lowercase()) }
                .groupBy { it.source }.values.maxOfOrNull { group -> group.sumOf { it.value } }?.toInt() ?: 0,
            sent?.number(key)?.toInt() ?: 0,
        )
        return buildJsonObject {
            put("steps", total("steps") { "step" in it })
            put("calories", total("calories") { "calor" in it })
            put("distance", total("distance") { "distance" in it })
            put("time", total("time") { "time" in it || "duration" in it })
            put("date", date)
        }
    }

    // --- streaks and rest days --------------------------------------------------------------

    @Synchronized
    fun postStreaks(account: Account, body: JsonArray) {
        body.forEach { item -> item.jsonObject.string("start_date")?.let { account.streaks[it] = item.jsonObject } }
    }

    @Synchronized
    fun streaks(account: Account, page: Int): JsonObject = paged(account.streaks.values.toList(), page)

    @Synchronized
    fun postRestDays(account: Account, body: JsonArray) {
        body.forEach { item -> item.jsonObject.string("date")?.let { account.restDays += it } }
    }

    @Synchronized
    fun restDays(account: Account, page: Int): JsonObject =
        paged(account.restDays.map { buildJsonObject { put("date", it) } }, page)

    private fun paged(items: List<JsonObject>, page: Int): JsonObject {
        val pageCount = (items.size + STREAK_PAGE - 1) / STREAK_PAGE
        val current = page.coerceAtLeast(1)
        return buildJsonObject {
            put("data", JsonArray(items.drop((current - 1) * STREAK_PAGE).take(STREAK_PAGE)))
            put("meta", buildJsonObject { put("page", current); put("page_count", pageCount) })
        }
    }

    // --- reminders, integrations, awards, challenges, plan goals ----------------------------

    @Synchronized
    fun updateReminders(account: Account, body: JsonArray) {
        body.forEach { item -> item.jsonObject.string("reminder_type")?.let { account.reminders[it] = item.jsonObject } }
    }

    @Synchronized
    fun reminders(account: Account): JsonObject = buildJsonObject { put("data", JsonArray(account.reminders.values.toList())) }

    @Synchronized
    fun integrations(account: Account, body: JsonObject? = null): JsonObject {
        body?.string("selected_source")?.let { account.selectedSource = it }
        return buildJsonObject {
            put("selected_source", account.selectedSource)
            put("integrations", buildJsonArray { add(fitbit(account)) })
        }
    }

    @Synchronized
    fun setFitbitConnected(account: Account, connected: Boolean): JsonObject {
        account.fitbitConnected = connected
        if (!connected && account.selectedSource == "fitbit") account.selectedSource = "pedometer"
        return fitbit(account)
    }

    // Fitbit's authorization-code flow, with this server in Fitbit's place: the auth flow's address
    // carries a state for the account, the sign-in page answers it with a one-time code sent to the
    // app's redirect address, and the app posts the code back to connect the account.
    private val fitbitStates = HashMap<String, Long>()
    private val fitbitCodes = HashMap<String, Long>()

    /** The sign-in page's address ([origin] is this server's) for the account, with a new state. */
    @Synchronized
    fun fitbitAuthUrl(account: Account, origin: String): String {
        val state = UUID.randomUUID().toString().also { fitbitStates[it] = account.id }
        return "${origin}fitbit/authorize?state=$state&redirect_uri=" + java.net.URLEncoder.encode(FITBIT_REDIRECT, "UTF-8")
    }

    /** The user allowed access on the sign-in page: the redirect address with a code for the state's account. */
    @Synchronized
    fun fitbitAuthorize(state: String?): String {
        val id = state?.let { fitbitStates.remove(it) } ?: throw ApiError(400, "Unknown state")
        val code = UUID.randomUUID().toString().also { fitbitCodes[it] = id }
        return "$FITBIT_REDIRECT?code=$code&state=$state"
    }

    /** Connects Fitbit with a code the sign-in page gave this account (once). */
    @Synchronized
    fun connectFitbit(account: Account, body: JsonObject): JsonObject {
        val code = body.string("code")
        if (code == null || fitbitCodes[code] != account.id) throw ApiError(400, "Unknown Fitbit authorization code")
        fitbitCodes.remove(code)
        return setFitbitConnected(account, true)
    }

    /** Connects Fitbit with the tokens of a sign-in the app made itself. */
    @Synchronized
    fun connectFitbitTokens(account: Account, body: JsonObject): JsonObject {
        if (body.string("access_token").isNullOrBlank() || body.string("refresh_token").isNullOrBlank()) {
            throw ApiError(400, "access_token and refresh_token are required")
        }
        return setFitbitConnected(account, true)
    }

    private fun fitbit(account: Account) = buildJsonObject { put("source", "fitbit"); put("connected", account.fitbitConnected) }

    @Synchronized
    fun postAwards(account: Account, body: JsonArray) {
        body.forEach { item ->
            val award = item.jsonObject
            val type = award.string("award_type") ?: return@forEach
            account.awards += type to award.string("achieved_at").orEmpty()
        }
    }

    @Synchronized
    fun awards(account: Account): JsonObject = buildJsonObject {
        put("data", JsonArray(account.awards.groupBy({ it.first }, { it.second }).map { (type, dates) ->
            buildJsonObject {
                put("award_type", type)
                put("first_achieved_at", dates.min())
                put("last_achieved_at", dates.max())
                put("achieved_times", dates.size)
            }
        }))
    }

    @Synchronized
    fun postChallenges(account: Account, body: JsonArray) {
        body.forEach { account.challenges += it.jsonObject }
    }

    @Synchronized
    fun challenges(account: Account): JsonObject = buildJsonObject {
        put("data", JsonArray(account.challenges.groupBy { it.string("challenge_type").orEmpty() }.map { (type, attempts) ->
            val last = attempts.maxBy { it.string("start_date").orEmpty() }
            buildJsonObject {
                put("challenge_type", type)
                put("last_start_date", last.string("start_date").orEmpty())
                put("last_completed", last["completed"]?.jsonPrimitive?.content == "true")
                put("completed_times", attempts.count { it["completed"]?.jsonPrimitive?.content == "true" })
            }
        }))
    }

    @Synchronized
    fun uploadPlanGoals(account: Account, body: JsonArray) {
        body.forEach { item ->
            val goal = item.jsonObject
            account.planGoals["${goal.string("start_date")}|${goal.string("goal_type")}"] = goal
        }
    }

    @Synchronized
    fun planGoals(account: Account): JsonObject = buildJsonObject { put("data", JsonArray(account.planGoals.values.toList())) }

    // --- subscriptions (the subscription manager's calls) -------------------------------------

    @Synchronized
    fun features(account: Account): JsonObject =
        buildJsonObject { put("features", JsonArray(account.features.map(::JsonPrimitive))) }

    /** Accepts the app's products: a non-empty list of product ids. */
    fun checkProducts(body: JsonObject) {
        if ((body["product_ids"] as? JsonArray).isNullOrEmpty()) throw ApiError(400, "product_ids is required")
    }

    /** The user who owns the purchases: only a verified purchase has one, so no user is found here. */
    fun restoreUser(body: JsonObject): Nothing {
        purchases(body)
        throw ApiError(404, "No user found for these purchases")
    }

    /**
     * Checks the purchases with Google Play, as validating, restoring and resolving a conflict do
     * before the purchases' features go to an account. Play's purchase verification can't be reached
     * from here (and billing answers unpaid), so no purchase token is verified: the first one fails.
     */
    fun verifyPurchases(body: JsonObject): Nothing {
        val purchase = purchases(body).first()
        throw ApiError(422, "Purchase of ${purchase.string("product_id")} could not be verified with Google Play")
    }

    /** Records that the account bought [productId] on Google Play with [purchaseToken]: its user now pays on Android, with the main subscription's features. */
    @Synchronized
    fun subscribe(account: Account, productId: String, purchaseToken: String) {
        account.subscriptions[purchaseToken] = productId
        account.features += "main_subscription"
        account.profile = JsonObject(account.profile + ("payment_platform" to JsonPrimitive("android")))
    }

    /**
     * The app's own purchase validation (UserApiService.postPurchases, a list of {token, subscription_id or
     * product_id, acknowledged, package_name}): the user with the validation's status. Only the account's own
     * subscriptions are known to Play here; any other purchase can't be verified.
     */
    @Synchronized
    fun validatePurchases(account: Account, purchases: JsonArray): JsonObject {
        purchases.map { it.jsonObject }.firstOrNull { it.string("token") !in account.subscriptions }?.let {
            throw ApiError(422, "Purchase of ${it.string("subscription_id") ?: it.string("product_id")} could not be verified with Google Play")
        }
        return JsonObject(account.profile + ("validation_status" to JsonPrimitive("completed")))
    }

    /** The body's purchases ({"purchases": [{purchase_token, product_id, package_name, acknowledged}]}), at least one. */
    private fun purchases(body: JsonObject): List<JsonObject> {
        val purchases = (body["purchases"] as? JsonArray)?.map { it.jsonObject }
        if (purchases.isNullOrEmpty()) throw ApiError(400, "purchases is required")
        return purchases
    }

    // --- onboarding and paywall configuration (fitapps_testania's flow and screens) ----------------

    /** The flow the configuration answers (TestaniaFlowApiModel: name, screens); none unless a test gives one, and the app keeps its own default. */
    @Volatile
    var testaniaFlow: JsonObject? = null

    /** The screens answered by name (ScreenDataApiModel: id, version, is_skippable, is_hidden, products, config). */
    val testaniaScreens: MutableMap<String, JsonObject> = java.util.concurrent.ConcurrentHashMap()

    fun testaniaFlow(): JsonObject = testaniaFlow ?: throw ApiError(404, "No flow")

    fun testaniaScreen(name: String): JsonObject = testaniaScreens[name] ?: throw ApiError(404, "No screen named $name")

    // --- workout catalogue -------------------------------------------------------------------

    /**
     * The content the app syncs by content hash, by path: exercises, blocks of exercises, workouts
     * of blocks and training plans of workouts, in the shapes of data/workout/network/models.
     * One outdoor walk (a warm-up, brisk walking and a cool-down) in a plan of its own and in the walking program.
     */
    val catalogue: Map<String, JsonElement> = mapOf(
        "workouts/exercises" to buildJsonArray {
            add(exercise(1, "Easy walk", "Walk at an easy, relaxed pace.", mets = 3.0, video = "easy_walk.mp4"))
            add(exercise(2, "Brisk walk", "Walk fast, swinging your arms.", mets = 4.3, video = "brisk_walk.mp4"))
        },
        "workouts/blocks" to buildJsonArray {
            add(block(1, "warmup", "easy_warm_up", exerciseId = 1, pace = "slow", seconds = 180))
            add(block(2, "training", "brisk_walk", exerciseId = 2, pace = "fast", seconds = 600))
            add(block(3, "cool_down", "easy_cool_down", exerciseId = 1, pace = "slow", seconds = 120))
        },
        "workouts/workouts" to buildJsonArray {
            add(buildJsonObject {
                put("id", 1); put("name", "First brisk walk"); put("type", "time"); put("image_url", JsonNull)
                put("blocks", buildJsonArray {
                    for (id in 1..3) add(buildJsonObject { put("id", id); put("position", id - 1) })
                })
                put("activity_type", "walking"); put("description", "A short walk to get going.")
                put("additional_audio_enabled", true)
            })
        },
        "workouts/training_plans" to buildJsonArray {
            add(buildJsonObject {
                put("id", 1); put("name", "Walk into shape"); put("system_name", "walk_into_shape")
                put("description", "Brisk walks that build up week by week."); put("preview_v2", JsonNull)
                put("category", "Weight loss"); put("category_id", 2); put("workout_count", 1)
                put("activity_types", buildJsonArray { add(JsonPrimitive("walking")) })
                put("workouts", buildJsonArray { add(buildJsonObject { put("id", 1); put("position", 0) }) })
            })
            // The user's workout program is the plans of category 1 (TrainingPlanDao), whose next workout home shows
            add(buildJsonObject {
                put("id", 2); put("name", "Start walking"); put("system_name", "start_walking")
                put("description", "The first steps of your walking program."); put("preview_v2", JsonNull)
                put("category", "Walking"); put("category_id", 1); put("workout_count", 1)
                put("activity_types", buildJsonArray { add(JsonPrimitive("walking")) })
                put("workouts", buildJsonArray { add(buildJsonObject { put("id", 1); put("position", 0) }) })
            })
        },
    )

    /**
     * The exercises' videos, by file name, served under [MEDIA_PATH]: each only the opening box of an
     * MP4 file (its type), which the app downloads and keeps as it is.
     */
    val media: Map<String, ByteArray> = listOf("easy_walk.mp4", "brisk_walk.mp4").associateWith {
        byteArrayOf(0, 0, 0, 24) + "ftypisom".toByteArray() + byteArrayOf(0, 0, 2, 0) + "isommp41".toByteArray()
    }

    // video_url is a path on this server; WalkFitServer sends it as a full address (see MEDIA_PATH)
    private fun exercise(id: Int, name: String, description: String, mets: Double, video: String) = buildJsonObject {
        put("id", id); put("name", name); put("description", description); put("video_url", "$MEDIA_PATH$video")
        listOf("preview", "audio_description", "audio_name", "base_pace").forEach { put(it, JsonNull) }
        put("mets", mets); put("type", "walking")
    }

    private fun block(id: Int, type: String, name: String, exerciseId: Int, pace: String, seconds: Int) = buildJsonObject {
        put("id", id); put("type", type); put("internal_name", name)
        put("exercises", buildJsonArray {
            add(buildJsonObject {
                put("id", exerciseId); put("pace", pace); put("value", seconds); put("value_type", "time")
                put("estimated_steps", seconds * 2); put("estimated_kcal", seconds / 20)
                listOf("min_heart_rate", "max_heart_rate", "intro_duration").forEach { put(it, JsonNull) }
                put("position", 0)
            })
        })
    }

    companion object {
        const val ACTIVITY_PAGE = 50
        const val STREAK_PAGE = 50

        /** The address the app takes Fitbit's answer at (ProcessFitbitAuthResultLinkInteractorImpl). */
        const val FITBIT_REDIRECT = "exampleapp://redirect.example/fitbit"

        /** Where the server serves [media]; the catalogue's video_url values are paths under it. */
        const val MEDIA_PATH = "media/"

        /** The keys of the app's UserApiModel, each always sent. */
        val PROFILE_KEYS = listOf(
            "id", "name", "date_of_birth", "steps_goal", "units", "weight", "target_weight", "height",
            "fitness_level", "calories_goal", "distance_goal", "time_goal", "gender", "user_goals", "goal",
            "problem_zones", "guides_purchased", "email", "consent_marketing", "active_training_plan",
            "intensity_level", "start_plan_date", "canceled_subscription", "has_password", "payment_platform",
            "platform", "created_at", "internal_purchase_project",
        )
    }
}

internal fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

internal fun JsonObject.number(key: String): Double = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.double ?: 0.0
