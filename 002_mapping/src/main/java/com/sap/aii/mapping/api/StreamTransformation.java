package com.sap.aii.mapping.api;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * This interface is implemented by a Java mapping; the mapping runtime calls
 * setParameter, then execute.
 * 
 */
public interface StreamTransformation {

	/**
	 * Hands the runtime parameters to the mapping.
	 */
	public void setParameter(Map parameters);

	/**
	 * Reads the source message from in and writes the target message to out.
	 */
	public void execute(InputStream in, OutputStream out) throws StreamTransformationException;
}
