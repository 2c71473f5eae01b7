package com.torrovel.organization.entity;

/**
 * Fields start as empty strings rather than null.
 */
public class UA_EXTORG_MANAGE {
	// 조직 처리구분
	// I:입력, U:수정, D:삭제
	public String orgFunc = "";
	// 조직코드
	public String orgCode = "";
	// 상위조직코드
	public String prntCode = "";
	// 조직명
	public String orgName = "";
	// 조직순서
	public String sortNo = "";
}
