package tech.torravel.walkfit.di.modules.provider;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import tech.torravel.fitapps_core_android.utils.PermissionsManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ToolsModule_ProvidePermissionsManagerFactory implements Factory<PermissionsManager> {
  private final ToolsModule module;

  private final Provider<Context> contextProvider;

  private ToolsModule_ProvidePermissionsManagerFactory(ToolsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsManager get() {
    return providePermissionsManager(module, contextProvider.get());
  }

  public static ToolsModule_ProvidePermissionsManagerFactory create(ToolsModule module,
      Provider<Context> contextProvider) {
    return new ToolsModule_ProvidePermissionsManagerFactory(module, contextProvider);
  }

  public static PermissionsManager providePermissionsManager(ToolsModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsManager(context));
  }
}
