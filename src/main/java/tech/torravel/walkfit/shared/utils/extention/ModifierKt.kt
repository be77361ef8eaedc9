package tech.torravel.walkfit.shared.utils.extention
