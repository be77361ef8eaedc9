/*
 * A yes-or-no like answer for feedback, each constant carrying its matching Boolean value.
 */
package tech.torravel.walkfit.models.history.activities.enums

enum class FeedbackLikeOption(val value: Boolean) {
    YES(true),
    NO(false);

    companion object
}
