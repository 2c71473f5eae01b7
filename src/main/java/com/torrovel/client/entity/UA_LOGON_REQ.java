package com.torrovel.client.entity;

public class UA_LOGON_REQ
{
	public String userid;
	public String password;  // <<-- Normal 로그온에서는 Blank..
	public String clientIp;
	public String clientPort;
	public String massType;   // 메신저종류: S(S-CHAT), M(Manager), P(Portal)
	public String userType;   // 모바일 접속시 사용하는 필드로서 'N'은 라이트급, 'B'는 기업용이다...S-Chat 에서는 Blank..
	public String is_sso; // 1: sso, 0:normal
	public String token;  // is_sso==1인 경우, 해당값에 토큰값을 넣어야 함.
	
	/**
	 * All fields start null. Per the field notes, token must be filled only when is_sso is "1".
	 */
	public	UA_LOGON_REQ() {
		userid = null; 		password = null;  	clientIp = null;  	clientPort = null;  
		massType = null;    userType = null;	is_sso = null;  token = null; 
	}
}
