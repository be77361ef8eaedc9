/*
 * Declares an empty final class in the remote configs package, with no members.
 */
package tech.torravel.walkfit.models.remote_configs;

public final class RemoteConfigsResources {
}
