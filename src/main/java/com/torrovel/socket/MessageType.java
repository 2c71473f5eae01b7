/*
 * Integer action codes for messenger packets: external notify, message, organization, user and
 * logout codes fall in the 300s, and logon codes start at 1000.
 */
package com.torrovel.socket;

public class MessageType {
	
	// 메신저 Action Code
	public static final int UA_EXTERNAL_NOTIFY = 300;
	/**
	 * The codes come in pairs one apart, a request followed by its relay, result or response, such
	 * as 312 and 313.
	 */
	public static final int UA_EXTNOTI_RELAY = 301;
	public static final int UA_EXTMSG_RECV = 310;
	public static final int UA_EXTMSG_RELAY = 311;
	public static final int UA_EXTORG_MANAGE = 312;
	public static final int UA_EXTORG_RESULT = 313;
	public static final int UA_EXTUSER_MANAGE = 314;
	public static final int UA_EXTUSER_RESULT = 315;
	public static final int UA_EXTERNAL_LOGOUT = 330;
	public static final int UA_EXTLOGOUT_RELAY = 331;
	
	// 메신저 패킷 사용 정의
	public static final int UA_LOGON_REQ = 1000;
	public static final int UA_LOGON_RESP = 1001;
}
