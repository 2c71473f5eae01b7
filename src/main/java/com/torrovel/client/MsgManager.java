/*
 * Sends one-way notification, logout and logon messages over TCP to one fixed server address,
 * opening a new socket client for each call. Each public send method takes the same path: it
 * resets the stored error state, fills a request entity, and copies the entity's fields in a set
 * order into a SmartStringArray. It then frames that array with TCPMsgBuilder under a MessageType
 * code, hands the bytes to the socket client and calls SendMsg. The result comes back as a
 * boolean, while the error number and message stay in instance fields that every call overwrites,
 * so getErrorNo and getLastMsg must be read after a call and before the next one on the same
 * instance. Recipient lists arrive as comma-separated ids and are rejoined with a
 * control-character separator, and several methods pack extra sub-fields into one reserve field
 * joined by newlines.
 */
package com.torrovel.client;

import com.torrovel.client.entity.UA_EXTERNAL_LOGOUT;
import com.torrovel.client.entity.UA_EXTERNAL_NOTIFY;
import com.torrovel.client.entity.UA_EXTMSG_RECV;
import com.torrovel.client.entity.UA_EXTNOTI_RELAY_MND;
import com.torrovel.client.entity.UA_LOGON_REQ;
import com.torrovel.jdf.util.Utility;
import com.torrovel.socket.KebiimClient;
import com.torrovel.socket.MessageType;
import com.torrovel.socket.TCPMsgBuilder;
import com.torrovel.util.DateTime;
import com.torrovel.util.SmartStringArray;
import com.torrovel.util.StringUtil;

/**
 * Keeps no socket between calls; the address given to the constructor is reused to open a new
 * client for every message.
 */
public class MsgManager {

	/**
	 * Host and port are passed unchanged to every socket client and nothing here checks them, so a
	 * bad address only shows up as a failed send.
	 */
	private String srvip = null;
	private int srvport = 0;
	
	/**
	 * -1 means failure or no result yet, and 1 means the last send reached its success branch;
	 * err_msg holds either the socket's message or a stack trace.
	 */
	private int err_no = -1;
	private String err_msg = "";

	/**
	 * Joins recipient ids in the recvusers field; the cast to char in the loops turns this byte
	 * into the character with code 4, which differs from the newline SEP that joins sub-fields
	 * inside one reserve field.
	 */
	private static final byte COL_SEP = '\004';
	
	// 공통 상수선언
	protected final char SEP = '\n';
	
	/**
	 * Only stores the address; no connection is attempted until a send method runs.
	 */
	public MsgManager(String ip , int port){
		this.srvip = ip;
		this.srvport = port;
	}
	
	/**
	 * Called first in every send method, so a stale result from an earlier call is never reported
	 * for the current one.
	 */
	private void initErrMsg() {
        err_no = -1;
        err_msg = "";
    }

    private void setErrorMsg(int no, String msg) {
        err_no = no;
        err_msg = msg;
    }
    
    /**
     * Returns 1 only when the most recent send succeeded; it returns -1 after a failure or an
     * exception and before any send.
     */
    public int getErrorNo(){
    	return this.err_no ;
    }
    
    public String getLastMsg(){
    	return this.err_msg ;
    }

	/**
	 * Uses element 0 of the array from StringUtil.getUserIdDomain as the domain and element 1 as
	 * the id. If that array has fewer than two entries, the index throws inside the try and the
	 * method returns false with the stack trace stored.
	 */
	public boolean SendLogoutNotify(String userid){
		initErrMsg();
		String tempMsg = "";
		
		try {
			
			UA_EXTERNAL_LOGOUT request = new UA_EXTERNAL_LOGOUT() ;
			
			String [] users = StringUtil.getUserIdDomain(userid);
			
			request.userid = users[1]; //사용자ID
			request.domain = users[0]; //도메인
			
			// The order of the add calls fixes the field order given to TCPMsgBuilder: id first,
			// then domain.
			SmartStringArray strArray = new SmartStringArray(2);
			strArray.add(request.userid);
			strArray.add(request.domain);
			
			// The MessageType constant is cast to short to serve as the message type code for the
			// framed bytes.
			byte[] bytemsg = TCPMsgBuilder.getFormatedMsg((short)MessageType.UA_EXTERNAL_LOGOUT, strArray.toArray());

			// 2. Client socket
			KebiimClient socket = new KebiimClient(
					srvip, srvport);
			socket.setData(bytemsg);

			// 3. return
			if (!socket.SendMsg()) {
				// On a failed send only the socket's own message is kept, without the method tag
				// that the success branch adds.
				tempMsg = socket.getLastMsg();
				setErrorMsg(-1, tempMsg);
				return false;
			}

			
			// The success text is the socket's message plus a tag with the original, unsplit
			// userid; it is printed to stdout and stored as err_msg.
			tempMsg = socket.getLastMsg() + "\r\n[SendLogoutNotify] [" + userid + "]";
			System.out.println(tempMsg);
			setErrorMsg(1, tempMsg);
			
			return true;
			
		}catch (Exception e) {
			// Any exception from splitting, framing or sending ends here, so callers never see an
			// exception, only false and the trace in getLastMsg.
			tempMsg = "[SendLogoutNotify]" + Utility.getStackTrace(e);
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			
			return false;
		}
	}
	
	/**
	 * Builds a UA_EXTERNAL_NOTIFY message with five fields: the code, three reserve values and the
	 * filtered recipient list.
	 */
	public boolean SendExternalNotify(String code ,  String recvid , String reserve1 , String reserve2 ,String reserve3 ){
		initErrMsg();
		String tempMsg = "";
		
		try {
			
			UA_EXTERNAL_NOTIFY request = new UA_EXTERNAL_NOTIFY() ;
			
			request.msgcode = code; //메시지코드
			request.reserve1 = reserve1; //예약필드1(SEP구분)
			request.reserve2 = reserve2; //예약필드2(SEP구분)
			request.reserve3 = reserve3; //예약필드3(SEP구분)
			
			// Recipients arrive as one comma-separated string and are split into tokens on ','.
			String [] users = StringUtil.getTokens(recvid , (byte)',');
			
			StringBuffer userbuf = new StringBuffer();
			
			for(int iLoop = 0 ; iLoop < users.length ;iLoop++){
				
				// Only tokens longer than three characters are kept, so short or empty entries are
				// dropped without any error; for example "ab,user1,user22" keeps user1 and user22.
				if( users[iLoop].length() > 3){
					userbuf.append(users[iLoop]).append((char) COL_SEP);
				}
			}
			
			// Removes the single trailing separator the loop leaves; the example above yields
			// "user1", the code-4 character, then "user22". When no token passed, the field is the
			// empty string rather than a lone separator.
			String recvusrs = userbuf.length() > 0 ? userbuf.toString().substring(0, userbuf.toString().length() - 1) : "";
			
			request.recvusers = recvusrs;
			
			SmartStringArray strArray = new SmartStringArray(5);
			strArray.add(request.msgcode);
			strArray.add(request.reserve1);
			strArray.add(request.reserve2);
			strArray.add(request.reserve3);
			strArray.add(request.recvusers);
			
			byte[] bytemsg = TCPMsgBuilder.getFormatedMsg((short)MessageType.UA_EXTERNAL_NOTIFY, strArray.toArray());

			// 2. Client socket
			KebiimClient socket = new KebiimClient(
					srvip, srvport);
			socket.setData(bytemsg);

			// 3. return
			if (!socket.SendMsg()) {
				tempMsg = socket.getLastMsg();
				setErrorMsg(-1, tempMsg);
				return false;
			}

			
			// Logs the raw recvid, not the filtered list, so dropped short ids still appear in the
			// log line.
			tempMsg = socket.getLastMsg() + "\r\n[SendExternalNotify] [" + code + "][" + recvid + "]";
			System.out.println(tempMsg);
			setErrorMsg(1, tempMsg);
			
			return true;
			
		}catch (Exception e) {
			tempMsg = "[SendExternalNotify]" + Utility.getStackTrace(e);
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			
			return false;
		}
	}
	
	/**
	 * Fills a UA_EXTMSG_RECV entity but frames its six fields (code, four reserves, recipients)
	 * under the UA_EXTERNAL_NOTIFY type code, the same code SendExternalNotify uses with five
	 * fields.
	 */
	public boolean SendLotteNotify(String code ,  String recvid , String reserve1 , String reserve2 , String reserve3 , String reserve4 ){
		initErrMsg();
		String tempMsg = "";
		
		try {
			
			UA_EXTMSG_RECV request = new UA_EXTMSG_RECV() ;
			
			request.msgcode = code; //메시지코드
			request.reserve1 = reserve1; //예약필드1(SEP구분)
			request.reserve2 = reserve2; //예약필드2(SEP구분)
			request.reserve3 = reserve3; //예약필드3(SEP구분)
			request.reserve4 = reserve4; //예약필드4(SEP구분)
			
			String [] users = StringUtil.getTokens(recvid , (byte)',');
			
			StringBuffer userbuf = new StringBuffer();
			
			for(int iLoop = 0 ; iLoop < users.length ;iLoop++){
				
				if( users[iLoop].length() > 3){
					userbuf.append(users[iLoop]).append((char) COL_SEP);
				}
			}
			
			String recvusrs = userbuf.length() > 0 ? userbuf.toString().substring(0, userbuf.toString().length() - 1) : "";
			
			request.recvusers = recvusrs;
			
			SmartStringArray strArray = new SmartStringArray(6);
			strArray.add(request.msgcode);
			strArray.add(request.reserve1);
			strArray.add(request.reserve2);
			strArray.add(request.reserve3);
			strArray.add(request.reserve4);
			strArray.add(request.recvusers);
			
			byte[] bytemsg = TCPMsgBuilder.getFormatedMsg((short)MessageType.UA_EXTERNAL_NOTIFY, strArray.toArray());

			// 2. Client socket
			KebiimClient socket = new KebiimClient(
					srvip, srvport);
			socket.setData(bytemsg);

			// 3. return
			if (!socket.SendMsg()) {
				tempMsg = socket.getLastMsg();
				setErrorMsg(-1, tempMsg);
				return false;
			}

			
			tempMsg = socket.getLastMsg() + "\r\n[SendLotteNotify] [" + code + "][" + recvid + "]";
			System.out.println(tempMsg);
			setErrorMsg(1, tempMsg);
			
			return true;
			
		}catch (Exception e) {
			tempMsg = "[SendExternalNotify]" + Utility.getStackTrace(e);
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			
			return false;
		}
	}
	
	/**
	 * Puts msg, title and sendid into reserve1 to reserve3 and empty strings into the other three
	 * reserves, then sends eight fields; the overloads below place the same arguments in different
	 * slots.
	 */
	public boolean SendNotify(  String code , String sendid ,  String recvid , String title , String msg){
		initErrMsg();
		String tempMsg = "";
		
		try {
			
			UA_EXTMSG_RECV request = new UA_EXTMSG_RECV() ;
			
			request.msgcode = code; //메시지코드
			request.reserve1 = msg; //예약필드1(SEP구분)
			request.reserve2 = title; //예약필드2(SEP구분)
			request.reserve3 = sendid; //예약필드3(SEP구분)
			request.reserve4 = ""; //예약필드4(SEP구분)
			request.reserve5 = ""; //예약필드5(SEP구분)
			request.reserve6 = ""; //예약필드6(SEP구분)
			
			String [] users = StringUtil.getTokens(recvid , (byte)',');
			
			StringBuffer userbuf = new StringBuffer();
			
			for(int iLoop = 0 ; iLoop < users.length ;iLoop++){
				
				if( users[iLoop].length() > 3){
					userbuf.append(users[iLoop]).append((char) COL_SEP);
				}
			}

			// Here recvusers is assigned only when at least one id passed the filter; otherwise it
			// keeps whatever value the entity starts with.
			if (userbuf.length() > 0) {
				request.recvusers = userbuf.toString().substring(0, userbuf.length() - 1);
			}

			SmartStringArray strArray = new SmartStringArray(8);
			strArray.add(request.msgcode);
			strArray.add(request.reserve1);
			strArray.add(request.reserve2);
			strArray.add(request.reserve3);
			strArray.add(request.reserve4);
			strArray.add(request.reserve5);
			strArray.add(request.reserve6);
			strArray.add(request.recvusers);

			// Eight fields go out in the order they are added: code, reserve1 to reserve6, then
			// recipients. Every method here that frames with UA_EXTMSG_RECV sends eight fields in
			// this slot order.
			byte[] bytemsg = TCPMsgBuilder.getFormatedMsg((short)MessageType.UA_EXTMSG_RECV, strArray.toArray());

			// 2. Client socket
			KebiimClient socket = new KebiimClient(
					srvip, srvport);
			socket.setData(bytemsg);

			// 3. return
			if (!socket.SendMsg()) {
				tempMsg = socket.getLastMsg();
				setErrorMsg(-1, tempMsg);

				return false;
			}

			tempMsg = socket.getLastMsg() + "\r\n[SendNotify] [" + code + "][" + sendid + "][" + recvid + "][" + title +  "]";
			System.out.println(tempMsg);
			setErrorMsg(1, tempMsg);

			return true;
			
		}catch (Exception e) {
			
			tempMsg = "[SendNotify]" + Utility.getStackTrace(e);
			System.out.println(tempMsg);
			
			setErrorMsg(-1, tempMsg);
			
			return false;
		}
	}
	
	/**
	 * Puts title in reserve1 and url in reserve3 and leaves request.reserve2 empty; the second
	 * field actually sent is built below from msg, sendid and the send time.
	 */
	public boolean SendNotify(  String code , String sendid ,  String recvid , String title , String msg , String url){
		initErrMsg();
		String tempMsg = "";
		
		try {
			
			UA_EXTMSG_RECV request = new UA_EXTMSG_RECV() ;
			
			request.msgcode = code; //메시지코드
			request.reserve1 = title; //예약필드1(SEP구분)
			request.reserve2 = ""; //예약필드2(SEP구분)
			request.reserve3 = url; //예약필드3(SEP구분)
			request.reserve4 = ""; //예약필드4(SEP구분)
			request.reserve5 = ""; //예약필드5(SEP구분)
			request.reserve6 = ""; //예약필드6(SEP구분)
			
			String [] users = StringUtil.getTokens(recvid , (byte)',');
			
			StringBuffer userbuf = new StringBuffer();
			
			for(int iLoop = 0 ; iLoop < users.length ;iLoop++){
				
				if( users[iLoop].length() > 3){
					userbuf.append(users[iLoop]).append((char) COL_SEP);
				}
			}
			
			String recvusrs = userbuf.length() > 0 ? userbuf.toString().substring(0, userbuf.toString().length() - 1) : "";
			
			request.recvusers = recvusrs;
			
			// 쪽지의 경우 예약필드2로 내용, 보내는사람ID, 보내는 날짜가 들어간다.
				
				String YMDtime = DateTime.getFormatString("yyyy-MM-dd HH:mm:ss");
				
				// Appends msg, sendid and the current time, each followed by SEP. With msg "hi"
				// and sendid "u1" the buffer holds "hi\nu1\n", then the timestamp and a final
				// "\n". StringBuffer appends a null msg or sendid as the text "null".
				StringBuffer rsv2Buf = new StringBuffer();
				rsv2Buf.append(msg).append(SEP)
				       .append(sendid).append(SEP)
					   .append(YMDtime).append(SEP);
				
				SmartStringArray strArray = new SmartStringArray(8);
				strArray.add(request.msgcode);
				strArray.add(request.reserve1);
				// Dropping the last character removes only the final SEP and leaves three
				// newline-separated sub-fields; a newline inside msg would add more sub-fields to
				// this value.
				strArray.add(rsv2Buf.toString().substring(0, rsv2Buf.toString().length() - 1) );
				strArray.add(request.reserve3);
				strArray.add(request.reserve4);
				strArray.add(request.reserve5);
				strArray.add(request.reserve6);
				strArray.add(request.recvusers);

				byte[] bytemsg = TCPMsgBuilder.getFormatedMsg((short)MessageType.UA_EXTMSG_RECV, strArray.toArray());

				// 2. Client socket
				KebiimClient socket = new KebiimClient(
						srvip, srvport);
				socket.setData(bytemsg);

				// 3. return
				if (!socket.SendMsg()) {
					tempMsg = socket.getLastMsg();
					setErrorMsg(-1, tempMsg);

					return false;
				}

				tempMsg = socket.getLastMsg() + "\r\n[SendNotify] [" + code + "][" + sendid + "][" + recvid + "][" + title +  "]";
				System.out.println(tempMsg);
				setErrorMsg(1, tempMsg);

				return true;
			
		}catch (Exception e) {

			tempMsg = "[SendNotify]" + Utility.getStackTrace(e);
			System.out.println(tempMsg);
			
			setErrorMsg(-1, tempMsg);
			
			return false;
		}
	}
	
	/**
	 * Uses the same slot layout as the six-argument overload, but the second field carries ten
	 * sub-fields and the timestamp has no separators (yyyyMMddHHmmss, fourteen digits).
	 */
	public boolean SendNotify(  String code , String sendid ,  String recvid , String title , String msg , String url , String sendName , String sendEmail, String msgType ){
		initErrMsg();
		String tempMsg = "";
		
		try {
			
			UA_EXTMSG_RECV request = new UA_EXTMSG_RECV() ;
			
			request.msgcode = code; //메시지코드
			request.reserve1 = title; //예약필드1(SEP구분)
			request.reserve2 = ""; //예약필드2(SEP구분)
			request.reserve3 = url; //예약필드3(SEP구분)
			request.reserve4 = ""; //예약필드4(SEP구분)
			request.reserve5 = ""; //예약필드5(SEP구분)
			request.reserve6 = ""; //예약필드6(SEP구분)
			
			String [] users = StringUtil.getTokens(recvid , (byte)',');
			
			StringBuffer userbuf = new StringBuffer();
			
			for(int iLoop = 0 ; iLoop < users.length ;iLoop++){
				
				if( users[iLoop].length() > 3){
					userbuf.append(users[iLoop]).append((char) COL_SEP);
				}
			}
			
			String recvusrs = userbuf.length() > 0 ? userbuf.toString().substring(0, userbuf.toString().length() - 1) : "";
			
			request.recvusers = recvusrs;
			
				// 쪽지의 경우 예약필드2로 구분, 보내는사람 정보, 보내는 날짜, 내용이 들어간다.
				String YMDtime = DateTime.getFormatString("yyyyMMddHHmmss");
				
				
				// 구분(sep) | 보내는사람ID(sep) | 보내는사람명(sep) | 빈값(sep) | 빈값(sep) | 이메일(sep) | 빈값(sep) | 빈값(sep) | 일자(sep) | 내용
				
				StringBuffer rsv2Buf = new StringBuffer();
				
				
				// The empty appends still emit their SEP, which keeps every position fixed, so the
				// content is always the tenth sub-field.
				rsv2Buf.append(msgType).append(SEP)	//msg type
				       .append(sendid).append(SEP) // senderId
					   .append(sendName).append(SEP) // 보내는사람명
					   .append("").append(SEP) // 빈값
					   .append("").append(SEP) // 빈값
					   .append(sendEmail).append(SEP) // 이메일
					   .append("").append(SEP) // 빈값
					   .append("").append(SEP) // 빈값
					   .append(YMDtime).append(SEP) //    일자
					   .append(msg).append(SEP); //    내용
				
				SmartStringArray strArray = new SmartStringArray(8);
				strArray.add(request.msgcode);
				strArray.add(request.reserve1);
				// After trimming, exactly nine SEP characters come from this builder, plus any
				// newlines inside the argument values.
				strArray.add(rsv2Buf.toString().substring(0, rsv2Buf.toString().length() - 1) );
				strArray.add(request.reserve3);
				strArray.add(request.reserve4);
				strArray.add(request.reserve5);
				strArray.add(request.reserve6);
				strArray.add(request.recvusers);

				byte[] bytemsg = TCPMsgBuilder.getFormatedMsg((short)MessageType.UA_EXTMSG_RECV, strArray.toArray());

				// 2. Client socket
				KebiimClient socket = new KebiimClient(
						srvip, srvport);
				socket.setData(bytemsg);

				// 3. return
				if (!socket.SendMsg()) {
					tempMsg = socket.getLastMsg();
					setErrorMsg(-1, tempMsg);

					return false;
				}

				tempMsg = socket.getLastMsg() + "\r\n[SendNotify] [" + code + "][" + sendid + "][" + recvid + "][" + title +  "]";
				System.out.println(tempMsg);
				setErrorMsg(1, tempMsg);

				return true;
		
		}catch (Exception e) {

			tempMsg = "[SendNotify]" + Utility.getStackTrace(e);
			System.out.println(tempMsg);
			
			setErrorMsg(-1, tempMsg);
			
			return false;
		}
	}
	
	/**
	 * Sends the fixed code "NOTE" with id, name and msg in reserve1 to reserve3. reserve4 to
	 * reserve6 are never set here, so the values sent for them are the entity's own initial
	 * values.
	 */
	public boolean SendNoteMessage(String id, String name, String recvid, String msg) {
	
		initErrMsg();
		String tempMsg = "";
		
		try {
			
			UA_EXTMSG_RECV request = new UA_EXTMSG_RECV() ;
			
			request.msgcode = "NOTE"; //메시지코드
			request.reserve1 = id; //예약필드1(SEP구분)
			request.reserve2 = name; //예약필드2(SEP구분)
			request.reserve3 = msg; //예약필드3(SEP구분)
			
			String [] users = StringUtil.getTokens(recvid , (byte)',');
			
			StringBuffer userbuf = new StringBuffer();
			
			for(int iLoop = 0 ; iLoop < users.length ;iLoop++){
				
				if( users[iLoop].length() > 3){
					userbuf.append(users[iLoop]).append((char) COL_SEP);
				}
			}
			
			String recvusrs = userbuf.length() > 0 ? userbuf.toString().substring(0, userbuf.toString().length() - 1) : "";
			
			request.recvusers = recvusrs;
			
			SmartStringArray strArray = new SmartStringArray(8);
			strArray.add(request.msgcode);
			strArray.add(request.reserve1);
			strArray.add(request.reserve2);
			strArray.add(request.reserve3);
			strArray.add(request.reserve4);
			strArray.add(request.reserve5);
			strArray.add(request.reserve6);
			strArray.add(request.recvusers);
			
			byte[] bytemsg = TCPMsgBuilder.getFormatedMsg((short)MessageType.UA_EXTMSG_RECV, strArray.toArray());

			// 2. Client socket
			KebiimClient socket = new KebiimClient(
					srvip, srvport);
			socket.setData(bytemsg);

			// 3. return
			if (!socket.SendMsg()) {
				tempMsg = socket.getLastMsg();
				setErrorMsg(-1, tempMsg);
				return false;
			}

			
			tempMsg = socket.getLastMsg() + "\r\n[SendNoteMessage] [" + id + "][" + recvid + "]";
			System.out.println(tempMsg);
			setErrorMsg(1, tempMsg);
			
			return true;
			
		}catch (Exception e) {
			tempMsg = "[SendNoteMessage]" + Utility.getStackTrace(e);
			System.out.println(tempMsg);
			
			setErrorMsg(-1, tempMsg);
			
			return false;
		}
	}
	
	/**
	 * Turns a relay entity into a UA_EXTMSG_RECV message, with thirteen newline-joined attributes
	 * in reserve2 and empty strings in reserve3 to reserve6.
	 */
	public boolean SendNotify_RELAY_MOLEC(UA_EXTNOTI_RELAY_MND entity ){
		initErrMsg();
		String tempMsg = "";
		
		try {
			
			UA_EXTMSG_RECV request = new UA_EXTMSG_RECV() ;
			
			StringBuffer notiattr = new StringBuffer();
			
			// 전파를 위한 메시지 구분자 설정
			request.msgcode = entity.MSG_TYPE + "@" + System.currentTimeMillis(); 
			// The code built just above adds "@" and the current time in milliseconds, so two
			// sends of the same MSG_TYPE get different codes; type "A" becomes "A@" followed by
			// the millisecond count.
			request.reserve1 = entity.MSG_TITLE ; //예약필드1(SEP구분)
			// The thirteen attributes keep a fixed order. The title appears here as the tenth
			// entry as well as in reserve1, the eleventh entry is always the literal "N", and null
			// entity fields become the text "null".
			notiattr.append(entity.MSG_TYPENAME).append(SEP)
			        .append(entity.SEND_ID).append(SEP)
			        .append(entity.SENDER_NAME).append(SEP)
			        .append(entity.SENDER_DEPTNAME).append(SEP)
			        .append(entity.SENDER_CMPNAME).append(SEP)
			        .append(entity.SENDER_EMAIL).append(SEP)
			        .append(entity.SENDER_APPRID).append(SEP)
			        .append(entity.RECIPIENT_NAME).append(SEP)
			        .append(entity.INDT).append(SEP)
			        .append(entity.MSG_TITLE).append(SEP)
			        .append("N").append(SEP)
			        .append(entity.MSG_CONTENT).append(SEP)
			        .append(entity.MSG_FILENM).append(SEP);
			
			// Removes only the trailing SEP, so thirteen sub-fields remain, separated by twelve
			// newlines.
			request.reserve2 =  notiattr.toString().substring(0, notiattr.toString().length() - 1);
			request.reserve3 = ""; //예약필드3(SEP구분)
			request.reserve4 = ""; //예약필드4(SEP구분)
			request.reserve5 = ""; //예약필드5(SEP구분)
			request.reserve6 = ""; //예약필드6(SEP구분)
			

			// RECEV_ID is split on ',' as in the other methods, but the loop below keeps every
			// token, so ids of three characters or fewer are sent here even though they are
			// dropped elsewhere.
			String [] users = StringUtil.getTokens(entity.RECEV_ID , (byte)',');

			StringBuffer userbuf = new StringBuffer();
			
			for(int iLoop = 0 ; iLoop < users.length ;iLoop++){

				userbuf.append(users[iLoop]).append((char) COL_SEP);

			}
			
			String recvusrs = userbuf.length() > 0 ? userbuf.toString().substring(0, userbuf.toString().length() - 1) : "";
			
			request.recvusers = recvusrs;

			SmartStringArray strArray = new SmartStringArray(8);
			strArray.add(request.msgcode);
			strArray.add(request.reserve1);
			strArray.add(request.reserve2);
			strArray.add(request.reserve3);
			strArray.add(request.reserve4);
			strArray.add(request.reserve5);
			strArray.add(request.reserve6);
			strArray.add(request.recvusers);
			
			byte[] bytemsg = TCPMsgBuilder.getFormatedMsg((short)MessageType.UA_EXTMSG_RECV, strArray.toArray());

			// 2. Client socket
			KebiimClient socket = new KebiimClient(
					srvip, srvport);
			socket.setData(bytemsg);

			// 3. return
			if (!socket.SendMsg()) {
				tempMsg = socket.getLastMsg();
				setErrorMsg(-1, tempMsg);

				return false;
			}

			// The success log uses the generated msgcode, which lets the timestamped code be
			// matched to the message that was sent.
			tempMsg = socket.getLastMsg() + "\r\n[SendNotify] [" + request.msgcode + "][" + entity.SEND_ID + "][" + entity.RECEV_ID + "][" + entity.MSG_TITLE +  "]";
			System.out.println(tempMsg);
			setErrorMsg(1, tempMsg);

			return true;
			
		}catch (Exception e) {

			tempMsg = "[SendNotify]" + Utility.getStackTrace(e);
			System.out.println(tempMsg);
			
			setErrorMsg(-1, tempMsg);
			
			return false;
		}
	}
	
	/**
	 * Broadcasts with the fixed code "E02": msg, title and sendid fill reserve1 to reserve3, and
	 * the recipient field is the single marker ALLUSER instead of a list.
	 */
	public boolean SendBoradNotify(  String sendid ,  String title , String msg){
		
		initErrMsg();
		String tempMsg = "";
		
		try {
			
			UA_EXTMSG_RECV request = new UA_EXTMSG_RECV() ;
			
			request.msgcode = "E02"; //메시지코드
			request.reserve1 = msg; //예약필드1(SEP구분)
			request.reserve2 = title; //예약필드2(SEP구분)
			request.reserve3 = sendid; //예약필드3(SEP구분)
			request.reserve4 = ""; //예약필드4(SEP구분)
			request.reserve5 = ""; //예약필드5(SEP구분)
			request.reserve6 = ""; //예약필드6(SEP구분)
			
			StringBuffer userbuf = new StringBuffer();
			
			userbuf.append("ALLUSER").append((char) COL_SEP);
			
			// Appending COL_SEP and then cutting the last character leaves exactly "ALLUSER", the
			// same shape the list methods give a one-element list.
			String recvusrs = userbuf.toString().substring(0, userbuf.toString().length() - 1);
			
			request.recvusers = recvusrs;
			
			SmartStringArray strArray = new SmartStringArray(8);
			strArray.add(request.msgcode);
			strArray.add(request.reserve1);
			strArray.add(request.reserve2);
			strArray.add(request.reserve3);
			strArray.add(request.reserve4);
			strArray.add(request.reserve5);
			strArray.add(request.reserve6);
			strArray.add(request.recvusers);
			
			byte[] bytemsg = TCPMsgBuilder.getFormatedMsg((short)MessageType.UA_EXTMSG_RECV, strArray.toArray());

			// 2. Client socket
			KebiimClient socket = new KebiimClient(
					srvip, srvport);
			socket.setData(bytemsg);

			// 3. return
			if (!socket.SendMsg()) {
				tempMsg = socket.getLastMsg();
				setErrorMsg(-1, tempMsg);

				return false;
			}

			tempMsg = socket.getLastMsg() + "\r\n[SendBoradNotify] [" + "E02" + "][" + sendid + "][" + "ALLUSER" + "][" + title +  "]";
			System.out.println(tempMsg);
			setErrorMsg(1, tempMsg);

			return true;
			
		}catch (Exception e) {

			tempMsg = "[SendNotify]" + Utility.getStackTrace(e);
			System.out.println(tempMsg);
			
			setErrorMsg(-1, tempMsg);
			
			return false;
		}
	}
	
	/**
	 * Sends a logon request whose eight fields are copied in argument order under UA_LOGON_REQ. A
	 * return of true means only that SendMsg returned true, and getLastMsg gives whatever the
	 * socket client reported.
	 */
	public boolean SendLogin(String users_id , String password , String clientIp , String clientPort ,  String massType ,String userType ,String is_sso ,String token  ){
		initErrMsg();
		String tempMsg = "";
		
		try {
			
			UA_LOGON_REQ request = new UA_LOGON_REQ() ;
			
			request.userid = users_id;
			request.password = password;
			request.clientIp = clientIp;
			request.clientPort = clientPort;
			request.massType = massType;
			request.userType = userType;
			request.is_sso = is_sso;
			request.token = token;
			
			SmartStringArray strArray = new SmartStringArray(8);
			strArray.add(request.userid);
			strArray.add(request.password);
			strArray.add(request.clientIp);
			strArray.add(request.clientPort);
			strArray.add(request.massType);
			strArray.add(request.userType);
			strArray.add(request.is_sso);
			strArray.add(request.token);
			
			byte[] bytemsg = TCPMsgBuilder.getFormatedMsg((short)MessageType.UA_LOGON_REQ, strArray.toArray());

			// 2. Client socket
			KebiimClient socket = new KebiimClient(
					srvip, srvport);
			socket.setData(bytemsg);

			// 3. return
			if (!socket.SendMsg()) {
				tempMsg = socket.getLastMsg();
				setErrorMsg(-1, tempMsg);
				return false;
			}

			
			// The password is replaced by asterisks in the log and in err_msg, while the other
			// logon fields are logged as given.
			tempMsg = socket.getLastMsg() + "\r\n[SendLogin] [" + request.userid + "][" + "****" + "][" + request.clientIp + "][" + request.clientPort + "]";
			System.out.println(tempMsg);
			setErrorMsg(1, tempMsg);
			
			return true;
			
		}catch (Exception e) {

			tempMsg = "[SendNotify]" + Utility.getStackTrace(e);
			System.out.println(tempMsg);
			
			setErrorMsg(-1, tempMsg);
			
			return false;
		}
	}

	
/**
 * Follows the list-based notify methods, with msg, title, sendid, url and status in reserve1 to
 * reserve5 and reserve6 empty.
 */
public boolean SendOffNotify(  String code  , String sendid ,  String recvid , String title , String msg , String url , String status){
		
		initErrMsg();
		String tempMsg = "";
		
		try {
			
			UA_EXTMSG_RECV request = new UA_EXTMSG_RECV() ;
			
			request.msgcode = code; //메시지코드
			request.reserve1 = msg; //예약필드1(SEP구분)
			request.reserve2 = title ; //예약필드2(SEP구분)//원본메시지제목
			request.reserve3 = sendid ; //예약필드3(SEP구분)//원본메시지보낸사람id
			request.reserve4 = url; //예약필드4(SEP구분)//원본메시지URL
			request.reserve5 = status; //예약필드5(SEP구분)//원본메시지상태
			request.reserve6 = ""; //예약필드6(SEP구분)
			
			String [] users = StringUtil.getTokens(recvid , (byte)',');
			
			StringBuffer userbuf = new StringBuffer();
			
			for(int iLoop = 0 ; iLoop < users.length ;iLoop++){
				
				if( users[iLoop].length() > 3){
					userbuf.append(users[iLoop]).append((char) COL_SEP);
				}
			}
			
			// Uses the same filter and trim as the other list methods: only ids longer than three
			// characters are kept and joined by COL_SEP, or the field is the empty string when
			// none remain.
			String recvusrs = userbuf.length() > 0 ? userbuf.toString().substring(0, userbuf.toString().length() - 1) : "";
			
			request.recvusers = recvusrs;
			
			SmartStringArray strArray = new SmartStringArray(8);
			strArray.add(request.msgcode);
			strArray.add(request.reserve1);
			strArray.add(request.reserve2);
			strArray.add(request.reserve3);
			strArray.add(request.reserve4);
			strArray.add(request.reserve5);
			strArray.add(request.reserve6);
			strArray.add(request.recvusers);
			
			byte[] bytemsg = TCPMsgBuilder.getFormatedMsg((short)MessageType.UA_EXTMSG_RECV, strArray.toArray());

			// 2. Client socket
			KebiimClient socket = new KebiimClient(
					srvip, srvport);
			socket.setData(bytemsg);

			// 3. return
			if (!socket.SendMsg()) {
				tempMsg = socket.getLastMsg();
				setErrorMsg(-1, tempMsg);

				return false;
			}

			tempMsg = socket.getLastMsg() + "\r\n[SendOffNotify] [" + code + "][" + sendid + "][" + recvid + "][" + title +  "]";
			System.out.println(tempMsg);
			setErrorMsg(1, tempMsg);

			return true;
			
		}catch (Exception e) {

			tempMsg = "[SendOffNotify]" + Utility.getStackTrace(e);
			System.out.println(tempMsg);
			
			setErrorMsg(-1, tempMsg);
			
			return false;
		}
	}


}
