/*
 * Hilt entry point in the singleton component that exposes the accessors declared by
 * BlogEntryPoint, so code outside injected classes can fetch them.
 */
package tech.torravel.walkfit.features.settings.blog.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = BlogEntryPoint.class
)
@EntryPoint
@InstallIn(
    value = SingletonComponent.class
)
public interface HiltWrapper_BlogEntryPoint extends BlogEntryPoint {
}
