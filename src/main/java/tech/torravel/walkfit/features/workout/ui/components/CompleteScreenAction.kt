/*
 * Builds click handlers for the completion screen, each returned as a lambda that does nothing
 * until it is invoked. One shares the result bitmap; two handle picking a feedback answer.
 */
package tech.torravel.walkfit.features.workout.ui.components

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import tech.torravel.fitapps_core_android.receiver.ShareReceiver
import tech.torravel.fitapps_core_android.utils.ShareUtils

/**
 * shareImage.value must be non-null when the lambda runs, or the !! throws. onShareComplete runs
 * only after the share call returns.
 */
fun CompleteScreenAction(
    context: Context,
    onShareComplete: () -> Unit,
    shareImage: MutableState<Bitmap?>,
) = {
    val image = shareImage.value!!
    ShareUtils.shareImage(context, image, Intent(context, ShareReceiver::class.java), null)
    onShareComplete()
}

/**
 * Marks the item as selected exactly when its key equals selectedKey.
 */
fun <T> CompleteScreenAction(
    selectedKey: T,
    item: FeedbackAnswerItem<T>,
    isSelected: MutableState<Boolean>,
) = {
    isSelected.value = selectedKey == item.key
}

/**
 * Calls onItemSelect only when a different answer is tapped, so tapping the current answer again
 * does nothing.
 */
fun <T> CompleteScreenAction(
    selectedKey: T,
    item: FeedbackAnswerItem<T>,
    onItemSelect: (T) -> Unit,
) = {
    if (selectedKey != item.key) {
        onItemSelect(item.key)
    }
}
