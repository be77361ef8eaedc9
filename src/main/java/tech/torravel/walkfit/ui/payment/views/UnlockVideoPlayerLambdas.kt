/*
 * Supplies a composable lambda that shows the unlock video player playing a video bundled with the
 * app, with 8 dp padding.
 */
package tech.torravel.walkfit.ui.payment.views

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.components_compose.video.VideoFile

val unlockVideoPlayerPreviewLambda: @Composable () -> Unit = {
    UnlockVideoPlayer(
        videoFile = VideoFile.LocalRaw(R.raw.default_payment_video_male),
        modifier = Modifier.padding(8.dp)
    )
}
