package com.sap.aii.mapping.value.api;

/**
 * This interface is used to transport value mapping
 * requests.
 * 
 */
public interface IFRequest {

	/**
	 * The two identifiers select the mapping; the source value is what gets mapped.
	 */
	public IFIdentifier getSourceIdentifier();

	public IFIdentifier getTargetIdentifier();

	public String getSourceValue();
}
