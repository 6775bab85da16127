/*
 * Wraps a list of categories and indexes it by key once, at construction. Key lookups go through
 * that map, while getCategories exposes the list read-only. The list passed in is kept, not
 * copied.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MPCategoryCollection
{
    @NonNull
    private final List<MPCategory> categories;

    @NonNull
    private final HashMap<String, MPCategory> categoriesByKey;

    @NonNull
    private final AtomicBoolean updating = new AtomicBoolean();

    // === CONSTRUCTOR ===================================

    MPCategoryCollection(@NonNull List<MPCategory> data )
    {
        this.categories = data;
        this.categoriesByKey = new HashMap<>( data.size() );
        this.buildIndex();
    }

    // == IMPLEMENTATION =================================

    private void buildIndex()
    {
        // Empty field maps become null so getFields reports null. With duplicate keys, the later
        // category in the list replaces the earlier one in the index.
        final HashMap<String, MPCategory> cacheMap = this.categoriesByKey;
        for ( MPCategory c : this.categories )
        {
            if ( c.fields != null
                    && c.fields.isEmpty() )
            {
                c.fields = null;
            }
            cacheMap.put( c.key, c );
        }
    }

    // === PUBLIC API ====================================

    @NonNull
    public List<MPCategory> getCategories()
    {
        // A read-only view over the same list, so it reflects later changes to that list.
        return Collections.unmodifiableList( this.categories );
    }

    @Nullable
    public HashMap<String, MPDataField> getFields(@Nullable String categoryKey)
    {
        HashMap<String, MPDataField> fieldsMap = null;
        MPCategory c = getCategory(categoryKey);
        if (c != null)
        {
            fieldsMap = c.getFields();
        }
        return fieldsMap;
    }

    @Nullable
    public String getValue(@Nullable String categoryKey)
    {
        MPCategory c = getCategory(categoryKey);
        return c != null ? c.getValue() : null;
    }

    // == INTERNALS ========================================

    @NonNull
    List<MPCategory> getCategoryList()
    {
        // Returns the live list, unlike getCategories.
        return this.categories;
    }

    @Nullable
    public MPCategory getCategory( @Nullable String key )
    {
        // Exact, case-sensitive key match; a null key gives null without touching the map.
        return key != null
                ? this.categoriesByKey.get( key ) : null;
    }
}
