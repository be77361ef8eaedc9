/*
 * Implements a suspend (NotificationCompat.Builder) -> Unit, so it can be passed wherever such a
 * builder block is expected. It fills in the free walk notification using
 * FreeWalkNotificationHelper's text getters and createAction. Unlike the helper's
 * updateNotification, it suspends until the params and the progress value are non-null instead of
 * skipping. It also reads the walk state from the controller's state property.
 */
package tech.torravel.walkfit.features.free_walk.controller

import androidx.core.app.NotificationCompat
import kotlin.math.roundToInt
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.free_walk.FreeWalkState
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.core.extensions.firstNotNull

class UpdateNotificationAction(
    private val controller: FreeWalkController,
    private val helper: FreeWalkNotificationHelper
) : suspend (NotificationCompat.Builder) -> Unit {
    override suspend fun invoke(builder: NotificationCompat.Builder) {
        val params = controller.paramsFlow.firstNotNull()
        val strategyType = params.goalType
        if (strategyType != FreeWalkStrategyType.NoGoal) {
            // Goal progress comes as a fraction, scaled to the progress bar maximum
            val proportions = controller.distanceFlow.firstNotNull()
            // A fraction of 0.25 gives 250 of 1000; the false argument keeps the bar determinate.
            builder.setProgress(PROGRESS_MAX, (PROGRESS_MAX * proportions).roundToInt(), false)
        }

        builder.setContentTitle(helper.getNotificationContentTitle(strategyType, controller))
        builder.setContentText(
            helper.getNotificationContentText(
                strategyType,
                controller,
                params.goalValue
            )
        )
        builder.setSubText(helper.getNotificationSubText(strategyType, controller))
        // RUNNING adds a pause button, PAUSED adds resume and then stop, and other states add no
        // buttons, matching the helper's updateNotification.
        when (controller.state) {
            FreeWalkState.RUNNING -> builder.addAction(
                helper.createAction(
                    FreeWalkNotificationHelper.NotificationAction.PAUSE,
                    R.string.common_pause
                )
            )

            FreeWalkState.PAUSED -> {
                builder.addAction(
                    helper.createAction(
                        FreeWalkNotificationHelper.NotificationAction.PLAY,
                        R.string.common_resume
                    )
                )
                builder.addAction(
                    helper.createAction(
                        FreeWalkNotificationHelper.NotificationAction.STOP,
                        R.string.common_stop
                    )
                )
            }

            else -> Unit
        }
    }

    private companion object {
        /**
         * The bar's position is the progress fraction times this maximum, rounded.
         */
        const val PROGRESS_MAX = 1000
    }
}
