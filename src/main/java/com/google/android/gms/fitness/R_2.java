/*
 * Empty final class with no members or behavior.
 */
package com.google.android.gms.fitness;

public final class R_2 {}
