package app.search;

import com.torsano.theme.UiTheme;

public abstract class SearchLayouts {
    // Returns a copy of the theme with compact list spacing and the given grid column count.
    public static final UiTheme.Theme buildLayout(UiTheme.Theme theme, int columns) {
        // Every part is built from the given theme's own values, so fields not passed here keep
        // the theme's settings.
        UiTheme.Theme.ListsTheme.GridTheme grid = theme.getLists().getGrid().copy(8, columns, 0, 8);
        UiTheme.Theme.ListsTheme.RowTheme row = theme.getLists().getRow().copy(8, -8, -8);
        // Order matters: grid and row go into lists, title and rectangular tile into tiles, and
        // both into the returned theme.
        UiTheme.Theme.ListsTheme lists = UiTheme.Theme.ListsTheme.copy$default(theme.getLists(), row, grid, null, 0, 12, null);
        UiTheme.Theme.StoryTilesTheme.StoryTilesTitleTheme title = UiTheme.Theme.StoryTilesTheme.StoryTilesTitleTheme.copy$default(theme.getTiles().getTitle(), 13, 13, 8388611, false, 8, null);
        UiTheme.Theme.StoryTilesTheme.RectangularTileTheme rect = UiTheme.Theme.StoryTilesTheme.RectangularTileTheme.copy$default(theme.getTiles().getRectangularTile(), null, null, null, null, 8, 15, null);
        return UiTheme.Theme.copy$default(theme, null, null, null, lists, UiTheme.Theme.StoryTilesTheme.copy$default(theme.getTiles(), title, null, null, rect, 6, null), null, null, null,
                null, false, null, null, 4071, null);
    }
}
