/*
 * Unchecked AssertionError subtype thrown by RestApi.call for unsupported HTTP methods.
 */
package com.garvetra.app_user.http;

public class RestApiException extends AssertionError {
	private static final long serialVersionUID = 2632591212433634947L;

	public RestApiException(String detailMessage) {
		super(detailMessage);
	}
}
