/*
 * Declares an empty private class, PreviewGroup, with unused warnings suppressed.
 */
package tech.torravel.walkfit.ui.payment.guides.discount

@Suppress("Unused")
private class PreviewGroup
