/*
 * Empty entry point interface placed in the fragment component; Hilt_GuidesANewPaymentFragment
 * casts its fragment component to it on first attach, so it has nothing to inject.
 */
package tech.torravel.walkfit.ui.payment.guides.a.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = GuidesANewPaymentFragment.class
)
@GeneratedEntryPoint
public interface GuidesANewPaymentFragment_GeneratedInjector {
}
