/*
 * Holds the int codes that CarrierUtil.getOperatorType returns; an instance also keeps the
 * CarrierUtil passed to its constructor.
 */
package com.alreren.gamehall.util;

public class OperatorType {

	public static final int UNKNOWN = 0;
	public static final int MOBILE = 1;
	public static final int UNICOM = 2;
	public static final int TELECOM = 3;
	
    final CarrierUtil carrierInfo;


    public OperatorType(CarrierUtil carrierInfo) {
        this.carrierInfo = carrierInfo;
    }
}
