package com.sap.aii.mapping.api;

/**
 * This exception is thrown by a Java mapping that cannot map a message.
 * 
 */
public class StreamTransformationException extends Exception {

	/**
	 * Creates the exception for a message that could not be mapped.
	 * 
	 * @param message what went wrong
	 * @param cause the failure that stopped the mapping
	 */
	public StreamTransformationException(String message, Throwable cause) {
		// Keeps the cause so the original failure stays reachable through getCause.
		super(message, cause);
	}
}
