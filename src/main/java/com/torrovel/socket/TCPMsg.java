package com.torrovel.socket;

/**
 * Every field starts as an empty string rather than null.
 */
public class TCPMsg {
	// 쪽지 구분 (0:보통쪽지, 1:중요쪽지)
	public String sType = "";

	// 송신자ID
	public String sSendID = "";

	// 수신자ID (1:ID1,ID2,ID3 ...)
	// (2:Gr:GroupID1, ...)
	public String sRecvs = "";

	// 쪽지 제목
	public String sTitle = "";

	// 쪽지 내용
	public String sContents = "";
}
