/*
 * Marker entry point for CheckTempPasswordMailFragment, installed in the fragment component and
 * declaring no methods; Hilt_CheckTempPasswordMailFragment casts the generated component to it on
 * first attach.
 */
package tech.torravel.walkfit.features.auth.ui.check_mail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CheckTempPasswordMailFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CheckTempPasswordMailFragment_GeneratedInjector {

}
