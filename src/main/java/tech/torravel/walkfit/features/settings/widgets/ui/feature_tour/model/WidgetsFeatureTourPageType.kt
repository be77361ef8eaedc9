/*
 * Lists the four kinds of page the tour can show, in declaration order.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.model

enum class WidgetsFeatureTourPageType {
    AddFlowLongIconPress,
    AddFlowSelectWidget,
    AddFlowAddWidget,
    ExploreWidgets
}
