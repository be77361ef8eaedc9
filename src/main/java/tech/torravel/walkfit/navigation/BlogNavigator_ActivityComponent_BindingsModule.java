/*
 * Hilt module in the activity component that maps BlogNavigator to BlogNavigatorImpl, so the
 * binding exists only where an activity component does.
 */
package tech.torravel.walkfit.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.settings.blog.navigations.BlogNavigator;

@Module
@InstallIn(
    value = ActivityComponent.class
)
public interface BlogNavigator_ActivityComponent_BindingsModule {
  @Binds
  BlogNavigator bindBlogNavigator(BlogNavigatorImpl implementation);
}
