/*
 * Generic one-method interface, so a lambda can take the value.
 */
package com.zennedor.library.callback;

/**
 * A single result handed back to the caller.
 */
public interface OnCallback<T> {
    void callback(T t);
}
