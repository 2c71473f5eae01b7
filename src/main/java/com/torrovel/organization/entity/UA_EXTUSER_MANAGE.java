package com.torrovel.organization.entity;

/**
 * One user record for insert, update or delete; every field starts as an empty string rather than
 * null.
 */
public class UA_EXTUSER_MANAGE {
	// 사용자 처리구분
	// I:입력, U:수정, D:삭제
	public String userFunc = "";
	// 사용자ID
	public String userid = "";
	// 사용자패스워드
	public String userpass = "";
	// 사용자명
	public String username = "";
	// 사용자구분
	public String usertype = "";
	// 사용자주민번호
	public String rnsNumber = "";
	// 사용자소속조직코드
	public String orgCode = "";
	// 사용자회사전화번호
	public String corpTelno = "";
	// 사용자집전화번호
	public String homeTelNo = "";
	// 사용자핸드폰번호
	public String mobileTelNo = "";
	// 팀명
	public String TeamName = "";
}
