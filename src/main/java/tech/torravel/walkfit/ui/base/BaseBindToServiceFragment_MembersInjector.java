/*
 * Dagger members injector for the generic service-binding fragment base, parameterised by the
 * fragment's view binding type, so one injector type serves every binding.
 */
package tech.torravel.walkfit.ui.base;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated injector type for BaseBindToServiceFragment; it injects no members.
 */
@DaggerGenerated
@QualifierMetadata
public final class BaseBindToServiceFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseBindToServiceFragment<VB>> {
  /**
   * The empty body means injecting at this base level never changes the fragment.
   */
  @Override
  public void injectMembers(BaseBindToServiceFragment<VB> instance) {
  }
}
