package com.sap.aii.mapping.api;

/**
 * This exception is thrown by a Java mapping that cannot map a message.
 * 
 */
public class StreamTransformationException extends Exception {
}
