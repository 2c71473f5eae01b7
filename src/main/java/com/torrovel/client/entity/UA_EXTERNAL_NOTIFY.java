/*
 * Plain data holder for a notify message: a message code, three reserve strings and a recipient
 * list.
 */
package com.torrovel.client.entity;

public class UA_EXTERNAL_NOTIFY
{
	public String msgcode;			// 메시지코드
	public String reserve1;			// ..당분간 사용하지 않음..
	public String reserve2;     
	public String reserve3;  
	public String recvusers;		// 수신인원 -> "대상구분,수신대상"...대상구분(1:사용자,2:소속,3:그룹,4:온라인)
	
	public UA_EXTERNAL_NOTIFY()
	{
		// Every field starts as null, not an empty string as in UA_EXTMSG_RECV.
		msgcode = null;
		reserve1 = null; reserve2 = null; reserve3 = null;
		recvusers = null;
	}
}
