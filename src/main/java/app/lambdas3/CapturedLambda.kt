/*
 * Implements a single zero-argument function whose body is picked by the integer kind, casting the
 * two captured values to whatever that branch expects. The branches open encrypted preferences
 * with a recovery path, build debug strings for haze nodes, cut the path out of a URL and finish a
 * Netty response call. Others build kotlinx.serialization descriptors and JSON name maps, capture
 * a ComposeView as a bitmap, detach cast and broadcast listeners, and forward UI events to view
 * models and navigators. No state is shared between calls; each result depends only on kind and
 * the two captured values.
 */
package app.lambdas3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.drawToBitmap
import androidx.navigation.NavController
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.common.internal.Preconditions
import com.google.maps.android.compose.MarkerState
import dev.chrisbanes.haze.HazeEffectNode
import dev.chrisbanes.haze.HazeSourceNode
import io.ktor.http.Url
import io.ktor.server.netty.NettyApplicationCall
import io.ktor.server.netty.cio.NettyHttpResponsePipeline
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.jvm.internal.Ref
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy
import tech.torravel.fitapps_compose_core.utils.StateSetterLambda
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_debugmenu.sections.StepsSection
import tech.torravel.walkfit.chromecast.helper.ChromeCastHelper
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.components_compose.web_view.WebViewNavigator
import tech.torravel.walkfit.core_android.extensions.observeResume
import tech.torravel.walkfit.data.user.prefs.EncryptPrefsManager
import tech.torravel.walkfit.domain.interactor.GetLocaleChangedFlowInteractor
import tech.torravel.walkfit.features.achievements.navigation.AchievementsNavigator
import tech.torravel.walkfit.features.achievements.ui.info.InfoScreenCallback
import tech.torravel.walkfit.features.free_walk.ui.config.model.ConfigFreeWalkState
import tech.torravel.walkfit.features.home.ui.home.HomeViewModel
import tech.torravel.walkfit.features.home.ui.home.model.DailyGoalBadgeState
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.features.legal.ui.ConsentLegalViewModel
import tech.torravel.walkfit.features.legal.ui.model.ConsentLegalEvent
import tech.torravel.walkfit.features.nps.ui.NpsViewModel
import tech.torravel.walkfit.features.nps.ui.model.NpsEvent
import tech.torravel.walkfit.features.nps.ui.model.NpsScene
import tech.torravel.walkfit.features.nps.ui.model.NpsState
import tech.torravel.walkfit.features.reminder.dialogs.TimePeriod
import tech.torravel.walkfit.features.reminder.list.RemindersListViewModel
import tech.torravel.walkfit.features.reminder.list.model.RemindersUIEvent
import tech.torravel.walkfit.features.reminder.navigation.RemindersNavigator
import tech.torravel.walkfit.models.challenges.ChallengeType

/**
 * Function0 whose behaviour is selected by [kind]; it reads its captured values from [first] / [second].
 */
class CapturedLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : () -> Any? {
    /**
     * Each branch casts first and second without checks, so a value of the wrong type throws
     * ClassCastException; any kind above 28 falls through to the reminders branch at the end.
     */
    override fun invoke(): Any? = when (kind) {
        // Returns a SharedPreferences: the encrypted store when it can be created and read,
        // otherwise the plain "prefs_not_encrypt_auth_walkfit" file.
        0 -> {
            val context = second as Context
            var preferences: SharedPreferences? = null
            try {
                var encryptedPreferences = EncryptPrefsManager.createEncryptedPrefs(context)
                try {
                    // Reading every entry forces each value to be decrypted, so a damaged store
                    // fails here with IllegalArgumentException instead of on some later read.
                    encryptedPreferences.all
                } catch (e: IllegalArgumentException) {
                    // The encrypted store could not be read: wipe it and recreate it, keeping the auth token.
                    val sharedPreferences = context.getSharedPreferences("prefs_encrypt_walkfit", 0)
                    // The token is read before the wipe below removes it; if it was absent, null
                    // is written back, which SharedPreferences treats the same as removing the
                    // key.
                    val authToken = sharedPreferences.getString("auth_token", null)
                    val editor = sharedPreferences.edit()
                    // Iterates the map returned by getAll and removes keys through the editor, so
                    // the map itself is never modified.
                    for ((key, _) in sharedPreferences.all) {
                        editor.remove(key)
                    }
                    editor.apply()
                    // This second creation is outside the inner try, so if it fails the outer
                    // catch logs the error and the plain file is used.
                    encryptedPreferences = EncryptPrefsManager.createEncryptedPrefs(context)
                    val encryptedEditor = encryptedPreferences.edit()
                    encryptedEditor.putString("auth_token", authToken)
                    encryptedEditor.apply()
                }
                // Reached only when creation and the probe or recovery succeeded; otherwise
                // preferences stays null.
                preferences = encryptedPreferences
            } catch (e: Exception) {
                GlobalExceptionLogger.log(e)
            }
            preferences ?: context.getSharedPreferences("prefs_not_encrypt_auth_walkfit", 0)
        }
        // Kinds 1 to 4 only build log text comparing a HazeEffectNode or HazeSourceNode value with
        // a new one; nothing on the node is changed.
        1 -> {
            "backgroundAreas changed. Current ${(first as HazeEffectNode).U}. New: ${second as java.util.ArrayList<*>}"
        }
        2 -> {
            val node = second as HazeEffectNode
            "${first as String}: positionOnScreen=${Offset.k(node.L)}, size=${Size.h(node.N)}"
        }
        3 -> {
            "areaOffsets changed. Current: ${(first as HazeEffectNode).M}. New: ${second as LinkedHashMap<*, *>}"
        }
        // Both positionOnScreen and positionOnScreens read node.E, so they differ only if E
        // changes between the two reads.
        4 -> {
            val node = second as HazeSourceNode
            val oldArea = node.E
            "${first as String}: positionOnScreen=${Offset.k(oldArea.c())}, size=${Size.h((oldArea.b.value as Size).a)}, positionOnScreens=${Offset.k(node.E.c())}"
        }
        5 -> {
            val strings = first as java.util.ArrayList<*>
            if (strings.isEmpty()) {
                ""
            } else {
                val url = second as Url
                // Adding 3 skips "://", so the slashes of the scheme separator are never taken as
                // the start of the path.
                val startIndex = url.toString().indexOf('/', url.protocol.name.length + 3)
                if (startIndex == -1) {
                    ""
                } else {
                    val endIndex = url.toString().indexOfAny(charArrayOf('?', '#'), startIndex)
                    if (endIndex != -1) url.toString().substring(startIndex, endIndex) else url.toString().substring(startIndex)
                }
            }
        }
        // Calls g on the call and, if that throws, k with the cause; the job from call.w is
        // cancelled on every path, including before a failure from k is rethrown.
        6 -> {
            val pipeline = first as NettyHttpResponsePipeline
            val call = second as NettyApplicationCall
            val job = call.w
            try {
                pipeline.g(call)
            } catch (cause: Throwable) {
                try {
                    pipeline.k(call, cause)
                } catch (failure: Throwable) {
                    job.cancel(null)
                    throw failure
                }
            }
            job.cancel(null)
            Unit
        }
        // Builds a descriptor of kind PolymorphicKind.SEALED named by first, with its elements
        // added by the builder lambda created from the SealedClassSerializer.
        7 -> buildSerialDescriptor(
            first as String,
            PolymorphicKind.SEALED,
            builder = kotlinx.serialization.a_2(second as SealedClassSerializer<*>, 0) as ClassSerialDescriptorBuilder.() -> Unit,
        )
        // Returns the serializer's b when non-null; otherwise builds a new EnumDescriptor named by
        // second, with one non-optional element per entry of a. The new descriptor is not stored
        // back, so each such call builds another.
        8 -> {
            (first as EnumSerializer<*>).b ?: EnumDescriptor(second as String, (first as EnumSerializer<*>).a.size).also { serialDescriptor ->
                ((first) as EnumSerializer<*>).a.forEach { enumEntry ->
                    serialDescriptor.addElement(enumEntry.name, false)
                }
            }
        }
        // Maps every JSON name to its element index. Alternative names come from a single
        // @JsonNames annotation; more than one gives none. Enums decoded case-insensitively use
        // lowercased names, and classes use the naming strategy. Otherwise the declared name
        // itself is not added.
        9 -> {
            val map = LinkedHashMap<String, Int>()
            val json = second as Json
            val descriptor = first as SerialDescriptor
            val lowercaseEnumNames = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
            val strategy = if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null
            for (i in 0 until descriptor.elementsCount) {
                val alternativeNames = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()
                    ?.names.orEmpty().map { if (lowercaseEnumNames) it.lowercase() else it }
                val name = if (lowercaseEnumNames) {
                    descriptor.getElementName(i).lowercase()
                } else if (strategy != null) {
                    strategy.serialNameForJson(descriptor, i, descriptor.getElementName(i))
                } else {
                    null
                }
                // For an enum element "Active" with @JsonNames("on"), decoded case-insensitively,
                // the keys "on" and "active" both map to its index; any name already present, even
                // from the same element, throws.
                for (name in alternativeNames + listOfNotNull(name)) {
                    val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                    if (map.containsKey(name)) {
                        throw SerializationException(
                            "The suggested name '$name' for $entity ${descriptor.getElementName(i)}" +
                                " is already one of the names for $entity " +
                                "${descriptor.getElementName(map.getValue(name))} in $descriptor",
                        )
                    }
                    map[name] = i
                }
            }
            // An empty result is replaced by emptyMap, so the LinkedHashMap built above is not
            // returned.
            if (map.isEmpty()) emptyMap() else map
        }
        // Returns the naming strategy's JSON name for each element, indexed like the descriptor's
        // elements.
        10 -> {
            val descriptor = first as SerialDescriptor
            Array(descriptor.elementsCount) { i ->
                (second as JsonNamingStrategy).serialNameForJson(descriptor, i, descriptor.getElementName(i))
            }
        }
        // The capture is posted to the view's UI thread, so this returns Unit before the bitmap
        // exists; drawToBitmap throws if the view has not been laid out by then.
        11 -> {
            val composeView = first as ComposeView
            val onBitmapCaptured = second as Function1<*, *>
            composeView.post { (onBitmapCaptured as (android.graphics.Bitmap) -> Unit)(composeView.drawToBitmap()) }
            Unit
        }
        // The popup spec captured by this lambda is always null.
        12 -> throw NullPointerException()
        13 -> {
            val date = first as Ref.ObjectRef<*>
            second as StepsSection
            date.element as LocalDate?
            Unit
        }
        // When the helper has a cast context, removes the session listener; checkMainThread throws
        // unless called on the main thread, and nothing happens without a context.
        14 -> {
            val sessionManager = (first as ChromeCastHelper).castContext?.sessionManager
            if (sessionManager != null) {
                val castSessionListener = second as SessionManagerListener<Session>
                Preconditions.checkMainThread("Must be called from the main thread.")
                sessionManager.removeSessionManagerListener(castSessionListener, Session::class.java)
            }
            Unit
        }
        // Same pattern for the cast state listener: skipped when there is no cast context, main
        // thread required otherwise.
        15 -> {
            (first as ChromeCastHelper).castContext?.let { castContext ->
                Preconditions.checkMainThread("Must be called from the main thread.")
                val listener = second as CastStateListener
                castContext.removeCastStateListener(listener)
            }
            Unit
        }
        // Unregisters the receiver from the interactor's context; Android throws
        // IllegalArgumentException if it is not registered.
        16 -> {
            (first as GetLocaleChangedFlowInteractor).context.unregisterReceiver(second as BroadcastReceiver)
        }
        // Opens the share screen with navigation options from a StateSetterLambda built over the
        // captured MutableState.
        17 -> {
            val arg = first as AchievementsNavigator
            arg.openShare(StateSetterLambda(second as MutableState<Any?>, 4) as androidx.navigation.NavOptionsBuilder.() -> Unit)
            Unit
        }
        18 -> {
            // Navigates to the awards details route; the captured function is only cast.
            val controller = first as NavController
            second as Function0<*>
            AppNavRoute.Achievements.AwardsDetails.route.navigate(controller)
            Unit
        }
        // Returns the challenge period's range relative to the given date and time.
        19 -> (first as ChallengeType).period.getPeriodRange(second as LocalDateTime)
        20 -> {
            (first as MarkerState).position = (second as ConfigFreeWalkState.Data.MapState.Position).latLng
            Unit
        }
        21 -> (first as Function1<FreeWalkStrategyType, Unit>).invoke(second as FreeWalkStrategyType)
        // Reports the keys of the currently visible list items, in the order the scroll state
        // lists them.
        22 -> (first as Function1<HomeEvent, Unit>).invoke(
            HomeEvent.ItemListScroll(
                (second as State<List<LazyListItemInfo>>).value.map { it.key },
            ),
        )
        23 -> (first as HomeViewModel).onEvent(
            HomeEvent.ChallengeCardClick(
                (second as HomeScreenItem.ChallengeItem).challengeType,
            ),
        )
        24 -> (first as Function1<DailyGoalBadgeState, Unit>).invoke(second as DailyGoalBadgeState)
        // Passes the badge state straight to the captured callback.
        25 -> {
            val arg = first as WebViewNavigator
            val arg2 = second as ConsentLegalViewModel
            // The web back click is sent only when the web view can go back; otherwise the call
            // does nothing.
            if (arg.canGoBack.value as Boolean) {
                arg2.onEvent(ConsentLegalEvent.WebBackClick)
            }
            Unit
        }
        26 -> {
            val arg = first as NpsViewModel
            val value = second as MutableState<NpsState>
            // Maps the current NPS state to the scene reported as loaded; the when covers each
            // NpsState case.
            arg.onEvent(
                NpsEvent.ScreenLoaded(
                    when (value.value) {
                        is NpsState.Rate -> NpsScene.RATE
                        is NpsState.Feedback -> NpsScene.FEEDBACK
                        is NpsState.Email -> NpsScene.EMAIL
                        NpsState.Gratitude -> NpsScene.GRATITUDE
                    },
                ),
            )
            Unit
        }
        27 -> {
            val value = first as MutableState<Function1<DayOfWeek, Unit>>
            // Reads the state at call time, so the newest callback stored in it is the one
            // invoked.
            value.value.invoke(second as DayOfWeek)
        }
        28 -> {
            val safeValueChanged = second as MutableState<Function1<TimePeriod, Unit>>
            val timePeriod = first as TimePeriod?
            if (timePeriod != null) {
                safeValueChanged
                    .value
                    .invoke(timePeriod)
            }
            Unit
        }
        else -> {
            val navigator = second as RemindersNavigator
            val viewModel = first as RemindersListViewModel
            // Sends ScreenLoaded before registering the resume callback; each call adds another
            // callback to the navigator's NavController.
            viewModel.onEvent(
                RemindersUIEvent.ScreenLoaded,
            )
            navigator.navController.observeResume(
                InfoScreenCallback(13, viewModel) as (androidx.navigation.NavBackStackEntry) -> Unit,
            )
            Unit
        }
    }
}
