/*
 * The single internal instance of the scope, handed to every player view factory.
 */
package tech.torravel.walkfit.components_compose.video

internal data object VideoPlayerScopeImpl : VideoPlayerScope
