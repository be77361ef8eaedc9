/*
 * Returns true when the collection holds MAIN_SUBSCRIPTION or ALL_FEATURES, and false when it is
 * empty.
 */
package tech.torravel.walkfit.models.user.enums

fun Collection<UserFeature>.hasMainFeature(): Boolean =
    isNotEmpty() && any { it.isMainFeature }
