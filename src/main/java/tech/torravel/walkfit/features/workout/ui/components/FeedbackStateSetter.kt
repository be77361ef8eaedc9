/*
 * Works as one (Any?) -> Any? function whose behaviour is fixed at construction by caseIndex.
 * Cases 0 to 6 write the passed value into the captured MutableState, and any other index reads
 * the MapView out of a StableHolder.
 */
package tech.torravel.walkfit.features.workout.ui.components

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.MapView
import tech.torravel.fitapps_compose_core.utils.StableHolder
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption

/**
 * Stores the passed value in the captured state, or returns the map view;
 * [caseIndex] selects which.
 */
@Suppress("UNCHECKED_CAST")
class FeedbackStateSetter(
    val caseIndex: Int,
    val captured: Any,
) : (Any?) -> Any? {
    /**
     * The casts are unchecked for the generic state, so the captured object and the value must
     * match the caseIndex; a value of the wrong class fails with ClassCastException, for example a
     * String under case 0.
     */
    override fun invoke(value: Any?): Any? {
        // Cases 0 and 3 do the same thing, as do 1 and 2 and 4 and 5; only the index chosen by the
        // caller tells them apart.
        when (caseIndex) {
            // difficulty option
            0 -> {
                (captured as MutableState<FeedbackDifficultyOption>).value = value as FeedbackDifficultyOption
            }

            // like option
            1 -> {
                (captured as MutableState<FeedbackLikeOption>).value = value as FeedbackLikeOption
            }

            // selected like
            2 -> {
                (captured as MutableState<FeedbackLikeOption>).value = value as FeedbackLikeOption
            }

            // selected difficulty
            3 -> {
                (captured as MutableState<FeedbackDifficultyOption>).value = value as FeedbackDifficultyOption
            }

            // selected item key
            4 -> {
                (captured as MutableState<String>).value = value as String
            }

            // selected item key
            5 -> {
                (captured as MutableState<String>).value = value as String
            }

            // share image
            6 -> {
                (captured as MutableState<Bitmap>).value = value as Bitmap
            }

            else -> {
                val holder = captured as StableHolder<MapView>
                // The delegated read calls the holder's getValue operator, so the MapView is
                // fetched only when the property is used.
                val mapView by holder
                return mapView
            }
        }
        // Only the fallback case returns a real value; every setter case yields Unit.
        return Unit
    }
}
