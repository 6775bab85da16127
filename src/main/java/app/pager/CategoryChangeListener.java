/*
 * Callback that receives three strings at once when categories change.
 */
package app.pager;

public interface CategoryChangeListener {
    void onCategoriesChanged(String first, String second, String third);
}
