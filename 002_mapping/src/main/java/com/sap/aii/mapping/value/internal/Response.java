/*
 * Answers a request with a fixed result: one target value, one group holding it, and identifiers
 * and source value read from the wrapped request.
 */
package com.sap.aii.mapping.value.internal;

import com.sap.aii.mapping.value.api.IFIdentifier;
import com.sap.aii.mapping.value.api.IFRequest;
import com.sap.aii.mapping.value.api.IFResponse;

/**
 * Dummy implementation of value mapping response
 * 
 */
final class Response implements IFResponse {
	private final IFRequest request;

	public Response(IFRequest request) {
		this.request = request;
	}

	/**
	 * For source value "42" this gives "mapped value of 42"; a null request throws
	 * NullPointerException here.
	 */
	public String getSingleTargetValue() {
		return new StringBuffer().append("mapped value of ").append(
				request.getSourceValue()).toString();
	}

	public String[] getTargetValues() {
		return new String[] { getSingleTargetValue() };
	}

	public int countTargetValues() {
		return 1;
	}

	public boolean hasTargetValues() {
		return true;
	}

	public IFIdentifier getSourceIdentifier() {
		return request.getSourceIdentifier();
	}

	public IFIdentifier getTargetIdentifier() {
		return request.getTargetIdentifier();
	}

	public String getSourceValue() {
		return request.getSourceValue();
	}

	public int countGroups() {
		return 1;
	}

	/**
	 * Builds new arrays on each call, so callers may change them freely.
	 */
	public String[][] getGroupedTargetValues() {
		return new String[][] { getTargetValues() };
	}
}
