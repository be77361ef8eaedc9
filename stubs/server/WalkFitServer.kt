// Stand-in for the app's backend (not served): a Ktor server answering the Retrofit services
// under tech/torravel/walkfit/data/*/network, personal_plan/network and the subscription manager's
// (fitapps_billing/subs_manager/network, on the same API address) with the app's own request
// and response shapes, its data held in memory by Backend. Start: main [port] (default 8080);
// the app's API address then points at http://<this machine>:<port>/.
package server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import io.ktor.server.request.header
import io.ktor.server.request.receiveText
import io.ktor.server.response.header
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondRedirect
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: 8080
    embeddedServer(Netty, port = port) { walkFitApi(Backend()) }.start(wait = true)
}

fun Application.walkFitApi(backend: Backend) {
    routing {
        // Accounts
        post("sign-up") { respondWithToken { backend.signUp(body().jsonObject) } }
        post("login") { respondWithToken { backend.login(body().jsonObject) } }
        get("user") { respond { account(backend).profile } }
        patch("user") { respond { backend.updateUser(account(backend), body().jsonObject) } }
        patch("user/password") { reply { backend.changePassword(account(backend), body().jsonObject) } }
        post("user/password/reset") {
            reply {
                val password = backend.resetPassword(body().jsonObject)
                println("Password reset: the temporary password is $password")
            }
        }
        post("user/export") {
            reply {
                val account = account(backend)
                println("Export of user ${account.id} requested to ${body().jsonObject.string("email")}")
            }
        }
        delete("v2/user") { reply { backend.deleteUser(account(backend)) } }

        // History, daily goals, streaks and rest days
        get("user/history/activity") {
            respond { backend.activities(account(backend), call.request.queryParameters["start_after"]) }
        }
        post("user/history/activity") { reply { backend.saveActivities(account(backend), body().jsonArray) } }
        get("user/history/insights") { respond { backend.insights(account(backend)) } }
        get("user/history/daily-goals") {
            val query = call.request.queryParameters
            respond {
                backend.dailyGoals(
                    account(backend),
                    page = query["page"]?.toIntOrNull() ?: 1,
                    perPage = query["per_page"]?.toIntOrNull() ?: 30,
                    startAfter = query["start_after"],
                    sortOrder = query["sort_order"] ?: "asc",
                )
            }
        }
        post("user/history/daily-goals") { reply { backend.postDailyGoals(account(backend), body().jsonArray) } }
        post("user/history/daily-goals/intraday") {
            val offset = call.request.header("tz-offset-seconds")?.toIntOrNull() ?: 0
            respond { backend.postIntradays(account(backend), body().jsonObject, offset) }
        }
        get("user/streaks") { respond { backend.streaks(account(backend), page()) } }
        post("user/streaks") { reply { backend.postStreaks(account(backend), body().jsonArray) } }
        get("user/rest-days") { respond { backend.restDays(account(backend), page()) } }
        post("user/rest-days/bulk") { reply { backend.postRestDays(account(backend), body().jsonArray) } }

        // Reminders, integrations, awards, challenges, personal plan goals
        get("user/reminders") { respond { backend.reminders(account(backend)) } }
        patch("user/reminders") { reply { backend.updateReminders(account(backend), body().jsonArray) } }
        get("user/integrations") { respond { backend.integrations(account(backend)) } }
        patch("user/integrations") { respond { backend.integrations(account(backend), body().jsonObject) } }
        get("user/integrations/fitbit/auth_flow") {
            respond { buildJsonObject { put("url", backend.fitbitAuthUrl(account(backend), call.request.origin())) } }
        }
        post("user/integrations/fitbit/auth_flow") { respond { backend.connectFitbit(account(backend), body().jsonObject) } }
        post("user/integrations/fitbit/auth_flow/tokens") { respond { backend.connectFitbitTokens(account(backend), body().jsonObject) } }
        delete("user/integrations/fitbit/auth_flow") { respond { backend.setFitbitConnected(account(backend), false) } }
        get("user/awards") { respond { backend.awards(account(backend)) } }
        post("user/awards") { reply { backend.postAwards(account(backend), body().jsonArray) } }
        get("user/awards/challenges") { respond { backend.challenges(account(backend)) } }
        post("user/awards/challenges") { reply { backend.postChallenges(account(backend), body().jsonArray) } }
        get("user/personal_plan_goals") { respond { backend.planGoals(account(backend)) } }
        post("user/personal_plan_goals") { reply { backend.uploadPlanGoals(account(backend), body().jsonArray) } }

        // Fitbit's sign-in page: the user allows access, and it sends the browser on to the app with a code
        get("fitbit/authorize") {
            try {
                call.respondRedirect(backend.fitbitAuthorize(call.request.queryParameters["state"]))
            } catch (e: ApiError) {
                call.respondText(e.message.orEmpty(), status = HttpStatusCode.fromValue(e.status))
            }
        }

        // Web funnel and web subscription: no web purchase or funnel exists here
        get("user/web-analytics") {
            respond {
                account(backend)
                buildJsonObject {
                    listOf("w2a_branch", "w2a_test_name", "w2a_gender", "w2a_ab_test_name").forEach { put(it, JsonNull) }
                }
            }
        }
        get("web-unsubscribe") { respond { buildJsonObject { put("data", JsonNull) } } }

        // Workout content: the catalogue's exercises, blocks, workouts and plans, the exercises' videos; no audio tracks
        for ((path, data) in backend.catalogue) {
            get(path) { respond { content(data.onServer(call.request.origin())) } }
        }
        get("${Backend.MEDIA_PATH}{name}") {
            val video = backend.media[call.parameters["name"]]
            if (video == null) call.respondText("", status = HttpStatusCode.NotFound) else call.respondBytes(video, ContentType.Video.MP4)
        }
        get("audio-tracks") { respond { content(buildJsonObject { }) } }

        // The subscription manager (fitapps_billing/subs_manager ApiService): no purchase validates here
        get("subscriptions/features") { respond(::subscriptionError) { backend.features(account(backend)) } }
        post("subscriptions/products/check") { reply(::subscriptionError) { backend.checkProducts(body().jsonObject) } }
        for (path in listOf("validate", "resolve-conflict", "restore")) {
            post("subscriptions/purchases/$path") {
                reply(::subscriptionError) { account(backend); backend.verifyPurchases(body().jsonObject) }
            }
        }
        post("subscriptions/purchases/restore-user") { respond(::subscriptionError) { backend.restoreUser(body().jsonObject) } }

        // The app's own purchase validation (UserApiService): the user with the validation's status
        post("purchases") { respond { backend.validatePurchases(account(backend), body().jsonArray) } }

        // Onboarding and paywall configuration (fitapps_testania ApiService)
        get("testania/flow") { respond { backend.testaniaFlow() } }
        get("testania/screens/{name}") { respond { backend.testaniaScreen(call.parameters["name"].orEmpty()) } }

        // NPS and rate-us feedback (fitapps_nps FeedbackApiService)
        post("feedback") { reply { backend.feedback += body().jsonArray.map { it.jsonObject } } }
    }
}

private fun content(data: JsonElement) = buildJsonObject {
    put("data", data)
    put("meta", buildJsonObject { put("content_hash", data.toString().hashCode().toUInt().toString(16)) })
}

/** [this] with its video paths on this server ([Backend.MEDIA_PATH]) as full addresses, as the app downloads them. */
private fun JsonElement.onServer(origin: String): JsonElement = when (this) {
    is JsonObject -> JsonObject(mapValues { (key, value) ->
        if (key == "video_url" && value is JsonPrimitive && value.isString) JsonPrimitive(origin + value.content) else value.onServer(origin)
    })
    is JsonArray -> JsonArray(map { it.onServer(origin) })
    else -> this
}

private fun RoutingContext.page() = call.request.queryParameters["page"]?.toIntOrNull() ?: 1

private fun io.ktor.server.request.ApplicationRequest.origin(): String =
    "${local.scheme}://${local.serverHost}:${local.serverPort}/"

private suspend fun RoutingContext.body(): JsonElement {
    val text = call.receiveText()
    return try {
        if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text)
    } catch (e: Exception) {
        throw ApiError(400, "Body is not JSON")
    }
}

private fun RoutingContext.account(backend: Backend) = backend.account(call.request.header("token"))

/** Runs [block] and answers 200 with an empty body, or the status of an ApiError. */
private suspend fun RoutingContext.reply(
    error: (String?) -> JsonObject = ::apiError,
    block: suspend () -> Unit,
) = respond(error) { block(); null }

private suspend fun RoutingContext.respondWithToken(block: suspend () -> Pair<String, JsonObject>) = respond {
    val (token, profile) = block()
    call.response.header("token", token)
    profile
}

/** Runs [block] and answers 200 with its JSON, or an error body in the shape of [error]. */
private suspend fun RoutingContext.respond(
    error: (String?) -> JsonObject = ::apiError,
    block: suspend () -> JsonElement?,
) {
    try {
        val json = block()
        call.respondText(json?.toString() ?: "", ContentType.Application.Json, HttpStatusCode.OK)
    } catch (e: ApiError) {
        call.respondText(error(e.message).toString(), ContentType.Application.Json, HttpStatusCode.fromValue(e.status))
    } catch (e: IllegalArgumentException) {
        // A body of the wrong shape (an object where a list is due, or the reverse)
        call.respondText(error(e.message).toString(), ContentType.Application.Json, HttpStatusCode.BadRequest)
    }
}

private fun apiError(message: String?) = buildJsonObject { put("message", message) }

/** The subscription manager's error body (subs_manager ErrorApiModel). */
private fun subscriptionError(message: String?) = buildJsonObject {
    put("error", buildJsonObject { put("message", message.orEmpty()); put("data", JsonNull) })
}
