/*
 * Empty class that declares no members or nested constant groups.
 */
package tech.torravel.fitapps_pedometer;

public final class R_2 {
}
