/*
 * Rows of the home list: a single header row, or a row for one font type.
 */
package com.eldavia.fontmaker.ui.home

import com.eldavia.fontmaker.models.font.FontType

sealed class HomeAdapterItem {
  object HeaderItem: HomeAdapterItem()
  data class FontItem(val fontType: FontType): HomeAdapterItem()
}
