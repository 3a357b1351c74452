package com.sap.aii.mapping.value.api;

/**
 * This interface is used to transport results of value mapping
 * requests.
 * 
 */
public interface IFResponse {

	public String getSingleTargetValue();

	public String[] getTargetValues();

	public int countTargetValues();

	public boolean hasTargetValues();

	public IFIdentifier getSourceIdentifier();

	public IFIdentifier getTargetIdentifier();

	public String getSourceValue();

	/**
	 * Each inner array is one group of target values; countGroups gives their number.
	 */
	public String[][] getGroupedTargetValues();

	public int countGroups();
}
