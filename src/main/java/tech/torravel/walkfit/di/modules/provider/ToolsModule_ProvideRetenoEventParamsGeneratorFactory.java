package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import tech.torravel.walkfit.reteno.client.RetenoClient;
import tech.torravel.walkfit.reteno.events.RetenoEventParamsGenerator;

@ScopeMetadata
@QualifierMetadata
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
public final class ToolsModule_ProvideRetenoEventParamsGeneratorFactory implements Factory<RetenoEventParamsGenerator> {
  private final ToolsModule module;

  private final Provider<RetenoClient> retenoClientProvider;

  private ToolsModule_ProvideRetenoEventParamsGeneratorFactory(ToolsModule module,
      Provider<RetenoClient> retenoClientProvider) {
    this.module = module;
    this.retenoClientProvider = retenoClientProvider;
  }

  @Override
  public RetenoEventParamsGenerator get() {
    return provideRetenoEventParamsGenerator(module, retenoClientProvider.get());
  }

  public static ToolsModule_ProvideRetenoEventParamsGeneratorFactory create(ToolsModule module,
      Provider<RetenoClient> retenoClientProvider) {
    return new ToolsModule_ProvideRetenoEventParamsGeneratorFactory(module, retenoClientProvider);
  }

  public static RetenoEventParamsGenerator provideRetenoEventParamsGenerator(ToolsModule instance,
      RetenoClient retenoClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetenoEventParamsGenerator(retenoClient));
  }
}
