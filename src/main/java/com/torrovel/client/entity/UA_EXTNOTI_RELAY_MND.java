package com.torrovel.client.entity;

public class UA_EXTNOTI_RELAY_MND
{
	public String MSG_TYPE;  		// 메시지 타입('EXT')
	public String MSG_TYPENAME;   	// 메시지 타입명(업무명)
	public String MSG_TITLE;   		// 메시지 제목
	public String SEND_ID;   		// 발신 사용자ID
	public String SENDER_NAME;   		// 발신 사용자명
	public String SENDER_DEPTNAME;   	// 발신 부서명
	public String SENDER_CMPNAME;   	// 발신 기관명
	public String SENDER_EMAIL;   	// 발신자 메일
	public String SENDER_APPRID;   	// 발신 결재자(위로보고)ID
	public String RECIPIENT_NAME;   	// 수신자명
	public String RECEV_ID;   		// 수신자ID
	public String INDT;   			// 메시지 등록시각(YYYYMMDDHH24miss)
	public String MSG_CONTENT;   	// 메시지 내용
	public String MSG_FILENM;   		// 전자결재 시스템 연동시 사용할 파일명
	
	/**
	 * MSG_TYPE starts as "EXT", matching its field note. Every other field starts as an empty
	 * string, so anything left unset stays blank rather than null.
	 */
	public UA_EXTNOTI_RELAY_MND()
	{
		MSG_TYPE = "EXT";
		MSG_TYPENAME = "";
		MSG_TITLE = "";
		SEND_ID = "";
		SENDER_NAME = "";
		SENDER_DEPTNAME = "";
		SENDER_CMPNAME = "";
		SENDER_EMAIL = "";
		SENDER_APPRID = "";
		RECIPIENT_NAME = "";
		RECEV_ID = "";
		INDT = "";
		MSG_CONTENT = "";
		MSG_FILENM = "";
	}
}
