package tech.torravel.walkfit.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each get call builds a new AppErrorLogger using its no-argument constructor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppErrorLogger_Factory implements Factory<AppErrorLogger> {
  @Override
  public final AppErrorLogger get() {
    return new AppErrorLogger();
  }

  public static final class InstanceHolder {
  }
}
