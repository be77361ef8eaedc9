/*
 * Packs many unrelated two-argument lambdas into one Function2, choosing the body by the `$kind`
 * fixed at construction; each branch casts p1 and p2 to the types it expects, so a mismatched
 * argument fails with ClassCastException. Branches save a Dp as its float, index into strings,
 * resume a continuation with a failure, fold coroutine context elements, build serializers for
 * parameterised classes, renumber workout exercises, and give keys or grid spans for list items.
 * The file-level suppression gives access to library members that are not visible outside their
 * own module, such as CombinedContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package R

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import io.ktor.http.HttpMethod
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.serialization.serializersForParameters
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.features.achievements.ui.details.awards.model.AwardItem
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengeItem
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

class DispatchFunction2(@JvmField val `$kind`: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (`$kind`) {
      0 -> {
        val `$this$Saver` = p1 as SaverScope
        val it = p2 as Dp
        it.value
      }
      1 -> {
        val pair = p1 as Pair<*, *>
        val index = p2 as Int
        (pair.first as String)[index]
      }
      2 -> (p1 as Char) == ' '
      3 -> (p1 as Char) == ' '
      4 -> (p1 as CharSequence)[p2 as Int]
      5 -> {
        val `$this$substr` = p1 as HttpMethod
        val index = p2 as Int
        `$this$substr`.value[index]
      }
      6 -> {
        val it = p1 as Throwable
        val continuation=p2 as Continuation<*>
// The continuation resumes with the failure, so the Throwable is delivered to it rather than
// thrown here.
continuation.resumeWith(Result.failure(it))
      }
      7 -> {
                val acc = p1 as String
                val el = p2 as CoroutineContext.Element
                // Fold step for a context's text form: starting from "", elements A then B give
                // "A", then "A, B".
                if (acc.length == 0) el.toString() else acc + ", " + el
            }
      8 -> {
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                var result: CoroutineContext = element
                val removed = context.minusKey(element.key)
                if (removed !== EmptyCoroutineContext) {
                    // make sure interceptor is always last in the context (and thus is fast to get when present)
                    val interceptor = removed[ContinuationInterceptor]
                    result = if (interceptor == null) CombinedContext(removed, element) else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                            CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
                return result
            }
      9 -> {
                val notCopied = p1 as Boolean
                val element = p2 as CoroutineContext.Element
                // True once the seed was true or any element folded so far is copyable.
                return notCopied || element is CopyableThreadContextElement<*>
            }
      10 -> {
                val result = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                return if (element is CopyableThreadContextElement<*>) {
                    // Copyable elements contribute their child copy; every other element is added
                    // as it is.
                    result + element.copyForChild()
                } else {
                    result + element
                }
            }
      11 -> p1 == p2
      // Counts folded elements: p2 is ignored and the accumulator goes up by one.
      12 -> (p1 as Int) + 1
      13 -> {
       val kc1 = p1 as KClass<Any>
        val pp = p2 as List<KType>
        // Serializers for the type arguments come from an empty module, and the !! throws if they
        // cannot all be built; the lambda gives the first argument's classifier.
        val serializers = EmptySerializersModule().serializersForParameters(pp, true)!!
        return@invoke kc1.parametrizedSerializerOrNull(serializers) { pp[0].classifier }
      }
      14 -> {
                val kclass = p1 as KClass<Any>
                val args = p2 as List<KType>
                val serializer =  kclass.parametrizedSerializerOrNull(EmptySerializersModule().serializersForParameters(args, true)!!) { args[0].classifier }
                // A null serializer gives null without asking for its nullable form.
                return serializer?.let { it.nullable }
            }
      15 -> {
          (p2 as NavHostController).saveState()
      }
      16 -> p2
      17 -> {
                val idx = p1 as Int
                val ex = p2 as WorkoutExercise
                // Copies the exercise with position set to the given index, e.g. index 2 gives a
                // copy whose position is 2 and all other fields from ex.
                WorkoutExercise(
                    blockId = ex.blockId,
                    blockType = ex.blockType,
                    position = idx,
                    id = ex.id,
                    pace = ex.pace,
                    minHeartRate = ex.minHeartRate,
                    maxHeartRate = ex.maxHeartRate,
                    introDuration = ex.introDuration,
                    value = ex.value,
                    predictedCalories = ex.predictedCalories,
                    predictedTime = ex.predictedTime,
                    predictedDistanceMeters = ex.predictedDistanceMeters,
                    name = ex.name,
                    description = ex.description,
                    videoUrl = ex.videoUrl,
                    audioDescriptionUrl = ex.audioDescriptionUrl,
                    audioNameUrl = ex.audioNameUrl,
                    basePace = ex.basePace,
                    mets = ex.mets,
                    preview = ex.preview,
                    type = ex.type,
                    introPredictedCalories = ex.introPredictedCalories,
                    estimatedSteps = ex.estimatedSteps,
                    estimatedCalories = ex.estimatedCalories
                )
            }
      18 -> {
          // Badges take one grid span; category titles and the expand button take three.
          when (p2 as AwardItem) {
              is AwardItem.AwardBadge -> GridItemSpan(1)
              is AwardItem.CategoryTitle -> GridItemSpan(3)
              is AwardItem.ExpandListButton -> GridItemSpan(3)
          }
      }
      // Key cases give a list item's own key and ignore p1.
      19 -> (p2 as ChallengeItem).key
      20 -> (p2 as HomeScreenItem).key
      // Case 21 and any other kind do nothing and return Unit.
      21 -> Unit
     else -> Unit
    }
  }
}
