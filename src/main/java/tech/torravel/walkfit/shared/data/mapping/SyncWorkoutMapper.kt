package tech.torravel.walkfit.shared.data.mapping
