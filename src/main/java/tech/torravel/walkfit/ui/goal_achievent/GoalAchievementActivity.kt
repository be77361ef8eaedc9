/*
 * Shows a full-screen celebration when the daily step goal is reached. onCreate reads the goal and
 * a vertical offset from the intent extras, logs an analytics event, positions the video view,
 * writes the goal text and starts a bundled video. onResume attaches playback listeners that fade
 * the data layout in and out as progress advances and close the screen when the video ends.
 * onPause detaches those listeners, so the callbacks only run while the activity is resumed.
 */
package tech.torravel.walkfit.ui.goal_achievent

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.Player
import com.walkfit.weightloss.steptracker.pedometer.R
import org.koin.android.ext.android.inject
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_videoplayerwrapper.VideoPlayerWrapper
import tech.torravel.walkfit.databinding.ActivityGoalAchievementBinding
import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseActivity

class GoalAchievementActivity : BaseActivity<ActivityGoalAchievementBinding>() {

    override val titleResId: Int?
        get() = null

    private val analytics: AnalyticsTracker by inject()

    private val playerWrapperLazy = lazy { VideoPlayerWrapper(this) }
    private val playerWrapper by playerWrapperLazy

    /**
     * Each animator stays null until its first start, and that null check makes each fade run at
     * most once. The fields are never reset, so a pause and resume does not repeat a fade.
     */
    private var dataFadeInAnimator: ObjectAnimator? = null
    private var dataFadeOutAnimator: ObjectAnimator? = null

    // The binding is inflated through its static factory, looked up reflectively.
    override fun inflateBinding() = ActivityGoalAchievementBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as ActivityGoalAchievementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra gives 0, which is still logged and displayed.
        val goalSteps = intent.getIntExtra(Extra.EXTRA_STEPS_GOAL, 0)

        analytics.logEvent(
            event = Event.GOAL_ACHIEVED_SCREEN_LOAD,
            Event.PARAM_STEPS_GOAL to goalSteps
        )

        val playerView = binding.playerView

        (playerView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The top margin is set to this passed Y value so the video lines up with the goal
            // view on the launching screen. A missing extra gives a margin of 0.
            val absoluteDailyStepsGoalViewY = intent.getIntExtra(Extra.EXTRA_DAILY_GOAL_VIEW_Y, 0)
            setMargins(
                leftMargin,
                absoluteDailyStepsGoalViewY,
                rightMargin,
                bottomMargin
            )
        }.also {
            // Reassigning layoutParams makes the view apply the changed margin on its next layout.
            playerView.layoutParams = it
        }

        // The %,d pattern inserts locale grouping separators, so 12345 shows as "12,345" in an
        // English locale.
        binding.txtStepsGoal.text = String.format("%,d", goalSteps)

        playerWrapper.apply {
            progressIntervalMs = 100L
            this.playerView = playerView
            // Registering the wrapper as a lifecycle observer lets it follow this activity's
            // lifecycle events.
            lifecycle.addObserver(this)
        }

        playerWrapper.playRawVideo(R.raw.daily_goal_achieved)
    }

    override fun onPause() {
        super.onPause()
        playerWrapper.setPlayerStateListener(null)
        playerWrapper.setPlaybackInfoListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Only STATE_ENDED is handled, and it closes the screen.
        playerWrapper.setPlayerStateListener { _, state, _ ->
            when (state) {
                Player.STATE_ENDED -> {
                    finish()
                }
            }
        }
        playerWrapper.setPlaybackInfoListener { playbackInfo ->
            when {
                // The fade-in branch is checked first. If one tick jumps past 80 before the
                // fade-in exists, that tick starts only the fade-in, and the fade-out starts on a
                // later tick.
                dataFadeInAnimator == null &&
                    playbackInfo.videoProgress >= 42 -> {
                    dataFadeInAnimator = ObjectAnimator.ofFloat(binding.layoutData, View.ALPHA, 1f).apply {
                        duration = 1_000L
                        startDelay = 0L
                    }.also { it.start() }
                }
                dataFadeOutAnimator == null &&
                    playbackInfo.videoProgress >= 80 -> {
                    // The fade-out lasts for the remaining playback time. For example, a total of
                    // 5000 and a position of 4000 give a 1000 ms fade that ends with the video.
                    val duration = playbackInfo.totalDuration - playbackInfo.videoPosition
                    dataFadeOutAnimator = ObjectAnimator.ofFloat(binding.layoutData, View.ALPHA, 0f).apply {
                        this.duration = duration
                        startDelay = 0L
                    }.also { it.start() }
                }
            }
        }
    }

    companion object {
        object Event {
            /**
             * With this prefix, the load event is named "goal_achieved__screen__load".
             */
            private const val NAME_PREFIX = "goal_achieved__"
            const val GOAL_ACHIEVED_SCREEN_LOAD = NAME_PREFIX + "screen__load"
            const val PARAM_STEPS_GOAL = "steps_goal_achieved"
        }

        object Extra {
            const val EXTRA_STEPS_GOAL = "extra_steps_goal"
            const val EXTRA_DAILY_GOAL_VIEW_Y = "extra_daily_goal_view_y"
        }
    }
}
