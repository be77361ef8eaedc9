package tech.torravel.walkfit.core.annotations

/**
 * Means that this class or method will be excluded from the Kover report.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class KoverIgnore
