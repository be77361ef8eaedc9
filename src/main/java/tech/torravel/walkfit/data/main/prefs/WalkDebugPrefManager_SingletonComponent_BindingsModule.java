/*
 * Exposes the single WalkDebugPrefManagerImpl under four types: the app's WalkDebugPrefManager,
 * the user and Testania debug interfaces, and the debug-menu library's DebugPrefsManager. All four
 * injections therefore share one Singleton object and its stored values.
 */
package tech.torravel.walkfit.data.main.prefs;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain_impl.testania.prefs.TestaniaDebugPrefsManager;
import tech.torravel.walkfit.domain_impl.user.prefs.UserDebugPrefsManager;
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager;

@Module
@InstallIn(
    value = {
        SingletonComponent.class
    }
)
public interface WalkDebugPrefManager_SingletonComponent_BindingsModule {
    @Binds
    WalkDebugPrefManager bindWalkDebugPrefManager(WalkDebugPrefManagerImpl implementation);

    @Binds
    UserDebugPrefsManager bindUserDebugPrefsManager(WalkDebugPrefManagerImpl implementation);

    @Binds
    TestaniaDebugPrefsManager bindTestaniaDebugPrefsManager(WalkDebugPrefManagerImpl implementation);

    // Binding the library's interface here means the debug menu receives the same instance that
    // the app-side debug interfaces resolve to.
    @Binds
    DebugPrefsManager bindDebugPrefsManager(WalkDebugPrefManagerImpl implementation);
}
