package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Provides the CoroutineDispatcher for view models, backed by the DefaultScheduler from
 * Dispatchers. It has no scope or qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolsModule_ProvideViewModelDispatcherFactory implements Factory<CoroutineDispatcher> {

    /**
     * Reads the scheduler through the module instance, which must not be null.
     */
    public static DefaultScheduler getDefaultScheduler(ToolsModule instance) {
        // Touches the module only so a null instance fails here; the Class result is discarded.
        instance.getClass();
        DefaultScheduler defaultScheduler = (DefaultScheduler) Dispatchers.getDefault();
        Preconditions.checkNotNullFromProvides(defaultScheduler);
        return defaultScheduler;
    }

    @Override
    public CoroutineDispatcher get() {
        getDefaultScheduler(null);
        throw null;
    }
}
