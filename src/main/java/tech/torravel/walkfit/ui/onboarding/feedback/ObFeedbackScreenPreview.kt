package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tech.torravel.walkfit.models.user.MutableUser

// Renders the feedback screen for a default user with a no-op click handler.
internal object ObFeedbackScreenPreview {
    /**
     * FeedbackStateProducer declares no members, so the cast is needed to reach
     * createFeedbackState. The user is remembered so the remember(user) keys inside stay stable.
     */
    val content: @Composable () -> Unit = {
        val user = remember { MutableUser.createDefault() }
        val state = (FeedbackState.rememberFeedbackStateProducer() as FeedbackStateProducerImpl)
            .createFeedbackState(user)
        val onClick: () -> Unit = remember { {} }

        FeedbackContent(state = state, onContinueClick = onClick)
    }
}
