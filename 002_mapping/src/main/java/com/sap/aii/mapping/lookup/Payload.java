package com.sap.aii.mapping.lookup;

/**
 * This class represents the payload of a lookup.
 * 
 */
public abstract class Payload {
}
