/*
 * Records one request's outcome for a test: onSuccess or onFailure stores the result and sets
 * done, and await() pumps the main looper until done is set.
 */
package com.renvalor.nc;

import com.renvalor.core.ResponseCallback;

/** Keeps what a request layer call hands its ResponseCallback. */
public class Answer<T> implements ResponseCallback<T> {
	public T value;
	public String failure;
	public boolean done;

	@Override
	public void onSuccess(T data) {
		value = data;
		done = true;
	}

	@Override
	public void onFailure(String message) {
		failure = message;
		done = true;
	}

	public T await() {
		TestBackend.await(() -> done);
		return value;
	}
}
