/*
 * An empty generic base type, which StreakWidgetDataStore extends for StreakWidgetData.
 */
package tech.torravel.walkfit.domain_impl.widgets.data_store

abstract class WidgetDataStore<T>
