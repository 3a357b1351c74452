package com.sap.aii.mapping.value.api;

/**
 * This exception is thrown when a value mapping fails.
 * 
 */
public class ValueMappingException extends Exception {
}
