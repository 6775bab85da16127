package model

/** One item handed on in a list wrapper (GSWUtilsKt.wrap / wrapAll). */
data class ItemWrapper<T>(val item: T)
