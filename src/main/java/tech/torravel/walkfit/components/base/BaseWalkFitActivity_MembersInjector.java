/*
 * Sets the debugMenuInitializer field on a BaseWalkFitActivity from a provider of
 * BaseDebugMenuInitializer. injectMembers asks the provider for a value on each call and hands it
 * to the static injectDebugMenuInitializer, which other code can also call directly with a value
 * it already holds.
 */
package tech.torravel.walkfit.components.base;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseWalkFitActivity_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseWalkFitActivity<VB>> {
  // Stored unread at construction; get() is called only when injectMembers runs, so each injection
  // may receive whatever value the provider supplies at that moment.
  private final Provider<BaseDebugMenuInitializer> debugMenuInitializerProvider;

  public BaseWalkFitActivity_MembersInjector(Provider<BaseDebugMenuInitializer> debugMenuInitializerProvider) {
    this.debugMenuInitializerProvider = debugMenuInitializerProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<BaseWalkFitActivity<VB>> create(
      Provider<BaseDebugMenuInitializer> debugMenuInitializerProvider) {
    // The binding type VB is taken from the call site and is not checked here.
    return new BaseWalkFitActivity_MembersInjector<VB>(debugMenuInitializerProvider);
  }

  @Override
  public void injectMembers(BaseWalkFitActivity<VB> instance) {
    injectDebugMenuInitializer(instance, debugMenuInitializerProvider.get());
  }

  @InjectedFieldSignature("tech.torravel.walkfit.components.base.BaseWalkFitActivity.debugMenuInitializer")
  public static <VB extends ViewBinding> void injectDebugMenuInitializer(BaseWalkFitActivity<VB> instance,
      BaseDebugMenuInitializer debugMenuInitializer) {
    // Writes the field directly rather than through a setter, so the field must be visible from
    // this package.
    instance.debugMenuInitializer = debugMenuInitializer;
  }
}
