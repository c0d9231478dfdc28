/*
 * Single-method listener for asynchronous results, which may be null.
 */
package com.lt.plugin;

public interface Callback<T> {
    void onResult(T value);
}
