/*
 * Hilt singleton module binding BindServiceHelper to PedometerServiceHolder; since the holder is
 * Singleton-scoped, each BindServiceHelper request gets that one shared holder.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.activity.helper.BindServiceHelper;

@Module
@InstallIn(SingletonComponent.class)
public interface BindServiceHelper_SingletonComponent_BindingsModule {
    @Binds
    BindServiceHelper bindBindServiceHelper(PedometerServiceHolder implementation);
}
