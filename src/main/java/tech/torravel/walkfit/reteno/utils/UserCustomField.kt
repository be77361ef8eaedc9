/*
 * Converts a RetenoUserField into the Reteno SDK's UserCustomField, pairing its fieldName with a
 * nullable value.
 */
package tech.torravel.walkfit.reteno.utils

import com.reteno.core.domain.model.user.UserCustomField
import tech.torravel.walkfit.reteno.RetenoUserField

internal fun RetenoUserField.toUserCustomField(
    value: String?,
): UserCustomField = UserCustomField(
    fieldName,
    value,
)
