/*
 * Wraps many small no-argument actions in one Function0, choosing the action from the kind set at
 * construction and casting the stored object to the type that action needs. Kinds 0 to 28 each
 * have their own branch, and every other value, negative ones included, falls to the last branch.
 * Both fields are read-only and invoke keeps no state between calls. Repeated calls redo the work,
 * so branches that build objects, such as a RandomAccessFile, DisplayMetrics or HeadersBuilder,
 * build a new one each time.
 */
package app.callbacks

import android.app.NotificationManager
import android.graphics.drawable.AnimationDrawable
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList
import androidx.core.app.NotificationManagerCompat
import coil.compose.AsyncImagePainter
import coil.memory.MemoryCache
import coil.request.ImageRequest
import dev.chrisbanes.haze.HazeArea
import io.ktor.http.EmptyParameters
import io.ktor.http.HeadersBuilder
import io.ktor.http.HeadersImpl
import io.ktor.http.cio.CIOHeaders
import io.ktor.server.http.content.PreCompressedResponse
import io.ktor.server.netty.NettyApplicationRequest
import io.ktor.server.netty.http1.NettyConnectionPoint
import io.ktor.server.netty.http2.NettyHttp2ApplicationRequest
import io.ktor.server.request.RequestCookies
import io.ktor.server.routing.RoutingPipelineCall
import io.ktor.util.d
import java.io.File
import java.io.RandomAccessFile
import kotlin.time.AbstractLongTimeSource
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.hashCodeImpl
import tech.torravel.fitapps_compose_foundation.BitmapCreator
import tech.torravel.fitapps_core_android.extention.animateLayoutChanges
import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer
import tech.torravel.fitapps_debugmenu.DebugMenuDialog
import tech.torravel.fitapps_debugmenu.databinding.DialogDebugMenuBinding
import tech.torravel.fitapps_debugmenu.notification.DebugMenuNotificationHelper
import tech.torravel.fitapps_debugmenu.services.screen_recorder.config.RecorderConfigManager
import tech.torravel.walkfit.App
import tech.torravel.walkfit.domain_impl.awards.helper.AwardNotificationHelperImpl
import tech.torravel.walkfit.models.personal_plan.PersonalPlan
import tech.torravel.walkfit.ui.debug_mode.DebugMenuInitializer
import app.lambdas.DispatchingFunction

// Runs one of several captured lambdas, picked by [kind], on the [captured] object.
class DiscardOrExitAction(val kind: Int, val captured: Any?) : Function0<Any?> {
    /**
     * Each branch casts captured before using it, so pairing a kind with an object of the wrong
     * type throws ClassCastException at call time, not at construction. The unchecked casts to
     * generic arrays, lambdas and Lazy are only checked against the raw type.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> { val notificationHelper = captured as DebugMenuNotificationHelper; NotificationManagerCompat(notificationHelper.context) }
            1 -> {
                val manager = captured as RecorderConfigManager
                // A fresh DisplayMetrics is filled in place by getRealMetrics and then returned,
                // so callers never share one instance.
                val metrics = DisplayMetrics()
                (manager.context.getSystemService("window") as WindowManager).defaultDisplay.getRealMetrics(metrics)
                metrics
            }
            2 -> (captured as AwardNotificationHelperImpl).context.getSystemService(NotificationManager::class.java)
            // The result is the day before the plan's start date plus weeksAmount weeks, so the
            // last day stays inside the plan; for example, weeksAmount 4 gives planDate plus 27
            // days.
            3 -> { val plan = captured as PersonalPlan; plan.planDate.plusWeeks(plan.weeksAmount.toLong()).minusDays(1L) }
            4 -> (captured as AsyncImagePainter).I.value as ImageRequest
            5 -> "Area does not overlap us. Skipping... ${captured as HazeArea}"
            6 -> "Background Areas observing: ${captured as PersistentList<*>}"
            7 -> {
                val headers = captured as CIOHeaders
                // Names go into a LinkedHashSet, so duplicates collapse and the first-seen order
                // is kept.
                val names = LinkedHashSet<String>(headers.c.b)
                val headersMap = headers.c
                val size = headersMap.b
                for (index in 0 until size) {
                    names.add(headersMap.b(index).toString())
                }
                names
            }
            8 -> {
                val response = captured as PreCompressedResponse
                val encoding = response.c
                val original = response.b
                // Without an encoding, the original headers are returned unchanged; with one, they
                // are copied into a builder and Content-Encoding is added to the copy.
                if (encoding == null) {
                    original.c()
                } else {
                    val builder = HeadersBuilder()
                    val values = original.c()
                    values.b(d(false, builder, io.ktor.server.http.content.c()))
                    builder.b("Content-Encoding", encoding)
                    HeadersImpl(builder.a, true)
                }
            }
            9 -> {
                val request = captured as NettyApplicationRequest
                // The offset passed on is the one just past the first '?', so for "/a?x=1" it is
                // 3; with no '?' the result is EmptyParameters.
                val index = request.w.indexOf('?')
                if (index != -1) io.ktor.http.b(index + 1, 4, request.w) else EmptyParameters
            }
            // Netty's pipeline context lookup returns null when no handler named "ssl" is
            // installed, and that decides between "http" and "https".
            10 -> if ((captured as NettyConnectionPoint).b.pipeline().context("ssl") == null) "http" else "https"
            11 -> {
                val builder = HeadersBuilder()
                for (entry in (captured as NettyHttp2ApplicationRequest).C) {
                    val key = entry.key
                    val value = entry.value
                    // The length check comes first so that key[0] cannot fail on an empty key.
                    // Keys starting with ':' are HTTP/2 pseudo-headers and are left out of the
                    // result.
                    if (key.length > 0 && key[0] != ':') {
                        builder.b(key.toString(), value.toString())
                    }
                }
                HeadersImpl(builder.a, true)
            }
            12 -> (captured as RequestCookies).a()
            13 -> {
                val builder = io.ktor.http.a()
                val call = captured as RoutingPipelineCall
                builder.c(call.d.a())
                val values = call.i
                values.b(io.ktor.util.c(builder, 1))
                builder.g()
            }
            14 -> RandomAccessFile(captured as File, "r")
            // Reading value forces the Lazy, so a file that was never opened is opened here and
            // then closed at once.
            15 -> { (captured as Lazy<RandomAccessFile>).value.close(); Unit }
            16 -> (captured as Array<Any?>).iterator()
            17 -> (captured as Iterable<Any?>).iterator()
            18 -> captured
            19 -> { captured as AbstractLongTimeSource; 0L }
            20 -> {
                val serializer = captured as PolymorphicSerializer<*>
                val builder = DispatchingFunction(13, serializer) as (ClassSerialDescriptorBuilder) -> Unit
                // Element setup is delegated to DispatchingFunction kind 13, and withContext then
                // attaches the serializer's base class to the OPEN polymorphic descriptor.
                buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) { builder(this) }
                    .withContext(serializer.baseClass)
            }
            21 -> { val descriptor = captured as SerialDescriptorImpl; descriptor.hashCodeImpl(descriptor.k) }
            22 -> {
                val serializer = captured as ObjectSerializer<*>
                val builder = DispatchingFunction(15, serializer) as (ClassSerialDescriptorBuilder) -> Unit
                // This works like the polymorphic branch but uses DispatchingFunction kind 15 and
                // an OBJECT descriptor, with no context attached.
                buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT) { builder(this) }
            }
            23 -> { captured as BitmapCreator; throw NullPointerException() }
            // Returns the index of the first pager state that matches, or -1 if none does.
            24 -> (captured as Array<PagerState>).indexOfFirst { it.j.b() }
            25 -> (captured as DebugMenuInitializer).getLanguageOptions()
            26 -> (captured as BaseDebugMenuInitializer).getLanguageOptions()
            27 -> {
                // The !! throws NullPointerException when the dialog has no binding, and the cast
                // below requires the root's parent to be a ViewGroup.
                val binding = (captured as DebugMenuDialog).viewBinding!! as DialogDebugMenuBinding
                (binding.root.parent as ViewGroup).animateLayoutChanges(200L)
                Unit
            }
            28 -> {
                // The builder is created from the App instance, two of its flags are set, and then
                // it is built into a MemoryCache.
                val builder = MemoryCache.Builder(captured as App)
                builder.c = false
                builder.d = true
                builder.build()
            }
            else -> { (captured as AnimationDrawable).start(); Unit }
        }
    }
}
