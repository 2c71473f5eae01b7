package com.torrovel.client.entity;

/**
 * Adds reserve4 to reserve6 to the UA_EXTERNAL_NOTIFY field set. Every field starts null, so each
 * one must be assigned before use.
 */
public class UA_EXTERNAL_NOTIFY_EX
{
	public String msgcode;			// 메시지코드
	public String reserve1;			// 추가1. ("CERTID|SENDERID|MSGTIME" 형식의 스트링)
	public String reserve2;			//  .. reserve1~3 : 인증을 사용하지 않을 경우 빈칸으로 처리함...
	public String reserve3;
	public String reserve4;  	
	public String reserve5;     // 발신자 AD 아이디
	public String reserve6;  	
	public String recvusers;		// 수신인원 -> "대상구분,수신대상"...대상구분(1:사용자,2:소속,3:그룹,4:온라인)
	
	public UA_EXTERNAL_NOTIFY_EX()
	{
		msgcode = null;
		reserve1 = null;
		reserve2 = null;
		reserve3 = null;
		reserve4 = null;
		reserve5 = null;
		reserve6 = null;
		recvusers = null;
	}
}
