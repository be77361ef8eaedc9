/*
 * Hilt entry point for AmazonGiftFragment in FragmentComponent. It declares no inject method, so
 * the component has nothing to inject into the fragment.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.gift;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AmazonGiftFragment.class)
public interface AmazonGiftFragment_GeneratedInjector {
}
