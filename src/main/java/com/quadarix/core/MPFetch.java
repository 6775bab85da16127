package com.quadarix.core;

/** A value that is loaded when it is first asked for, such as a model's 2D image. */
public interface MPFetch<T> {
    T get();
}
