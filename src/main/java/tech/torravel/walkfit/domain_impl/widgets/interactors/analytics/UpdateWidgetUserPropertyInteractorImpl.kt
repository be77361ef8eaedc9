/*
 * Records, as analytics user properties, which widget types the user currently has placed. It asks
 * the Glance ids provider about every WidgetType and sends the result to AppAnalyticsTracker in
 * one call.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors.analytics

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.widgets.interactors.analytics.UpdateWidgetUserPropertyInteractor
import tech.torravel.walkfit.domain.widgets.models.WidgetType
import tech.torravel.walkfit.features.widgets.providers.WidgetGlanceIdsProviderImpl

@Bound
internal class UpdateWidgetUserPropertyInteractorImpl @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val widgetGlanceIdsProvider: WidgetGlanceIdsProviderImpl,
) : UpdateWidgetUserPropertyInteractor {

    override suspend fun updateUserProperty() {
        // Keys of the widget types that have at least one placed widget
        val widgetTypesList = WidgetType.entries
            .mapNotNull { widgetType ->
                widgetType.key.takeIf {
                    // A type counts only if the provider returns at least one Glance id for it.
                    // For example, with two types where only the second is placed, the list holds
                    // just the second key.
                    widgetGlanceIdsProvider.getGlanceIds(widgetType).isNotEmpty()
                }
            }

        // With no widgets placed, widget_added is false and widget_added_type is an empty list, so
        // both properties are still overwritten.
        analyticsTracker.setUserProperties(
            "widget_added" to widgetTypesList.isNotEmpty(),
            "widget_added_type" to widgetTypesList,
        )
    }
}
