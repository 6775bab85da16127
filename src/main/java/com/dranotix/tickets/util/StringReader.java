/*
 * Adapts a Context to the Reader interface, turning a string resource id into its text through
 * Context.getString on each read.
 */
package com.dranotix.tickets.util;

import android.content.Context;

import androidx.annotation.StringRes;

import com.dranotix.tickets.base.Reader;

public class StringReader implements Reader<String, Integer> {

    private Context context;

    public StringReader(Context context) {
        this.context = context;
    }

    @Override
    public String read(@StringRes Integer id) {
        return context.getString(id);
    }
}
