package tech.torravel.walkfit.features.history.ui.list
