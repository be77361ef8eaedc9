/*
 * Key function that ignores its argument and always returns null.
 */
package tech.torravel.walkfit.features.settings.personal_details

object PersonalDetailsItemsNoKey : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
