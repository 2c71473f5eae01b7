package com.torrovel.client.entity;

public class UA_EXTMSG_RECV
{	
	public String msgcode;			// 메시지코드
	public String reserve1;			// ..당분간 사용하지 않음..
	public String reserve2;     	// ..당분간 사용하지 않음..
	public String reserve3;     	// ..당분간 사용하지 않음..
	public String reserve4;  		// ..당분간 사용하지 않음..
	public String reserve5;  		// ..당분간 사용하지 않음..
	public String reserve6;  		// ..당분간 사용하지 않음..
	public String recvusers;		// 수신인원 -> "대상구분,수신대상"...대상구분(1:사용자,2:소속,3:그룹,4:온라인)
	
	/**
	 * Fields start as empty strings rather than null, so String methods can be called on them
	 * until a caller overwrites them with null.
	 */
	public UA_EXTMSG_RECV()
	{
		msgcode = "";
		reserve1 = ""; reserve2 = ""; reserve3 = "";
		reserve4 = ""; reserve5 = ""; reserve6 = "";
		recvusers = "";
	}	
}
