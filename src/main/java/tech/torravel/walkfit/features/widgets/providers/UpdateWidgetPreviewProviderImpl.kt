/*
 * Keeps the home-screen widget picker preview of a widget type in step with the user's state on
 * API 35 and above. For an authorized user, it loads preview data, composes the Glance preview
 * widget into RemoteViews on the main thread, sizes the root to the large widget size and
 * publishes it with AppWidgetManager.setWidgetPreview. Without an authorized user, it removes the
 * preview instead. A failure while loading data or composing is logged, and whatever preview was
 * set before stays in place.
 */
package tech.torravel.walkfit.features.widgets.providers

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.util.TypedValue
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.compose
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain.widgets.models.WidgetType
import tech.torravel.walkfit.domain.widgets.providers.UpdateWidgetPreviewProvider
import tech.torravel.walkfit.domain_impl.user.interactors.IsUserAuthorizedInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals.GetDailyGoalsWidgetPreviewDataInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.streak.GetStreakWidgetPreviewDataInteractorImpl
import tech.torravel.walkfit.features.widgets.ui.daily_goals.DailyGoalsWidgetPreview
import tech.torravel.walkfit.features.widgets.ui.daily_goals.DailyGoalsWidgetReceiver
import tech.torravel.walkfit.features.widgets.ui.streak.StreakWidgetPreview
import tech.torravel.walkfit.features.widgets.ui.streak.StreakWidgetReceiver
import tech.torravel.walkfit.features.widgets.utils.WidgetConstant
import javax.inject.Inject

@Bound
class UpdateWidgetPreviewProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val widgetManager: AppWidgetManager,
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractorImpl,
    private val getDailyGoalsWidgetPreviewDataInteractor: GetDailyGoalsWidgetPreviewDataInteractorImpl,
    private val getStreakWidgetPreviewDataInteractor: GetStreakWidgetPreviewDataInteractorImpl,
) : UpdateWidgetPreviewProvider {

    /**
     * UpdateWidgetProviderImpl calls this after redrawing placed widgets. Below API 35 it returns
     * at once because setWidgetPreview and removeWidgetPreview only exist from that level.
     */
    suspend fun invoke(widgetType: WidgetType) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return
        if (isUserAuthorizedInteractor.isUserAuthorized()) {
            updateWidgetPreview(widgetType)
        } else {
            // Without an authorized user the generated preview is cleared
            val receiverClass = when (widgetType) {
                WidgetType.DailyGoals -> DailyGoalsWidgetReceiver::class.java
                WidgetType.Streak -> StreakWidgetReceiver::class.java
            }
            // Only the home-screen category is cleared, which matches the only category that
            // updateWidgetPreview sets.
            widgetManager.removeWidgetPreview(
                ComponentName(context, receiverClass),
                AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN,
            )
        }
    }

    /**
     * The preview composable and its data are picked by widget type. The rendered RemoteViews are
     * then bound to that type's receiver component, not to the widget class.
     */
    private suspend fun updateWidgetPreview(widgetType: WidgetType) {
        val widget = when (widgetType) {
            WidgetType.DailyGoals -> DailyGoalsWidgetPreview()
            WidgetType.Streak -> StreakWidgetPreview()
        }

        runCatching {
            val previewData = when (widgetType) {
                WidgetType.DailyGoals -> getDailyGoalsWidgetPreviewDataInteractor()
                WidgetType.Streak -> getStreakWidgetPreviewDataInteractor()
            }

            // The preview is rendered under a fake, negative app widget id. It is composed on the main
            // thread, as Glance composes placed widgets: from a worker, Glance's snapshot monitor sends the
            // app's state changes from that thread, and the UI's Recomposer can lose one of them.
            withContext(Dispatchers.Main) {
                widget.compose(
                    context,
                    AppWidgetId(appWidgetId = Random.nextInt(Int.MIN_VALUE..-2)),
                    null,
                    WidgetConstant.largeSize,
                    previewData,
                )
            }
        }.onSuccess { remoteViews ->
            remoteViews.setViewLayoutWidth(
                remoteViews.viewId,
                WidgetConstant.largeSize.width.value,
                TypedValue.COMPLEX_UNIT_DIP
            )
            remoteViews.setViewLayoutHeight(
                remoteViews.viewId,
                WidgetConstant.largeSize.height.value,
                TypedValue.COMPLEX_UNIT_DIP
            )

            // This uses the same type-to-receiver mapping as the removal branch in invoke, so
            // setting and clearing target the same component.
            val receiverClass = when (widgetType) {
                WidgetType.DailyGoals -> DailyGoalsWidgetReceiver::class.java
                WidgetType.Streak -> StreakWidgetReceiver::class.java
            }

            // This replaces any home-screen preview set earlier for this receiver component.
            widgetManager.setWidgetPreview(
                ComponentName(context, receiverClass),
                AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN,
                remoteViews
            )
        }.onFailure {
            // The failure is logged and not rethrown, so invoke returns normally and callers carry
            // on.
            GlobalExceptionLogger.log(it)
        }
    }
}
