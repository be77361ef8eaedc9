/*
 * Hilt module in SingletonComponent that lets any class injecting UserPermanentPrefsManager
 * receive the UserPermanentPrefsManagerImpl instance, which its factory marks as a Singleton.
 */
package tech.torravel.walkfit.data.main.prefs;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain_impl.user.prefs.UserPermanentPrefsManager;

@Module
@InstallIn(
    value = {
        SingletonComponent.class
    }
)
public interface UserPermanentPrefsManager_SingletonComponent_BindingsModule {
    @Binds
    UserPermanentPrefsManager bindUserPermanentPrefsManager(UserPermanentPrefsManagerImpl implementation);
}
