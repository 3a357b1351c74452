package com.sap.aii.mapping.lookup;

import java.io.InputStream;

/**
 * This class represents a payload in XML format.
 * 
 */
public final class XmlPayload extends Payload {

	/**
	 * The stream with the XML content
	 */
	private final InputStream stream;

	/**
	 * Creates an instance of XmlPayload.
	 * 
	 * @param aStream
	 *            The InputStream with the XML bytes
	 * 
	 * @throws NullPointerException
	 *             When a null stream is passed.
	 */
	XmlPayload(InputStream aStream) {
		// A null stream is rejected here, so getContent never returns null.
		if (aStream == null) {
			throw new NullPointerException("Parameter aStream is null.");
		}
		stream = aStream;
	}

	/**
	 * With this method you can access the Xml content.
	 * 
	 * @return Xml content
	 */
	public InputStream getContent() {
		// The same stream is returned on every call, so bytes read by one caller are gone for the
		// next.
		return stream;
	}

}
