/*
 * One class serves as a single-argument function whose body is picked by the integer kind given at
 * construction, with one captured value held in arg. Each call to invoke casts input and arg to
 * the types its branch expects, so a kind paired with an arg of another type fails with
 * ClassCastException. A branch either returns its own result or falls through to return Unit. The
 * only state a call changes is state reachable through arg or input, such as the permission
 * statuses in kind 0 or the flag in kind 12.
 */
package app.lambdas

import android.content.Context
import android.graphics.Canvas
import android.webkit.WebView

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString

import coil.disk.DiskLruCache

import com.google.android.gms.maps.MapView

import io.ktor.http.ContentType
import io.ktor.http.cio.MultipartEvent
import io.ktor.server.http.content.CompressedFileType
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingHandler
import io.ktor.util.TextKt
import io.netty.buffer.ByteBuf

import java.nio.ByteBuffer

import kotlin.collections.AbstractMap
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

import tech.torravel.fitapps_compose_core.permissions.MutableMultiplePermissionsState
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerDrawInfoProvider
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerFrameHandler
import tech.torravel.fitapps_core_android.extention.withSaving
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.components_compose.web_view.WebViewState
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityDao_Impl
import tech.torravel.walkfit.data.workout.db.block.WorkoutBlockDao_Impl
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanDao_Impl
import tech.torravel.walkfit.domain.tools.interactors.IsMediaFileValidInteractor
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutWithEnabledExercisesInteractorImpl
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsBottomSheetType
import tech.torravel.walkfit.features.achievements.ui.details.recovering.model.RecoveringEvent
import tech.torravel.walkfit.features.achievements.ui.details.recovering.model.RecoveringState
import tech.torravel.walkfit.features.achievements.ui.info.AwardInfoViewModel
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoScreenType


// Merged single-argument lambdas: [kind] selects the body, [arg] holds the captured value.
class DispatchingFunction(kind: Int, arg: Any?) : Function1<Any?, Any?> {
    /**
     * Fixed at construction. Values 0 to 28 each have their own branch, and any other value,
     * negatives included, runs the else branch.
     */
    val kind: Int

    /**
     * The captured value, never reassigned. Its runtime type must match the cast in the branch
     * that kind selects.
     */
    val arg: Any?

    init {
        this.kind = kind
        this.arg = arg
    }

    /**
     * Returns the branch's value, or Unit for branches that only act on their arguments.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Maps permission names to nullable results. A name not tracked in c.permissions,
                // or a null result, leaves state unchanged; for example {a: true, b: null} updates
                // only a.
                val it = input as Map<String, Boolean?>
                val c = arg as MutableMultiplePermissionsState
                for (permission in it.keys) {
                    val permissionState = c.permissions.firstOrNull { state -> state.permission == permission }
                    if (permissionState != null) {
                        val granted = it[permission]
                        if (granted != null) {
                            permissionState.updateStatus(granted)
                        }
                    }
                }
                // Both flags are written after the loop, and allGranted is read only after every
                // status is updated.
                c.requestCompleted.value = true
                c.allGrantedFlow.value = c.allGranted.value
            }
            1 -> {
                // Input is ignored; the call only raises the cache's journal error flag.
                val c = arg as DiskLruCache
                c.hasJournalErrors = true
            }
            2 -> {
                // Returns a Pair of TextKt.b applied to the input string, followed by the captured
                // content type.
                val it = input as String
                val c = arg as ContentType
                return (TextKt.b(it) to c)
            }
            3 -> {
                val it = input as Throwable?
                val c = arg as MultipartEvent.MultipartPart
                // Headers are released only when the call completes without a cause.
                if (it == null) c.headers.getCompleted().release()
            }
            4 -> {
                val it = input as CompressedFileType
                val c = arg as kotlin.collections.Set<Any?>
                // True only when the file type's encoding is a member of the captured set.
                return c.contains(it.encoding)
            }
            5 -> {
                // Copies from the Netty buffer into dst without asking for more bytes than either
                // side can give, because ByteBuf.readBytes(ByteBuffer) transfers dst.remaining()
                // bytes.
                val dst = input as ByteBuffer
                val c = arg as ByteBuf
                val readable = c.readableBytes()
                // Example: dst position 0, limit 100, 30 readable bytes, so the limit drops to 30
                // and exactly 30 bytes are copied, leaving position at 30.
                if (dst.remaining() > readable) {
                    val originalLimit = dst.limit()
                    dst.limit(dst.position() + readable)
                    c.readBytes(dst)
                    // Restoring the limit gives dst back its full capacity after the partial fill.
                    dst.limit(originalLimit)
                } else {
                    // Here dst has no more room than c has readable bytes, so dst is filled
                    // completely and any extra bytes stay in c.
                    c.readBytes(dst)
                }
            }
            6 -> {
                val it = input as Route
                val c = arg as RoutingHandler
                // Registers the captured handler on the route passed in.
                it.handle(c)
            }
            7 -> {
                val it = input as Throwable?
                val c = arg as io.ktor.utils.io.ByteChannel
                // Acts only on a non-null cause, and only when c.g() returns false.
                if (it != null && !c.g()) {
                    c.i(it)
                }
            }
            8 -> {
                // Input is ignored; the captured action runs and Unit is returned.
                val c = arg as () -> Unit
                c.invoke()
            }
            9 -> {
                val it = input
                val c = arg as kotlin.collections.AbstractCollection<*>
                // The identity check keeps a collection that contains itself from recursing
                // forever while it is turned into text.
                return if (it === c) "(this Collection)" else it.toString()
            }
            10 -> {
                val it = input as Map.Entry<*, *>
                // A key or value that is the map itself prints as a placeholder, so an entry with
                // key a whose value is the map yields "a=(this Map)".
                val outer = arg as AbstractMap<*, *>
                return (
                    (if (it.key === outer) "(this Map)" else it.key).toString() + '=' +
                        (if (it.value === outer) "(this Map)" else it.value).toString()
                )
            }
            11 -> {
                var r: String
                val it = input as KTypeProjection
                val variance = it.variance
                // A null variance marks a star projection, which prints as "*".
                if (variance == null) {
                    r = "*"
                } else {
                    var type = it.type
                    // A TypeReference is printed with asString(true); any other type uses its
                    // toString.
                    var typeStringForASM = (type as? TypeReference)?.asString(true) ?: type.toString()
                    // Covariant and contravariant projections get an "out " or "in " prefix;
                    // invariant ones print the type alone.
                    r = when (variance) {
                        KVariance.INVARIANT -> typeStringForASM
                        KVariance.IN -> "in " + typeStringForASM
                        KVariance.OUT -> "out " + typeStringForASM
                    }
                }
                return (r)
            }
            12 -> {
                val it = input
                // The flag lives in a shared BooleanRef, so it persists across calls. For [a,
                // null, b, null] the results are true, false, true, true.
                val c = arg as Ref.BooleanRef
                // Only the first null element is rejected
                if (!c.element && it == null) {
                    c.element = true
                    return false
                }
                return true
            }
            13 -> {
                // The element order fixes the indices: "type" is index 0 and "value" is index 1.
                // Neither element is optional.
                val builder = input as ClassSerialDescriptorBuilder
                val c = arg as PolymorphicSerializer<*>
                builder.element(
                    "type",
                    String.serializer().descriptor,
                    emptyList<Annotation>(),
                    false
                )
                // The value descriptor is contextual and named after the base class's simple name,
                // so a base class Shape gives "kotlinx.serialization.Polymorphic<Shape>".
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + c.baseClass.simpleName + ">", SerialKind.CONTEXTUAL
                    ),
                    emptyList<Annotation>(),
                    false
                )
                builder.annotations = c._annotations
            }
            14 -> {
                val it = input as Int
                val c = arg as kotlinx.serialization.descriptors.SerialDescriptorImpl
                // Input is an element index. The result is "name: serialName", and an index
                // outside the element lists throws.
                return (c.elementNames[it]) + ": " + (c.elementDescriptors[it].serialName)
            }
            15 -> {
                val builder = input as ClassSerialDescriptorBuilder
                val c = arg as kotlinx.serialization.internal.ObjectSerializer<*>
                // No elements are added; only the serializer's annotations are copied.
                builder.annotations = c._annotations
            }
            16 -> {
                val it = input as Int
                val c = arg as kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
                // Same format as kind 14, read from the plugin-generated descriptor.
                return (c.names[it]) + ": " + (c.getElementDescriptor(it).serialName)
            }
            17 -> {
                val builder = input as ClassSerialDescriptorBuilder
                val c = arg as kotlinx.serialization.internal.TripleSerializer<Any?, Any?, Any?>
                // Element indices 0, 1 and 2 map to first, second and third, each using its own
                // serializer's descriptor.
                builder.element("first", c.aSerializer.descriptor, emptyList<Annotation>(), false)
                builder.element("second", c.bSerializer.descriptor, emptyList<Annotation>(), false)
                builder.element("third", c.cSerializer.descriptor, emptyList<Annotation>(), false)
            }
            18 -> {
                // Input is ignored and the captured serializer is returned as is.
                val c = arg as kotlinx.serialization.KSerializer<Any?>
                return c
            }
            19 -> {
                val it = input as Canvas
                val c = arg as ValuePickerDrawInfoProvider.ValuePickerItemDrawInfo
                it.let { canvas ->
                    canvas.translate(c.offset.x, c.offset.y)
                    canvas.clipRect(c.clipRect)
                    canvas.scale(
                        c.scale.scaleX,
                        c.scale.scaleY,
                        c.scale.pivotX,
                        c.scale.pivotY
                    )
                    val drawInfo = c.textDrawInfo
                    when (drawInfo) {
                        is ValuePickerDrawInfoProvider.ValuePickerItemDrawInfo.TextDrawInfo.SingleText -> {
                            // A single-color item is drawn once at textOffset with the paint from
                            // its draw info.
                            drawInfo.paint.let { paint ->
                                canvas.drawText(
                                    c.text,
                                    c.textOffset.x,
                                    c.textOffset.y,
                                    paint
                                )
                            }
                        }
                        is ValuePickerDrawInfoProvider.ValuePickerItemDrawInfo.TextDrawInfo.SplitColorText -> {
                            // A split-color item is drawn through two handlers built with index 0
                            // and then 1, each passed to withSaving on the same canvas.
                            canvas.withSaving(
                                ValuePickerFrameHandler(c, 0, canvas)
                            )
                            canvas.withSaving(ValuePickerFrameHandler(c, 1, canvas))
                        }
                    }
                }
            }
            20 -> {
                val it = input as SemanticsPropertyReceiver
                val c = arg as AnnotatedString
                // Sets the Text semantics property to a one-element list holding the captured
                // string.
                it[SemanticsProperties.Text] = listOf(c)
            }
            21 -> {
                val c = arg as MapView
                // Input is ignored and the captured map view is returned.
                return c
            }
            22 -> {
                val it = input as WebView
                val c = arg as WebViewState
                // Loads the URL held in the state into the given WebView.
                it.loadUrl(c.url)
            }
            23 -> {
                val values = input as ArrayMap<*, *>
                val c = arg as HistoryActivityDao_Impl
                // Passes the key map to the DAO's relation loader.
                c.fetchRelations(values)
            }
            24 -> {
                val w = input as LongSparseArray<*>
                val c = arg as WorkoutBlockDao_Impl
                // Passes the key array to the DAO's exercise loader.
                c.fillExercises(w)
            }
            25 -> {
                val _map = input as LongSparseArray<*>
                val c = arg as TrainingPlanDao_Impl
                // Passes the key array to the DAO's workout join loader.
                c.loadWorkoutJoins(_map)
            }
            26 -> {
                val it = input as WorkoutExercise
                val c = arg as GetWorkoutWithEnabledExercisesInteractorImpl
                // Non-fitness exercises always pass. A fitness exercise passes only when its video
                // URL is non-blank and the file it resolves to is a valid video; a null or blank
                // URL gives false.
                if (it.type != ExerciseType.FITNESS) return true
                return it.videoUrl?.let { url ->
                    if (url.isNotBlank()) {
                        c.mediaFileValidInteractor.invoke(
                            c.videoFileInteractor.invoke(url),
                            IsMediaFileValidInteractor.MediaType.VIDEO
                        )
                    } else false
                } ?: false
            }
            27 -> {
                val it = input as AwardInfoViewModel.AssistedFactory
                val c = arg as AchievementsBottomSheetType.LockedAwardInfo
                // The locked screen type carries only the award type; the source is passed in
                // either case.
                return it.create(
                    AwardInfoScreenType.LockedAward(c.awardType),
                    c.source
                )
            }
            28 -> {
                var it = input as AwardInfoViewModel.AssistedFactory
                val c = arg as AchievementsBottomSheetType.UnlockedAwardInfo
                // The unlocked screen type also carries the date and the confetti flag.
                return it.create(
                    AwardInfoScreenType.UnlockedAward(
                        c.awardType,
                        c.date,
                        c.showConfetti
                    ),
                    c.source
                )
            }
            else -> {
                val c = arg as RecoveringEvent
                // Only RecoveringEvent.DataUpdated passes the inner cast; any other event subtype
                // throws ClassCastException.
                return RecoveringState.Data((c as RecoveringEvent.DataUpdated).user.toRecoveringData())
            }
        }
        // Reached only by branches that act without returning a value.
        return Unit
    }
}
