/*
 * Empty entry-point interface installed in FragmentComponent for AmazonGreetingDialog;
 * Hilt_AmazonGreetingDialog casts its fragment component to this type when first attached.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.greeting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AmazonGreetingDialog.class)
public interface AmazonGreetingDialog_GeneratedInjector {
}
