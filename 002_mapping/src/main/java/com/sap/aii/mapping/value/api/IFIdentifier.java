package com.sap.aii.mapping.value.api;

/**
 * This interface represents an Identifier used for value
 * mapping.
 * 
 */
public interface IFIdentifier {

	/**
	 * Context, agency and scheme together name one side of a value mapping.
	 */
	public String getContext();

	public String getAgency();

	public String getScheme();
}
