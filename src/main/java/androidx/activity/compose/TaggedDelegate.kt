/*
 * Implements many single-method callback interfaces in one class, so one object can stand in for
 * whichever callback a caller expects. Each override casts target to the type that callback needs
 * and forwards the call to it. Methods shared by several interfaces (h, i, j, apply and o) choose
 * their branch by tag. Both fields are fixed at construction and nothing else is stored, so if tag
 * and target do not match, the mismatch surfaces as a ClassCastException only when the callback
 * runs. The longest path, b, reads a weights file into tensors, renames them, builds a Model and
 * passes it to every subscriber.
 */
package androidx.activity.compose

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.compose.foundation.layout.StringBuilderHelper
import androidx.compose.foundation.text.TaggedCallback
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.core.state.CorePixelDp
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.Track
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.MTensor
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.Utils
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.common.base.Function
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents

import io.sentry.IScope
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.replay.capture.BaseCaptureStrategy
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.android.replay.capture.SessionCaptureStrategy
import io.sentry.util.LazyEvaluator

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.Callable

import kotlin.reflect.KProperty
import kotlin.text.Charsets
import kotlin.text.StringsKt

import org.json.JSONObject

import tech.torravel.fitapps_billing.billing_manager.listeners.OnPurchaseListener
import tech.torravel.walkfit.features.history.ui.list.HistoryListLambda

// Shared callback whose behaviour is selected by tag; target holds the captured object.
class TaggedDelegate(@JvmField val tag: Int, @JvmField val target: Any?) :
    ActivityResultCallback<Any?>, TextFieldState.NotifyImeListener, CorePixelDp,
    ListenerSet.Event<Any?>, BinarySearchSeeker.SeekTimestampConverter, Function<Any?, Any?>,
    androidx.arch.core.util.Function<Any?, Any?>, SupportSQLiteOpenHelper.Factory, ImageRequest.Callback,
    SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand, ComponentFactory<Any?>,
    Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    Transformer<Any?, Any?>, ScopeCallback, LazyEvaluator.Evaluator<Any?>, Scope.IWithPropagationContext,
    FileDownloadTask.Callback, OnPurchaseListener, FragmentResultListener {

    /**
     * The event time is discarded; the object gets tag 4 with the list as its target.
     */
    constructor(time: AnalyticsListener.EventTime, list: List<*>) : this(4, list)

    /**
     * Intentionally empty, so dispatching through a ListenerSet with this event has no effect.
     */
    override fun invoke(listener: Any?) {
        // No action is taken for the listener.
    }

    /**
     * The supplied context is ignored: a new PropagationContext is always built and handed to the
     * target scope's G.
     */
    override fun a(newPropagationContext: PropagationContext) {
        val freshContext = PropagationContext()
        (target as IScope).G(freshContext)
    }

    @Suppress("UNCHECKED_CAST")
    override fun b(file: File) {
        // The subscriber list is read only after a Model is built, and only if building succeeds.
        val subscribers = target as ArrayList<ModelManager.TaskHandler>
        // Weights file: 4-byte little-endian header length, a JSON header of tensor shapes, then float data.
        val file2MTensor: HashMap<String, MTensor>? = run parse@{
            // When CrashShieldHandler.b reports true for Utils, parsing is skipped and the parse
            // block yields null.
            if (CrashShieldHandler.b(Utils::class.java)) {
                return@parse null
            }
            // Any Exception inside the parse is swallowed and falls through to null; other
            // Throwables go to CrashShieldHandler.a, and the block still yields null.
            try {
                try {
                    val stream = FileInputStream(file)
                    val available: Int
                    val bytes: ByteArray
                    try {
                        // available() is used as the file length and the whole file is read into
                        // memory; if readFully gets fewer bytes it throws, and the parse yields
                        // null.
                        available = stream.available()
                        val dataStream = DataInputStream(stream)
                        bytes = ByteArray(available)
                        dataStream.readFully(bytes)
                        dataStream.close()
                    } finally {
                        stream.close()
                    }
                    // Files shorter than the 4-byte length prefix yield null.
                    if (available >= 4) {
                        val lengthBuffer = ByteBuffer.wrap(bytes, 0, 4)
                        lengthBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val headerLength = lengthBuffer.getInt()
                        // Tensor data begins right after the header, for example at byte 24 when
                        // headerLength is 20.
                        var offset = headerLength + 4
                        if (available >= offset) {
                            val header = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                            val names = header.names()
                            val length = names.length()
                            val keys = arrayOfNulls<String>(length)
                            for (index in 0 until length) {
                                keys[index] = names.getString(index)
                            }
                            // Sorting fixes the order in which tensors are read, so key order
                            // decides which bytes belong to which tensor.
                            if (length > 1) {
                                Arrays.sort(keys)
                            }
                            val tensors = HashMap<String, MTensor>()
                            for (key in keys) {
                                if (key == null) {
                                    continue
                                }
                                val shapeArray = header.getJSONArray(key)
                                val shapeLength = shapeArray.length()
                                val shape = IntArray(shapeLength)
                                // The float count is the product of all dimensions; shape [3, 4]
                                // gives 12 floats, which is 48 bytes.
                                var count = 1
                                for (dimension in 0 until shapeLength) {
                                    shape[dimension] = shapeArray.getInt(dimension)
                                    count *= shape[dimension]
                                }
                                val size = count * 4
                                val next = offset + size
                                // If any tensor runs past the end of the file, the whole map is
                                // dropped, not only that tensor.
                                if (next > available) {
                                    return@parse null
                                }
                                val dataBuffer = ByteBuffer.wrap(bytes, offset, size)
                                dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = MTensor(shape)
                                dataBuffer.asFloatBuffer().get(tensor.c, 0, count)
                                tensors[key] = tensor
                                // Each tensor's data starts where the previous one ended, with no
                                // padding between them.
                                offset = next
                            }
                            return@parse tensors
                        }
                    }
                } catch (e: Exception) {
                }
            } catch (e: Throwable) {
                CrashShieldHandler.a(Utils::class.java, e)
            }
            null
        }
        // Keys found in Model.m are renamed to their mapped value; all other keys are kept. If two
        // keys map to the same name, whichever one the HashMap visits last wins.
        val transformedFile2MTensor: HashMap<String, MTensor>? = run remap@{
            if (file2MTensor == null) {
                return@remap null
            }
            val transformed = HashMap<String, MTensor>()
            val inferenceToWeightsMap: Map<*, *>? = if (!CrashShieldHandler.b(Model::class.java)) {
                try {
                    Model.m
                } catch (e: Throwable) {
                    CrashShieldHandler.a(Model::class.java, e)
                    null
                }
            } else {
                null
            }
            for ((entryKey, value) in file2MTensor) {
                val key: String = if (inferenceToWeightsMap!!.containsKey(entryKey)) {
                    // A key that is present in the map but maps to null discards the whole result.
                    inferenceToWeightsMap[entryKey] as String? ?: return@remap null
                } else {
                    entryKey
                }
                transformed[key] = value
            }
            transformed
        }
        // If the Model constructor throws an Exception, no subscriber is notified.
        val model: Model? = if (transformedFile2MTensor != null) {
            try {
                Model(transformedFile2MTensor)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // Every subscriber receives the same Model instance, wrapped in its own TaggedCallback
        // with tag 25. The key starts with the handler's a value and an underscore, followed by
        // what appendAndBuild adds from d and "_rule".
        if (model != null) {
            for (taskHandler in subscribers) {
                val builder = StringBuilder().append(taskHandler.a).append('_')
                val ruleKey = StringBuilderHelper.appendAndBuild(taskHandler.d, "_rule", builder)
                val callback = TaggedCallback(taskHandler, 25, model)
                ModelManager.TaskHandler.Companion.b(taskHandler.c, ruleKey, callback)
            }
        }
    }

    /**
     * The time is scaled by metadata.e and then divided by 1000000; for example, 2000000 with e =
     * 44100 gives 88200. That value goes to Util.k together with 0 and metadata.j - 1.
     */
    override fun f(timeUs: Long): Long {
        val metadata = target as FlacStreamMetadata
        return Util.k(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    /**
     * The container is ignored, so every request returns the same target object.
     */
    override fun e(container: ComponentContainer): Any? = target

    /**
     * Throws ClassCastException if the target is not a String.
     */
    override fun n(): Any? = target as String

    override fun m(response: ImageResponse) {
        ProfilePictureView.a(target as ProfilePictureView, response)
    }

    /**
     * The request key is ignored; only the result bundle reaches the lambda.
     */
    override fun c(requestKey: String, result: Bundle) {
        (target as HistoryListLambda).invoke(result)
    }

    /**
     * The input is ignored, and the captured FetchResponse is passed to Tasks.e.
     */
    override fun g(input: Any?): Task<Any?> {
        return Tasks.e<Any?>(target as ConfigFetchHandler.FetchResponse)
    }

    /**
     * Builds a new configuration from the target Context. It copies only b and c from the incoming
     * configuration and always sets d and e to true.
     */
    override fun k(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val configurationBuilder = SupportSQLiteOpenHelper.Configuration.Companion.a(target as Context)
        configurationBuilder.b = configuration.b
        configurationBuilder.c = configuration.c
        configurationBuilder.d = true
        configurationBuilder.e = true
        return FrameworkSQLiteOpenHelperFactory().k(configurationBuilder.a())
    }

    /**
     * The conversion is a plain multiplication; dp 8 at density 2.5 gives 20.
     */
    override fun p(dp: Float): Float = (target as State).k.density * dp

    @Suppress("UNCHECKED_CAST")
    override fun h(): Any? {
        // Tags 10, 11 and 12 each select a store or uploader. Every other tag is treated as a
        // WorkInitializer, and that branch returns null.
        when (tag) {
            10 -> return (target as ClientHealthMetricsStore).c()
            11 -> return (target as EventStore).I()
            12 -> {
                (target as Uploader).i.a()
                return null
            }
            else -> {
                val initializer = target as WorkInitializer
                // Each TransportContext returned by n0 is passed to c.a together with 1.
                for (context in initializer.b.n0() as Iterable<TransportContext>) {
                    initializer.c.a(context, 1)
                }
                return null
            }
        }
    }

    @Throws(Exception::class)
    override fun i(task: Task<Any?>): Any? {
        // Tag 18 returns the Callable's own result. Every other tag runs a Runnable and returns
        // Tasks.e(null). Exceptions from either propagate to the caller.
        when (tag) {
            18 -> return (target as Callable<*>).call()
            else -> {
                (target as Runnable).run()
                return Tasks.e<Any?>(null)
            }
        }
    }

    override fun j(provider: Provider<Any?>) {
        when (tag) {
            // Tag 16 logs before fetching the component; the other branch registers the listener
            // first and logs afterwards.
            16 -> {
                val proxy = target as CrashlyticsNativeComponentDeferredProxy
                Logger.a.b("Crashlytics native component now available.", null)
                val component = provider.get() as CrashlyticsNativeComponent
                proxy.b.set(component)
            }
            else -> {
                (provider.get() as FirebaseRemoteConfigInterop).a(target as CrashlyticsRemoteConfigListener)
                Logger.a.b("Registering RemoteConfig Rollouts subscriber", null)
            }
        }
    }

    override fun l(view: View): Boolean {
        val handleView = target as BottomSheetDragHandleView
        // Returning false reports the command as not handled when handleView.v is false.
        if (!handleView.v) {
            return false
        }
        val behavior = handleView.i
        val fitToContents = behavior.e
        val currentState = behavior.b0
        // Traced cases: from 4 with e set the next state is 3, and without it 6; from 3 with e set
        // it is 4, and without it 6. From any other state it is 3 when w is set and 4 otherwise.
        var nextState = 6
        var fallbackState = 3
        if (currentState == 4) {
            if (fitToContents) {
                nextState = fallbackState
            }
        } else if (currentState == 3) {
            if (fitToContents) {
                nextState = 4
            }
        } else {
            if (!handleView.w) {
                fallbackState = 4
            }
            nextState = fallbackState
        }
        behavior.c(nextState)
        return true
    }

    override fun apply(input: Any?): Any? {
        when (tag) {
            // Tag 6 returns the input unchanged; the cast only checks that it is a Track.
            6 -> {
                val track = input as Track
                return track
            }
            else -> {
                // Every other tag encodes a SessionEvent through SessionEvents.b.b, logs the event
                // type, and returns the encoded string as UTF-8 bytes.
                val event = input as SessionEvent
                val encoded: String = SessionEvents.b.b(event)
                Log.d("EventGDTLogger", "Session Event Type: " + event.a.name)
                return encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * The state's value is read on every call, so whichever function is stored at that moment
     * receives the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun d(value: Any?) {
        (((target as MutableState<*>).value) as (Any?) -> Any?).invoke(value)
    }

    @Throws(Exception::class)
    override fun o(scope: IScope) {
        // Tags 23 and the default both pass the strategy's d() to scope.j; only the default branch
        // also records the screen name.
        when (tag) {
            22 -> {
                val listener = target as SentryGestureListener
                // Tag 22 registers a nested TaggedCallback with tag 21 that captures both the
                // listener and this scope.
                scope.D(TaggedCallback(listener, 21, scope))
            }
            23 -> {
                val strategy: BaseCaptureStrategy = target as BufferCaptureStrategy
                scope.j(strategy.d())
            }
            else -> {
                val strategy: BaseCaptureStrategy = target as SessionCaptureStrategy
                scope.j(strategy.d())
                val screen = scope.q()
                // A null screen passes null on instead of calling StringsKt.d0.
                val screenName = if (screen != null) StringsKt.d0('.', screen, screen) else null
                // The property at index 2 of BaseCaptureStrategy.r is passed along with the
                // strategy and the screen name to strategy.m.a.
                val property: KProperty<*> = BaseCaptureStrategy.r[2]
                strategy.m.a(strategy, screenName, property)
            }
        }
    }
}
