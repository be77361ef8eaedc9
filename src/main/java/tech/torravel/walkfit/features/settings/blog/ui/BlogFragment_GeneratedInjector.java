/*
 * Hilt entry point for BlogFragment, installed in FragmentComponent; it declares no methods, so
 * Hilt_BlogFragment can cast its component to it without anything being injected.
 */
package tech.torravel.walkfit.features.settings.blog.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = BlogFragment.class)
public interface BlogFragment_GeneratedInjector {
}
