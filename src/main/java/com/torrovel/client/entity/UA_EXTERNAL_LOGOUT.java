package com.torrovel.client.entity;

/**
 * Logout request holder. Both fields start null, so callers must assign userid before use.
 */
public class UA_EXTERNAL_LOGOUT
{
	public String userid;     				// 사용자 아이디
	public String domain;      				// 도메인(사용 하지 말것)
	
	public UA_EXTERNAL_LOGOUT()
	{
		userid = null; domain = null;
	}
}
