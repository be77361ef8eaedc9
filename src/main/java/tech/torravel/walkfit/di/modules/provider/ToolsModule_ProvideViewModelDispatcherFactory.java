/*
 * Supplies the CoroutineDispatcher bound for view models by calling
 * ToolsModule.provideViewModelDispatcher, which takes no injected arguments, so the factory needs
 * only the module. A separate static helper returns the Kotlin default dispatcher as a
 * DefaultScheduler.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultScheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolsModule_ProvideViewModelDispatcherFactory implements Factory<CoroutineDispatcher> {

    public static DefaultScheduler getDefaultScheduler(ToolsModule instance) {
        // Called only for its side effect: a null module throws NullPointerException here, before
        // any dispatcher is read.
        instance.getClass();
        // The cast requires Dispatchers.getDefault() to be a DefaultScheduler; any other type
        // throws ClassCastException.
        DefaultScheduler defaultScheduler = (DefaultScheduler) Dispatchers.getDefault();
        Preconditions.checkNotNullFromProvides(defaultScheduler);
        return defaultScheduler;
    }

    private final ToolsModule module;

    public ToolsModule_ProvideViewModelDispatcherFactory(ToolsModule module) {
        this.module = module;
    }

    @Override
    public CoroutineDispatcher get() {
        return provideViewModelDispatcher(module);
    }

    public static ToolsModule_ProvideViewModelDispatcherFactory create(ToolsModule module) {
        return new ToolsModule_ProvideViewModelDispatcherFactory(module);
    }

    public static CoroutineDispatcher provideViewModelDispatcher(ToolsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideViewModelDispatcher());
    }
}
