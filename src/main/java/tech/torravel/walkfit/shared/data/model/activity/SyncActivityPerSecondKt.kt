package tech.torravel.walkfit.shared.data.model.activity
