/*
 * Adapts one incoming value to what a wrapped handler expects, with the adaptation chosen by an
 * integer kind fixed at construction. Most kinds cast the argument, wrap it in a screen event,
 * call the handler and return Unit. The other kinds drain a byte buffer, convert a Duration to
 * delay milliseconds, rebuild a throwable, preset navigation options or remap the items of a home
 * state. Passing a value of the wrong type for the kind fails with ClassCastException. The
 * Suppress annotation lets the file reference members that are not normally visible, such as
 * toDelayMillis.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.events

import android.graphics.Bitmap
import android.webkit.WebView

import androidx.navigation.NavOptionsBuilder

import kotlin.time.Duration

import kotlinx.coroutines.toDelayMillis
import kotlinx.io.Buffer

import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.components_compose.StreakDayInfoItem
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsDetailsEvent
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsType
import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareEvent
import tech.torravel.walkfit.features.achievements.ui.share.current_streak.model.CurrentStreakShareEvent
import tech.torravel.walkfit.features.auth.ui.login.model.LoginUiEvent
import tech.torravel.walkfit.features.auth.ui.reset.model.ResetPasswordUiEvent
import tech.torravel.walkfit.features.free_walk.ui.config.model.ConfigFreeWalkEvent
import tech.torravel.walkfit.features.home.ui.home.ErrorItemMapper
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.features.home.ui.home.model.HomeState
import tech.torravel.walkfit.features.home.ui.motivation.share.model.ShareMotivationQuotePreviewUIEvent
import tech.torravel.walkfit.features.legal.ui.model.ConsentLegalEvent
import tech.torravel.walkfit.features.nps.ui.model.NpsEvent
import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordEvent
import tech.torravel.walkfit.features.settings.account.ui.create.model.CreateAccountEvent
import tech.torravel.walkfit.features.settings.account.ui.edit.model.EditAccountEvent
import tech.torravel.walkfit.features.settings.blog.ui.model.BlogEvent
import tech.torravel.walkfit.ffmpeg.scope.ExecutionScope

/**
 * The kind selects a branch on every call, and the handler's parameter and return types must match
 * that branch's casts; nothing checks this up front.
 */
class EventHandlerFunction(@JvmField val kind: Int, @JvmField val handler: Function1<Any?, Any?>) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            // The StringBuilder is wrapped in a filters scope, so the handler appends through that
            // scope rather than receiving the builder directly.
            handler(ExecutionScope.FilterComplexScope.FiltersSetScope(it as StringBuilder))
            Unit
        }
        1 -> {
            // Passes every remaining byte of the buffer to the handler
            val buffer = it as Buffer
            while (!buffer.exhausted()) {
                handler(buffer.readByte())
            }
            // Returns true once the buffer is drained; an empty buffer never calls the handler and
            // still yields true.
            true
        }
        // The handler must return a Duration, which is turned into a millisecond delay value.
        2 -> (handler(it) as Duration).toDelayMillis()
        3 -> {
            // Keeps the created exception only if its message matches the original one
            val exception = it as Throwable
            runCatching {
                val created = handler(exception) as Throwable
                // The copy is also kept when its message equals the original's toString(), for
                // example "java.io.IOException: boom". A handler that throws or returns a
                // non-Throwable makes runCatching yield null.
                if (exception.message != created.message && created.message != exception.toString()) null else created
            }.getOrNull()
        }
        4 -> {
            val builder = it as NavOptionsBuilder
            // This is set before the handler runs, so the handler can still override
            // launchSingleTop.
            builder.launchSingleTop = true
            handler(builder)
            Unit
        }
        5 -> {
            handler(it as WebView)
            Unit
        }
        6 -> {
            handler(AchievementsDetailsEvent.TabClick(it as AchievementsType))
            Unit
        }
        7 -> {
            handler(AwardShareEvent.ShareBitmapCreated(it as Bitmap))
            Unit
        }
        8 -> {
            handler(CurrentStreakShareEvent.ShareBitmapCreated(it as Bitmap))
            Unit
        }
        9 -> {
            handler(LoginUiEvent.EmailChange(it as String))
            Unit
        }
        10 -> {
            handler(LoginUiEvent.PasswordChange(it as String))
            Unit
        }
        11 -> {
            // The argument must still be a String, but its value is not carried by the event.
            it as String
            handler(LoginUiEvent.StartNewAccountClick)
            Unit
        }
        12 -> {
            handler(ResetPasswordUiEvent.EmailChange(it as String))
            Unit
        }
        13 -> {
            handler(ConfigFreeWalkEvent.GoalTypeSelected(it as FreeWalkStrategyType))
            Unit
        }
        14 -> {
            handler(HomeEvent.CalendarDayClick(it as StreakDayInfoItem))
            Unit
        }
        15 -> {
            var state = it as HomeState
            // Only Data states are rebuilt; any other state is returned unchanged.
            if (state is HomeState.Data) {
                val builder = state.items.builder()
                // Each item in the list is replaced by passing it through ErrorItemMapper built
                // around the handler, and the rebuilt list goes into a copy of the state.
                builder.replaceAll(ErrorItemMapper(handler as (tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem) -> tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem))
                state = state.copy(items = builder.build())
            }
            state
        }
        16 -> {
            handler(ShareMotivationQuotePreviewUIEvent.ShareBitmapCreated(it as Bitmap))
            Unit
        }
        17 -> {
            handler(ConsentLegalEvent.PolicyClick(it as String))
            Unit
        }
        18 -> {
            handler(NpsEvent.RatingChanged(it as Int))
            Unit
        }
        19 -> {
            handler(NpsEvent.FeedbackChanged(it as String))
            Unit
        }
        20 -> {
            handler(NpsEvent.TextMeCheckChanged(it as Boolean))
            Unit
        }
        21 -> {
            handler(NpsEvent.EmailChanged(it as String))
            Unit
        }
        22 -> {
            handler(ChangePasswordEvent.CurrentPasswordChange(it as String))
            Unit
        }
        23 -> {
            handler(ChangePasswordEvent.NewPasswordChange(it as String))
            Unit
        }
        24 -> {
            handler(ChangePasswordEvent.NewConfirmPasswordChange(it as String))
            Unit
        }
        25 -> {
            handler(CreateAccountEvent.EmailChange(it as String))
            Unit
        }
        26 -> {
            handler(CreateAccountEvent.PasswordChange(it as String))
            Unit
        }
        27 -> {
            handler(EditAccountEvent.EmailChange(it as String))
            Unit
        }
        28 -> {
            handler(BlogEvent.ArticleClick(it as String))
            Unit
        }
        else -> {
            // Every kind outside 0 to 28, including negative ones, lands here.
            handler(BlogEvent.ExternalUrlClick(it as String))
            Unit
        }
    }

}
