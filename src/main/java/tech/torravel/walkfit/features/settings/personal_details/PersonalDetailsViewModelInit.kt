/*
 * Passes the optional user id from the screen parameters to the field update helper's setup.
 */
package tech.torravel.walkfit.features.settings.personal_details

internal suspend fun PersonalDetailsViewModel.setupInitialUser() {
    userFieldsUpdateHelper.setup(params?.userId)
}
