package com.quadarix.core;

/** The form of a {@link LoadRequest} that loaders reading a file path deliver into. */
class LoadListener extends LoadRequest {
    LoadListener(LoadRequest request) {
        super(request);
    }
}
