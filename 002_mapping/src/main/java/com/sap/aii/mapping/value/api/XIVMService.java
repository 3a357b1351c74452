package com.sap.aii.mapping.value.api;

import com.sap.aii.mapping.value.internal.InternalXIVMService;

/**
 * This is a facade for method invocations for supporting value mapping from
 * inbound ports or graphical mappings
 * 
 */
public final class XIVMService {

	/**
	 * Every overload looks up the current service on each call, so a later registerImplementation
	 * takes effect at once.
	 */
	public static String executeMapping(IFIdentifier sourceIdentifier, IFIdentifier targetIdentifier, String sourceValue)
			throws ValueMappingException {
		return InternalXIVMService.getService().executeMapping(sourceIdentifier, targetIdentifier, sourceValue);
	}

	public static IFResponse executeMapping(IFRequest request) throws ValueMappingException {
		return InternalXIVMService.getService().executeMapping(request);
	}

	
	/**
	 * Unlike the identifier-based overloads, this one declares no ValueMappingException.
	 */
	public static String executeMapping(String sourceContext, String sourceAgency, String sourceScheme, String sourceValue, 
			String targetContext,String targetAgency, String targetScheme) {
		return InternalXIVMService.getService().executeMapping(sourceContext, sourceAgency, sourceScheme, sourceValue,
				targetContext, targetAgency, targetScheme);
		
	}
	
	/**
	 * Maps a value with source and target both in the XI context.
	 */
	
	public static String executeMapping(String sourceAgency, String sourceScheme, String sourceValue,
			String targetAgency, String targetScheme) {
	
		// Both sides use XI_CONTEXT; only agencies, schemes and the value vary.
		return	executeMapping(XIVMFactory.XI_CONTEXT, sourceAgency, sourceScheme, sourceValue,
					XIVMFactory.XI_CONTEXT, targetAgency, targetScheme);
		
}
	
	/**
	 * One response per request, in the same order as the input array.
	 */
	public static IFResponse[] executeMapping(IFRequest[] requests) throws ValueMappingException {
		return InternalXIVMService.getService().executeMapping(requests);
	}
}
