/*
 * Empty class whose only member is an empty nested layout class.
 */
package tech.torravel.exoplayer_compose;

public final class ExoplayerComposeResources {

    public static final class layout {
    }
}
