/*
 * Carries a source identifier, a target identifier and a source value from construction to the
 * getters unchanged, with no checks. InternalXIVMService.newRequest creates it and Response reads
 * it back.
 */
package com.sap.aii.mapping.value.internal;

import com.sap.aii.mapping.value.api.IFIdentifier;
import com.sap.aii.mapping.value.api.IFRequest;

/**
 * This is an implementation. It is used to transport value mapping
 * requests.
 * 
 */
final class Request implements IFRequest {
	
	private IFIdentifier source;
	private IFIdentifier target;
	private String sourceValue;
	
	Request(IFIdentifier source, IFIdentifier target, String sourceValue) {
		this.source = source;
		this.target = target;
		this.sourceValue = sourceValue;
	}
	
	public IFIdentifier getSourceIdentifier() {
		return source;
	}


	public IFIdentifier getTargetIdentifier() {
		return target;
	}


	public String getSourceValue() {
		return sourceValue;
	}
}
