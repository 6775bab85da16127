/*
 * Copies the search field's text into the fragment view model's query after every edit; the
 * before-change and on-change callbacks do nothing.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;

import com.torsano.ui.search.SearchFragment;

public final class SearchTextWatcher implements TextWatcher {

    public final SearchFragment fragment;

    @Override
    public final void afterTextChanged(Editable s) {
        SearchFragment.Companion companion = SearchFragment.Companion;
        // String.valueOf takes a String snapshot of the Editable, so later edits to the field do
        // not alter the stored value.
        this.fragment.getViewModel().getQuery().setValue(String.valueOf(s));
    }

    @Override
    public final void onTextChanged(CharSequence s, int startIdx, int endIdx, int lengthAfter) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int startIdx, int endIdx, int lengthAfter) {
    }

    public SearchTextWatcher(SearchFragment fragment) {
        this.fragment = fragment;
    }
}
