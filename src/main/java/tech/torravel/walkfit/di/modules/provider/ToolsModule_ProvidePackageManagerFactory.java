/*
 * Supplies a PackageManager to the Dagger graph from ToolsModule and the application Context.
 * get() resolves the Context from contextProvider on each call and delegates to the static
 * providePackageManager, which the generated component can also call without a factory instance.
 * No scope is recorded, so every get() asks the module again.
 */
package tech.torravel.walkfit.di.modules.provider;

import android.content.pm.PackageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ToolsModule_ProvidePackageManagerFactory implements Factory<PackageManager> {

    private final ToolsModule module;
    private final Provider<Context> contextProvider;

    public ToolsModule_ProvidePackageManagerFactory(ToolsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PackageManager get() {
        return providePackageManager(module, contextProvider.get());
    }

    public static ToolsModule_ProvidePackageManagerFactory create(ToolsModule module, Provider<Context> contextProvider) {
        return new ToolsModule_ProvidePackageManagerFactory(module, contextProvider);
    }

    public static PackageManager providePackageManager(ToolsModule instance, Context context) {
        // If the module method returns null, this fails at once with an error naming the provides
        // method, rather than later at the injection site.
        return Preconditions.checkNotNullFromProvides(instance.providePackageManager(context));
    }
}
