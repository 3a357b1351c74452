/*
 * Holds one replaceable service instance that XIVMFactory and XIVMService delegate to through
 * getService, and supplies default behavior. The mapping calls here look nothing up: they build a
 * descriptive string from their inputs, or wrap a request in a Response. A subclass passed to
 * registerImplementation replaces every later call's behavior.
 */
package com.sap.aii.mapping.value.internal;

import com.sap.aii.mapping.value.api.IFIdentifier;
import com.sap.aii.mapping.value.api.IFRequest;
import com.sap.aii.mapping.value.api.IFResponse;
import com.sap.aii.mapping.value.api.ValueMappingException;

/**
 * This is an implementation. It is a facade for method invocations for supporting value mapping from
 * inbound ports or graphical mappings
 * 
 */
public class InternalXIVMService {

	/**
	 * Starts with this default so getService never returns null before any registration.
	 */
	private static InternalXIVMService instance = new InternalXIVMService();

	/**
	 * Protected so only subclasses can be created and registered as replacements.
	 */
	protected InternalXIVMService() {
	}

	public String executeMapping(IFIdentifier sourceIdentifier, IFIdentifier targetIdentifier, String sourceValue)
			throws ValueMappingException 
	{
		// Builds text from the inputs; for example, source (c1, a1, s1), value v and target (c2,
		// a2, s2) give "Mapped value of Source: c1 s1 a1 v Target: c2 a2 s2". A null identifier
		// throws NullPointerException.
		return new StringBuffer().append("Mapped value of ").append("Source: ").append(sourceIdentifier.getContext()).append(" ").append(sourceIdentifier.getScheme())
				.append(" ").append(sourceIdentifier.getAgency()).append(" ").append(sourceValue).append(" ")
				.append("Target: ").append(targetIdentifier.getContext()).append(" ")
				.append(targetIdentifier.getAgency()).append(" ").append(targetIdentifier.getScheme())
				.toString();

	}

	public IFResponse executeMapping(IFRequest request) throws ValueMappingException {
		return new Response(request);
	}

	/**
	 * Returns one response per request, in input order, with the array sized to the input; a null
	 * array throws NullPointerException.
	 */
	public IFResponse[] executeMapping(IFRequest[] requests) throws ValueMappingException {
		IFResponse[] responses = new IFResponse[requests.length];		
			int index = 0;
			for (IFRequest req : requests) {
				// execute mapping for one request
				responses[index] = executeMapping(req);
				index++;
			}
		return responses;
	}

	
	public String executeMapping(String sourceContext, String sourceAgency, String sourceScheme, String sourceValue, 
			String targetContext,String targetAgency, String targetScheme) {
		// Same text as the identifier-based method, built from the plain strings.
		return new StringBuffer().append("Mapped value of ").append("Source: ").append(sourceContext).append(" ").append(sourceScheme)
				.append(" ").append(sourceAgency).append(" ").append(sourceValue).append(" ")
				.append("Target: ").append(targetContext).append(" ")
				.append(targetAgency).append(" ").append(targetScheme)
				.toString();
		
	}

	public static void registerImplementation(InternalXIVMService service) {
		// A null service is ignored, keeping the current instance.
		if (service != null) {
			instance = service;
		}
	}

	public static InternalXIVMService getService() {
		return instance;
	}

	public IFIdentifier newIdentifier(String context, String agency, String scheme) {
		return new Identifier(context, agency, scheme);
	}

	public IFRequest newRequest(IFIdentifier sourceIdentifier, IFIdentifier targetIdentifier, String sourceValue) {
		return new Request(sourceIdentifier, targetIdentifier, sourceValue);
	}

}
