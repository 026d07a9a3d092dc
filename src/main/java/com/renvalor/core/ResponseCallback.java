/*
 * Receives a request's outcome: a parsed result on success, or an error message.
 */
package com.renvalor.core;

public interface ResponseCallback<T> {
    void onSuccess(T result);
    void onFailure(String error);
}
