package app.search

import android.view.Gravity
import com.torsano.theme.UiTheme

object SearchLayouts {
    // Returns a copy of the theme with compact list spacing and the given grid column count.
    fun buildLayout(theme: UiTheme.Theme, columns: Int): UiTheme.Theme {
        // Every part is built from the given theme's own values, so fields not passed here keep
        // the theme's settings.
        val grid = theme.lists.grid.copy(8, columns, 0, 8)
        val row = theme.lists.row.copy(8, -8, -8)
        // Order matters: grid and row go into lists, title and rectangular tile into tiles, and
        // both into the returned theme.
        val lists = theme.lists.copy(row = row, grid = grid)
        val title = theme.tiles.title.copy(titleSize = 13, lineHeight = 13, alignment = Gravity.START)
        val rect = theme.tiles.rectangularTile.copy(padding = 8)
        return theme.copy(lists = lists, tiles = theme.tiles.copy(title = title, rectangularTile = rect))
    }
}
