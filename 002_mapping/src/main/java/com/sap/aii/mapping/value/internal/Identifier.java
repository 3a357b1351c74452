package com.sap.aii.mapping.value.internal;

import com.sap.aii.mapping.value.api.IFIdentifier;

/**
 * This is an implementation. It represents an Identifier used for value
 * mapping.
 * 
 */

final class Identifier implements IFIdentifier {

	/**
	 * All fields are final, so an Identifier never changes after construction; null parts are kept
	 * as given.
	 */
	private final String context;
	private final String agency;
	private final String scheme;

	Identifier(String context, String agency, String scheme) {
		this.context = context;
		this.agency = agency;
		this.scheme = scheme;
	}

	public String getContext() {
		return context;
	}

	public String getAgency() {
		return agency;
	}

	public String getScheme() {
		return scheme;
	}

}
