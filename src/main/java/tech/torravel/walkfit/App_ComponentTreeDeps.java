/*
 * Marker class whose only content is the Hilt ComponentTreeDeps annotation.
 */
package tech.torravel.walkfit;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class App_ComponentTreeDeps {
}
