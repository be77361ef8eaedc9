/*
 * An empty marker interface, used as the receiver type for custom player view factories.
 */
package tech.torravel.walkfit.components_compose.video

interface VideoPlayerScope
