/*
 * Lets code outside constructor injection fetch the activity-scoped BlogNavigatorImpl from Hilt's
 * ActivityComponent through an entry point.
 */
package tech.torravel.walkfit.features.settings.blog.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import tech.torravel.walkfit.navigation.BlogNavigatorImpl

@EntryPoint
@InstallIn(ActivityComponent::class)
interface BlogEntryPoint {
    fun blogNavigator(): BlogNavigatorImpl
}
