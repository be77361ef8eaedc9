/*
 * Shows the goal-achieved screen. A view model is built from stepsGoal and a Hilt entry point
 * through a saved-state factory. Load, back and the end of the animation go to the view model as
 * events. Its Close effect pops the navigation stack. The animation plays only while the state's
 * showPlayer flag is set, and the two texts are drawn below it.
 */
package tech.torravel.walkfit.features.achievements.ui.goal_achievement

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.exoplayer2.Player
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.WhiteTheme
import tech.torravel.walkfit.components_compose.video.VideoFile
import tech.torravel.walkfit.components_compose.video.VideoPlayer
import tech.torravel.walkfit.components_compose.video.rememberVideoPlayerState
import tech.torravel.walkfit.features.achievements.di.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.features.achievements.ui.goal_achievement.model.GoalAchievementEffect
import tech.torravel.walkfit.features.achievements.ui.goal_achievement.model.GoalAchievementEvent

/**
 * Plays the goal animation once under the title and subtitle; its end or back closes the screen.
 */
@Composable
fun GoalAchievementScreen(stepsGoal: Int, modifier: Modifier = Modifier) {
    // The application context is passed to the entry point lookup, so the lookup uses the
    // application-level component.
    val context = LocalContext.current
    // remember has no key, so one factory is built per composition and a later change of stepsGoal
    // does not reach it.
    val factory = remember {
        GoalAchievementSavedStateFactory(
            stepsGoal,
            EntryPoints.get(context.applicationContext, ViewModelFactoryEntryPoint::class.java),
        )
    }
    // viewModel() calls the factory only the first time for this owner; after that the stored
    // instance is returned and the factory is ignored.
    val viewModel: GoalAchievementViewModel = viewModel(factory = factory)
    val navController = LocalNavController.current

    // Keyed on Unit, so one collector runs for as long as the screen stays composed.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                // Close is the only effect; it goes up one step in the navigation stack.
                GoalAchievementEffect.Close -> navController.navigateUp()
            }
        }
    }
    // The Unit key never changes, so recompositions do not resend ScreenLoaded.
    SideKeyEffect(Unit) { viewModel.handleEvent(GoalAchievementEvent.ScreenLoaded) }
    // System back becomes an event, and the default back navigation does not run while this
    // handler is active.
    BackHandler { viewModel.handleEvent(GoalAchievementEvent.BackClick) }

    val state by viewModel.state.collectAsState()
    WhiteTheme {
        Surface(modifier = modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // When showPlayer is false, the column holds only the two texts.
                if (state.showPlayer) {
                    // The check reads playbackState because a pause also reports isPlaying false.
                    // Only a stop at STATE_ENDED counts as the end, and a null player never does.
                    val playerState = rememberVideoPlayerState(
                        file = VideoFile.LocalRaw(R.raw.daily_goal_achieved),
                        onPlayerInit = { wrapper ->
                            wrapper.playingChangedListener = { isPlaying ->
                                if (!isPlaying && wrapper.player?.playbackState == Player.STATE_ENDED) {
                                    viewModel.handleEvent(GoalAchievementEvent.AnimationFinished)
                                }
                            }
                        },
                    )
                    // An aspect ratio of 1 keeps the video area square.
                    VideoPlayer(videoPlayerState = playerState, aspectRatio = 1f)
                }
                // Drawn below the player in column order, and centred by the column's alignment.
                titleLambda()
                subtitleLambda()
            }
        }
    }
}
