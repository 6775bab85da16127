/*
 * Callback that is handed a new list whenever pages change.
 */
package app.pager;

import java.util.List;

public interface PageListListener {
    void onPagesChanged(List list);
}
