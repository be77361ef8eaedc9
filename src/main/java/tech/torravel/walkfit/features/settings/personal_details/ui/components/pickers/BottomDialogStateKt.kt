package tech.torravel.walkfit.features.settings.personal_details.ui.components.pickers
