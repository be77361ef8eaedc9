/*
 * Supplies the VibrationManager binding: get() takes the Hilt application Context from its
 * provider and hands it to ToolsModule.provideVibrationManager, and the returned object is checked
 * for null before injection.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_core_android.utils.VibrationManager;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ToolsModule_ProvideVibrationManagerFactory implements Factory<VibrationManager> {

    private final ToolsModule module;
    private final Provider<Context> contextProvider;

    /**
     * Holds the module and an unresolved Context provider; nothing is fetched until get() runs.
     */
    public ToolsModule_ProvideVibrationManagerFactory(ToolsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public VibrationManager get() {
        return provideVibrationManager(module, contextProvider.get());
    }

    public static ToolsModule_ProvideVibrationManagerFactory create(ToolsModule module, Provider<Context> contextProvider) {
        return new ToolsModule_ProvideVibrationManagerFactory(module, contextProvider);
    }

    public static VibrationManager provideVibrationManager(ToolsModule instance, Context context) {
        // Static so generated components can call the module method directly without a factory
        // instance; a null return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideVibrationManager(context));
    }
}
