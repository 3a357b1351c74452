package com.sap.aii.mapping.value.api;

import com.sap.aii.mapping.value.internal.InternalXIVMService;

/**
 * This is a factory to construct instances for supporting value mapping from value mapping requests and XIVMService.
 *
 */
public final class XIVMFactory {
	/**
	 * Default context for the two-argument newIdentifier and the five-argument
	 * XIVMService.executeMapping.
	 */
	public static final String XI_CONTEXT = "http://sap.com/xi/XI";
	public static final String SOLUTION_MANAGER_CONTEXT = "http://sap.com/xi/SolutionManager";

	/**
	 * This static method is used to create the Identifier for the XIVMRequest
	 * 
	 * @return a new IFIdentifier object
	 */
	public static IFIdentifier newIdentifier(String context, String agency, String scheme) {
		// Creation goes through the currently registered service, so a registered implementation
		// decides the concrete types returned.
		return InternalXIVMService.getService().newIdentifier(context, agency, scheme);
	}

	/**
	 * This static method creates an Identifier in the XI context
	 * 
	 * @return a new IFIdentifier object
	 */
	public static IFIdentifier newIdentifier(String agency, String scheme) {
		// Same as the three-argument form with XI_CONTEXT as the context.
		return InternalXIVMService.getService().newIdentifier(XI_CONTEXT, agency, scheme);
	}

	/**
	 * This static method is used to create a valuemapping request
	 * 
	 * @return a new request to value mapping
	 */
	public static IFRequest newRequest(IFIdentifier sourceIdentifier, IFIdentifier targetIdentifier, String sourceValue) {
		return InternalXIVMService.getService().newRequest(sourceIdentifier, targetIdentifier, sourceValue);
	}
}
