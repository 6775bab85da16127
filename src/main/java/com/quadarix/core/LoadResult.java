package com.quadarix.core;

/** The form of a {@link LoadRequest} that loaders reading a URL deliver into. */
class LoadResult extends LoadRequest {
    LoadResult(LoadRequest request) {
        super(request);
    }
}
