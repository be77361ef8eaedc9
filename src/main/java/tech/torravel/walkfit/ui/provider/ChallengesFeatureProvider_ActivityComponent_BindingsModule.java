/*
 * Empty Hilt module interface; its body declares no bindings or members.
 */
package tech.torravel.walkfit.ui.provider;

import dagger.Module;
import dagger.hilt.InstallIn;

@Module
@InstallIn
public interface ChallengesFeatureProvider_ActivityComponent_BindingsModule {
}
