/*
 * Exercises the XIVMService value-mapping facade with identifiers and requests built by
 * XIVMFactory. It checks the strings the default implementation returns for single values, for
 * request objects and for arrays of requests. The last test swaps the implementation behind the
 * facade through InternalXIVMService.registerImplementation and puts the saved one back in a
 * finally block, so later tests keep seeing the default answers.
 */
package com.sap.aii.mapping.value.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.sap.aii.mapping.value.internal.InternalXIVMService;

/**
 * Value mapping through the facade, as a mapping calls it.
 */
public class XIVMServiceTest {

	@Test
	public void mapsBetweenTwoIdentifiers() throws ValueMappingException {
		IFIdentifier source = XIVMFactory.newIdentifier("ctx", "agencyA", "schemeA");
		IFIdentifier target = XIVMFactory.newIdentifier("agencyB", "schemeB");

		// Each side reads context, scheme, agency, with the source value after the source side, so
		// scheme comes before agency even though newIdentifier takes agency first.
		assertEquals("Mapped value of Source: ctx schemeA agencyA 42 Target: http://sap.com/xi/XI agencyB schemeB",
				XIVMService.executeMapping(source, target, "42"));
	}

	@Test
	public void answersARequest() throws ValueMappingException {
		IFIdentifier source = XIVMFactory.newIdentifier("agencyA", "schemeA");
		IFIdentifier target = XIVMFactory.newIdentifier("agencyB", "schemeB");

		IFResponse response = XIVMService.executeMapping(XIVMFactory.newRequest(source, target, "42"));

		// The request form answers with one group holding one value, worded differently from the
		// string form above.
		assertEquals("mapped value of 42", response.getSingleTargetValue());
		assertArrayEquals(new String[] { "mapped value of 42" }, response.getTargetValues());
		assertEquals(1, response.countTargetValues());
		assertTrue(response.hasTargetValues());
		assertEquals(1, response.countGroups());
		assertArrayEquals(new String[][] { { "mapped value of 42" } }, response.getGroupedTargetValues());
		// The response returns the same identifier instances that were put into the request.
		assertSame(source, response.getSourceIdentifier());
		assertSame(target, response.getTargetIdentifier());
		assertEquals("42", response.getSourceValue());
	}

	@Test
	public void answersManyRequestsInOrder() throws ValueMappingException {
		IFIdentifier source = XIVMFactory.newIdentifier("agencyA", "schemeA");
		IFIdentifier target = XIVMFactory.newIdentifier("agencyB", "schemeB");
		IFRequest[] requests = { XIVMFactory.newRequest(source, target, "1"), XIVMFactory.newRequest(source, target, "2") };

		IFResponse[] responses = XIVMService.executeMapping(requests);

		assertEquals(2, responses.length);
		assertEquals("mapped value of 1", responses[0].getSingleTargetValue());
		assertEquals("mapped value of 2", responses[1].getSingleTargetValue());
		// An empty request array yields an empty response array, not an error.
		assertEquals(0, XIVMService.executeMapping(new IFRequest[0]).length);
	}

	@Test
	public void fiveArgumentFormUsesTheXIContext() {
		// The short form omits both contexts and must match the long form when XI_CONTEXT is given
		// on each side.
		assertEquals(XIVMService.executeMapping(XIVMFactory.XI_CONTEXT, "agencyA", "schemeA", "42", XIVMFactory.XI_CONTEXT,
				"agencyB", "schemeB"), XIVMService.executeMapping("agencyA", "schemeA", "42", "agencyB", "schemeB"));
	}

	@Test
	public void registeredImplementationServesTheFacade() throws ValueMappingException {
		// Kept so the finally block can restore it; otherwise the replacement would carry over
		// into other tests.
		InternalXIVMService original = InternalXIVMService.getService();
		try {
			InternalXIVMService.registerImplementation(new InternalXIVMService() {
				@Override
				public String executeMapping(String sourceContext, String sourceAgency, String sourceScheme,
						String sourceValue, String targetContext, String targetAgency, String targetScheme) {
					return "replaced " + sourceValue;
				}

				@Override
				public IFResponse executeMapping(IFRequest request) throws ValueMappingException {
					return null;
				}
			});
			// Registering null after a real implementation must leave that implementation in
			// place, as the next assertion expects.
			InternalXIVMService.registerImplementation(null);

			assertEquals("replaced 42", XIVMService.executeMapping("agencyA", "schemeA", "42", "agencyB", "schemeB"));
			IFIdentifier source = XIVMFactory.newIdentifier("agencyA", "schemeA");
			// The request form reaches the override, and the facade passes its null back
			// unchanged.
			assertNull(XIVMService.executeMapping(XIVMFactory.newRequest(source, source, "42")));
		} finally {
			InternalXIVMService.registerImplementation(original);
		}
	}
}
