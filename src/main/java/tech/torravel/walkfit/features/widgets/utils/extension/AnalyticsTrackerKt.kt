package tech.torravel.walkfit.features.widgets.utils.extension
