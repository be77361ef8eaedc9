/*
 * Fills a free walk notification builder from the controller's goal strategy and run state. The
 * strategy comes from routeStateFlow and supplies the target, value and progress texts and an
 * optional progress bar. Action buttons are then chosen from stateFlow's current value. Each
 * button starts PedometerService with a NotificationAction key as the Intent action. The caller's
 * builder is changed in place, and nothing is built or posted here.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlin.math.roundToInt
import tech.torravel.walkfit.core.extensions.awaitValue
import tech.torravel.walkfit.domain.notifications.helper.PedometerNotificationHelper
import tech.torravel.walkfit.shared.domain.model.enums.FreeWalkState
import tech.torravel.walkfit.ui.pedometer.PedometerService
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy.FreeWalkGoalStrategy
import javax.inject.Inject

class FreeWalkNotificationHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val notificationHelper: PedometerNotificationHelper,
) {

    suspend fun updateNotification(controller: FreeWalkController, builder: NotificationCompat.Builder) {
        val goalStrategy = controller.routeStateFlow.awaitValue()
        builder.setProgress(goalStrategy)
        builder.e(goalStrategy.getTargetText(context))
        builder.d(goalStrategy.getValueText(context))
        builder.n = NotificationCompat.Builder.c(
            goalStrategy.getProgressText(context)
        )

        // stateFlow is read once, so RUNNING gives only pause, PAUSED gives play and stop, and any
        // other state adds no buttons.
        val actions = when (controller.stateFlow.value) {
            FreeWalkState.RUNNING -> listOf(
                buildAction(NotificationAction.PAUSE, R.string.action_pause)
            )

            FreeWalkState.PAUSED -> listOf(
                buildAction(NotificationAction.PLAY, R.string.action_play),
                buildAction(NotificationAction.STOP, R.string.action_stop)
            )

            else -> listOf()
        }

        actions.forEach(builder::a)
    }

    private fun buildAction(
        notificationAction: NotificationAction,
        string: Int,
    ): NotificationCompat.Action {
        val playIntent = Intent(context, PedometerService::class.java).apply {
            action = notificationAction.key
        }

        // Every action uses request code 0, but the PendingIntents stay distinct because Intent
        // matching compares the action.
        val playPendingIntent = PendingIntent.getService(
            context,
            0,
            playIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        return NotificationCompat.Action(
            null,
            context.getString(string),
            playPendingIntent
        )
    }

    /**
     * The three-argument call resolves to the Builder's own setProgress, so this does not recurse.
     * A disabled strategy leaves no progress bar, and a progress of 0.4567 becomes 457 of 1000.
     */
    private suspend fun NotificationCompat.Builder.setProgress(goalStrategy: FreeWalkGoalStrategy) {
        if (goalStrategy.isEnabled().not()) {
            return
        }

        // Progress is shown in thousandths of the goal
        setProgress(
            1000,
            (1000 * goalStrategy.getProgress()).roundToInt(),
            false
        )
    }

    /**
     * Each key becomes the Intent action that PedometerService receives when its button is tapped.
     */
    enum class NotificationAction(val key: String) {


        PLAY("play_free_walk"),
        PAUSE("pause_free_walk"),
        STOP("stop_free_walk");

        companion object
    }
}
