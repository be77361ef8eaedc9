/*
 * Enumerates user profile fields, each keyed by a string equal to its own constant name. Code in
 * the same module reads the qualified name, which joins a shared list name and the key with a dot.
 */
package tech.torravel.walkfit.reteno

enum class RetenoUserField(
    private val key: String,
) {
    APPSFLYER_ID("APPSFLYER_ID"),
    LANG("LANG"),
    CREATED_ON("CREATED_ON"),
    CREATED_DATE("CREATED_DATE"),
    PAYMENT_PLATFORM("PAYMENT_PLATFORM"),
    COUNTRY("COUNTRY"),
    CONSENT_EMAIL("CONSENT_EMAIL"),
    CONSENT_PUSH("CONSENT_PUSH"),
    GENDER("GENDER"),
    OB_ZONES("OB_ZONES"),
    AGE("AGE"),
    FITNESS_LEVEL("FITNESS_LEVEL"),
    USER_GOALS("USER_GOALS"),
    WEIGHT("WEIGHT"),
    TARGET_WEIGHT("TARGET_WEIGHT"),
    HEIGHT("HEIGHT"),
    BMI_GROUP("BMI_GROUP"),
    USERID("USERID"),
    AB_CONTROL("AB_CONTROL"),
    WEIGHT_UNITS("WEIGHT_UNITS"),
    HEIGHT_UNITS("HEIGHT_UNITS"),
    STEPS_GOAL("STEPS_GOAL"),
    GUIDES_PURCHASED("GUIDES_PURCHASED"),
    FITBIT("FITBIT"),
    GOOGLE_FIT("GOOGLE_FIT"),
    WEAR_OS("WEAR_OS"),
    ;

    /**
     * Built on each read and never cached. For example, GENDER yields "PERSONAL.GENDER".
     */
    internal val fieldName: String
        get() = "$LIST_NAME.$key"

    companion object {
        private const val LIST_NAME = "PERSONAL"
    }
}
