package tech.torravel.walkfit.features.workout.di;

import android.media.MediaMetadataRetriever;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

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
public final class ToolsModule_ProvideMediaMetadataRetrieverFactory implements Factory<MediaMetadataRetriever> {
  private final ToolsModule module;

  private ToolsModule_ProvideMediaMetadataRetrieverFactory(ToolsModule module) {
    this.module = module;
  }

  @Override
  public MediaMetadataRetriever get() {
    return provideMediaMetadataRetriever(module);
  }

  public static ToolsModule_ProvideMediaMetadataRetrieverFactory create(ToolsModule module) {
    return new ToolsModule_ProvideMediaMetadataRetrieverFactory(module);
  }

  public static MediaMetadataRetriever provideMediaMetadataRetriever(ToolsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaMetadataRetriever());
  }
}
