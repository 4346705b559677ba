/*
 * A server error message; UnknownApiError marks an error body that could not be read as one.
 */
package com.wz66.app.wzjcy.model;

public class ApiError {

	public String message;

	public static class UnknownApiError extends ApiError {
	}
}
