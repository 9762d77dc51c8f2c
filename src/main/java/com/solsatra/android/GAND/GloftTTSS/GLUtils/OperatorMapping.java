/*
 * One operator name and its mnc, as text, for each operator element under a profile entry; either
 * is null when its attribute is missing.
 */
package com.solsatra.android.GAND.GloftTTSS.GLUtils;

public final class OperatorMapping
{
	private String operatorName;
	private String mnc;

	public OperatorMapping(String operatorName, String mnc)
	{
		this.operatorName = operatorName;
		this.mnc = mnc;
	}

	public final String getOperatorName()
	{
		return this.operatorName;
	}

	public final String getMnc()
	{
		return this.mnc;
	}
}
