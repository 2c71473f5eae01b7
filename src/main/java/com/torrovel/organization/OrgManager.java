package com.torrovel.organization;

import com.torrovel.jdf.util.Utility;
import com.torrovel.organization.entity.UA_EXTORG_MANAGE;
import com.torrovel.organization.entity.UA_EXTUSER_MANAGE;
import com.torrovel.socket.KebiimClient;
import com.torrovel.socket.MessageType;
import com.torrovel.socket.TCPMsgBuilder;
import com.torrovel.util.SmartStringArray;

/**
 * Sends department and user edits to the integration server, opening one KebiimClient per call.
 * Each public operation records its outcome in err_no and err_msg, which are read back with
 * getErrorNo and getLastMsg.
 */
public class OrgManager {
	/***********************************************************************************************************
	 ***********************************************************************************************************
		조직구성원 편집을 위한 관리자 객체를 선언한다.
		초기화 시 연동서버 ip 정보 및 port가 입력되면 자원의 초기화가 수행되며
	 	새로운 조직을 생성하기 위한 클래스 객체를 선언한다.    
	 ***********************************************************************************************************
	 ***********************************************************************************************************/
	private String srvip = null;	// K-MSG+ 연동서버 IP 주소
	/**
	 * Port paired with srvip. Neither is checked here, so a bad address only shows up when a
	 * call's send fails or throws.
	 */
	private int srvport = 0;
	
	/**
	 * Every public call overwrites this state, so read it right after the call. Concurrent calls
	 * on one instance share and overwrite it.
	 */
	private int err_no = -1;		// 에러코드번호 :   1 - 성공, -1 - 실패
	private String err_msg = "";	// 실행시 정상상태 또는 에러발생 메시지
	
	/**
	 * 조직구성원 편집을 위한 관리자 객체 초기화
	 */
	public OrgManager(String ip, int port){
		srvip = ip;
		srvport = port;
	}
	
	/**
	 * 에러메시지 초기화 시 수행한다.
	 */
	private void initErrMsg(){
		// Resetting to -1 means a call counts as failed unless it reaches the success path, which
		// sets 1.
		err_no = -1;
		err_msg = "";
	}
	
	/**
	 * 에러 발생시 에러메시지를 설정한다.
	 * @param no - 에러코드번호
	 * @param msg - 에러메시지
	 */
	private void setErrorMsg(int no, String msg){
		err_no = no;
		err_msg = msg;
	}
	
	/**
	 * 해당 메소드 호출시점의 에러 코드 번호를 획득한다.
 	 * @return int 에러코드번호
	 */
	public int getErrorNo(){
		// Returns 1 after a successful operation and -1 otherwise, including before any call has
		// been made.
		return err_no;
	}
	
	/**
	 * 해당 메소드 호출시점의 에러 메시지를 획득한다.
	 * @return String 에러메시지
	 */
	public String getLastMsg(){
		return err_msg;
	}
	
	/**
	 * 신규부서 생성을 수행한다.
	 * @param orgCode - 부서코드
	 * @param prntCode - 상위부서코드
	 * @param orgName - 부서명
	 * @param sortNo - 부서정렬번호
	 * @return boolean 처리결과(true-성공, false-실패)
	 */
	public boolean OrgPartInsert(String orgCode, String prntCode, String orgName, int sortNo){
		// Every public method first clears the previous result, so a stale success never carries
		// over into this call.
		initErrMsg();
		String tempMsg = "";

		// Null and empty are both rejected before anything is sent. The reason goes to stdout and
		// to err_msg.
		if(orgCode == null || orgCode.length() < 1){
			tempMsg = "[OrgPartInsert] 부서코드가 비어있습니다.";
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
		
		if(prntCode == null || prntCode.length() < 1){
			tempMsg = "[OrgPartInsert] 상위부서코드가 비어있습니다.";
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
		
		if(orgName == null || orgName.length() < 1){
			tempMsg = "[OrgPartInsert] 부서명이 비어있습니다.";
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
		
		// Sort numbers below 1 are raised to 1, so 0 or -5 is sent as "1". Larger values pass
		// through unchanged.
		if (sortNo < 1) sortNo = 1;
		
		try	{
			UA_EXTORG_MANAGE orgdata = new UA_EXTORG_MANAGE();
			
			orgdata.orgFunc = "INSERT";					// 전문처리 플래그
			orgdata.orgCode = orgCode;					// 부서코드
			orgdata.prntCode = prntCode;               	// 상위부서코드
			orgdata.orgName = orgName;                 	// 부서명
			orgdata.sortNo = Integer.toString(sortNo);	// 부서정렬번호 String
	        
			// The order of the adds is the field order of the message: orgFunc, orgCode, prntCode,
			// orgName, sortNo. Reordering changes which value lands in which field.
			SmartStringArray strArray = new SmartStringArray(5);
	        strArray.add(orgdata.orgFunc);
	        strArray.add(orgdata.orgCode);
	        strArray.add(orgdata.prntCode);
	        strArray.add(orgdata.orgName);
	        strArray.add(orgdata.sortNo);
	        
	        // Department insert, update and delete all use the UA_EXTORG_MANAGE message type, and
	        // orgFunc tells them apart.
	        byte[] bytemsg = TCPMsgBuilder.getFormatedMsg((short)MessageType.UA_EXTORG_MANAGE, strArray.toArray());	// 전문 생성
	        
			// A new client is created per call, so nothing is reused between operations.
			KebiimClient socket = new KebiimClient(srvip, srvport);
			socket.setData(bytemsg);
			
			// On send failure, the client's own message becomes err_msg and nothing is printed
			// here.
			if(socket.SendMsg() == false){
				tempMsg = socket.getLastMsg();
				setErrorMsg(-1, tempMsg);
				return false;
			}
			
			// On success, err_msg combines the client's message with an echo of the values sent,
			// including the clamped sortNo.
			tempMsg = socket.getLastMsg() + "\r\n[OrgPartInsert] [" + orgCode + "][" + prntCode + "][" + orgName + "][" + sortNo + "]";
			System.out.println(tempMsg);
			setErrorMsg(1, tempMsg);
			return true;
		} catch(Exception e) {
			tempMsg = "[OrgPartInsert]" + Utility.getStackTrace(e);
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
	}
	
	/**
	 * 부서 수정을 수행한다.
	 * @param orgCode - 부서코드
	 * @param prntCode - 상위부서코드
	 * @param orgName - 부서명
	 * @param sortNo - 부서정렬번호
	 * @return boolean 처리결과(true-성공, false-실패)
	 */
	public boolean OrgPartUpdate(String orgCode, String prntCode, String orgName, int sortNo){
		initErrMsg();
		String tempMsg = "";

		if(orgCode == null || orgCode.length() < 1){
			tempMsg = "[OrgPartUpdate] 부서코드가 비어있습니다.";
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
		
		if(prntCode == null || prntCode.length() < 1){
			tempMsg = "[OrgPartUpdate] 상위부서코드가 비어있습니다.";
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
		
		if(orgName == null || orgName.length() < 1){
			tempMsg = "[OrgPartUpdate] 부서명이 비어있습니다.";
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
		
		// Same clamp as OrgPartInsert: any sortNo below 1 is sent as 1.
		if (sortNo < 1) sortNo = 1;
		
		try	{
			UA_EXTORG_MANAGE orgdata = new UA_EXTORG_MANAGE();
			
			// Identical to OrgPartInsert apart from this flag, so both must keep the same
			// five-field layout.
			orgdata.orgFunc = "UPDATE";					// 전문처리 플래그
			orgdata.orgCode = orgCode;					// 부서코드
			orgdata.prntCode = prntCode;               	// 상위부서코드
			orgdata.orgName = orgName;                 	// 부서명
			orgdata.sortNo = Integer.toString(sortNo);	// 부서정렬번호 String
	        
			SmartStringArray strArray = new SmartStringArray(5);
	        strArray.add(orgdata.orgFunc);
	        strArray.add(orgdata.orgCode);
	        strArray.add(orgdata.prntCode);
	        strArray.add(orgdata.orgName);
	        strArray.add(orgdata.sortNo);
			
	        byte[] bytemsg = TCPMsgBuilder.getFormatedMsg((short)MessageType.UA_EXTORG_MANAGE, strArray.toArray());	// 전문 생성
	        
			KebiimClient socket = new KebiimClient(srvip, srvport);
			socket.setData(bytemsg);
			
			if(socket.SendMsg() == false){
				tempMsg = socket.getLastMsg();
				setErrorMsg(-1, tempMsg);
				return false;
			}
			
			tempMsg = socket.getLastMsg() + "\r\n[OrgPartUpdate] [" + orgCode + "][" + prntCode + "][" + orgName + "][" + sortNo + "]";
			System.out.println(tempMsg);
			setErrorMsg(1, tempMsg);
			return true;
		} catch(Exception e) {
			tempMsg = "[OrgPartUpdate]" + Utility.getStackTrace(e);
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
	}
	
	/**
	 * 부서 삭제를 수행한다.
	 * @param orgCode - 부서코드
	 * @return boolean 처리결과(true-성공, false-실패)
	 */
	public boolean OrgPartDelete(String orgCode){
		initErrMsg();
		String tempMsg = "";
		
		if(orgCode == null || orgCode.length() < 1){
			tempMsg = "[OrgPartUpdate] 부서코드가 비어있습니다.";
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
		
		try	{
			UA_EXTORG_MANAGE orgdata = new UA_EXTORG_MANAGE();
			
			orgdata.orgFunc = "DELETE";					// 전문처리 플래그
			orgdata.orgCode = orgCode;					// 부서코드
			// Unused fields are sent as empty strings, so the message still carries all five
			// fields in the same order.
			orgdata.prntCode = "";               		// 상위부서코드
			orgdata.orgName = "";                 		// 부서명
			orgdata.sortNo = "";						// 부서정렬번호 String
	        
			SmartStringArray strArray = new SmartStringArray(5);
	        strArray.add(orgdata.orgFunc);
	        strArray.add(orgdata.orgCode);
	        strArray.add(orgdata.prntCode);
	        strArray.add(orgdata.orgName);
	        strArray.add(orgdata.sortNo);
			
	        byte[] bytemsg = TCPMsgBuilder.getFormatedMsg((short)MessageType.UA_EXTORG_MANAGE, strArray.toArray());	// 전문 생성
	        
			KebiimClient socket = new KebiimClient(srvip, srvport);
			socket.setData(bytemsg);
			
			if(socket.SendMsg() == false){
				tempMsg = socket.getLastMsg();
				setErrorMsg(-1, tempMsg);
				return false;
			}
			
			tempMsg = socket.getLastMsg() + "\r\n[OrgPartDelete] ["+ orgCode +"] =====";
			System.out.println(tempMsg);
			setErrorMsg(1, tempMsg);
			return true;
		} catch(Exception e) {
			tempMsg = "[OrgPartDelete]"+Utility.getStackTrace(e);
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
	}
	
	
	/**
	 * 신규 사용자 생성을 수행한다.
	 * @param userid - 사용자ID
	 * @param userpass - 사용자비밀번호
	 * @param username - 사용자명
	 * @param usertype - 사용자Type(1-정규직, 2-외부, 3-외부관리자, 4-게스트)
	 * @param rnsNumber - 주민번호
	 * @param orgCode - 소속부서코드
	 * @param corpTelno - 회사전화번호
	 * @param homeTelNo - 집전화번호
	 * @param mobileTelNo - 휴대폰전화번호
	 * @param TeamName - 담당업무명
	 * @return boolean 처리결과(true-성공, false-실패)
	 */
	public boolean UserInsert(String userid, String userpass, String username, String usertype, String rnsNumber, String orgCode, String corpTelno, String homeTelNo, 
			String mobileTelNo, String TeamName){
		initErrMsg();
		String tempMsg = "";
		
		if(userid == null || userid.length() < 1){
			tempMsg = "[UserInsert] 사용자 ID가 비어있습니다.";
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
		
		if(userpass == null || userpass.length() < 1){
			tempMsg = "[UserInsert] 암호가 비어있습니다.";
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
		
		if(username == null || username.length() < 1){
			tempMsg = "[UserInsert] 사용자이름이 비어있습니다.";
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
		
		// Only these four fields are required. rnsNumber, orgCode, the phone numbers and TeamName
		// are passed through as given, even when null or empty.
		if(usertype == null || usertype.length() < 1){
			tempMsg = "[UserInsert] 사용자Type이 비어있습니다.";
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
		
		try	{
			UA_EXTUSER_MANAGE userdata = new UA_EXTUSER_MANAGE();
			
			userdata.userFunc = "INSERT";					// 전문처리 플래그
			userdata.userid = userid;                    	// 사용자ID
			userdata.userpass = userpass;               	// 사용자비밀번호
			userdata.username = username;                	// 사용자명
			userdata.usertype = usertype;					// 사용자Type(1-정규직, 2-외부, 3-외부관리자, 4-게스트)
			userdata.rnsNumber = rnsNumber;              	// 주민번호
			userdata.orgCode = orgCode;                   	// 소속부서코드
			userdata.corpTelno = corpTelno;              	// 회사전화번호
			userdata.homeTelNo = homeTelNo;                 // 집전화번호
			userdata.mobileTelNo = mobileTelNo;           	// 휴대폰전화번호
			userdata.TeamName = TeamName;              		// 담당업무명
			
			// Eleven fields in fixed order, starting with userFunc. UserUpdate and UserDelete
			// build the same list.
			SmartStringArray strArray = new SmartStringArray(11);
	        strArray.add(userdata.userFunc);
	        strArray.add(userdata.userid);
	        strArray.add(userdata.userpass);
	        strArray.add(userdata.username);
	        strArray.add(userdata.usertype);
	        strArray.add(userdata.rnsNumber);
	        strArray.add(userdata.orgCode);
	        strArray.add(userdata.corpTelno);
	        strArray.add(userdata.homeTelNo);
	        strArray.add(userdata.mobileTelNo);
	        strArray.add(userdata.TeamName);
			
	        // User insert, update and delete share UA_EXTUSER_MANAGE and differ only in userFunc.
	        byte[] bytemsg = TCPMsgBuilder.getFormatedMsg((short)MessageType.UA_EXTUSER_MANAGE, strArray.toArray());	// 전문 생성
	        
			KebiimClient socket = new KebiimClient(srvip, srvport);
			socket.setData(bytemsg);
			
			if(socket.SendMsg() == false){
				tempMsg = socket.getLastMsg();
				setErrorMsg(-1, tempMsg);
				return false;
			}
			
			// The echoed values leave out userpass and rnsNumber.
			tempMsg = socket.getLastMsg() + "\r\n[UserInsert] [" + userid + "][" + username + "][" + usertype + "][" + orgCode + "][" + TeamName+ "]";
			System.out.println(tempMsg);
			setErrorMsg(1, tempMsg);
			return true;
		} catch(Exception e) {
			tempMsg = "[UserInsert]"+Utility.getStackTrace(e);
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
	}
	
	/**
	 * 사용자 정보 수정을 수행한다.
	 * @param userid - 사용자ID
	 * @param userpass - 사용자비밀번호
	 * @param username - 사용자명
	 * @param usertype - 사용자Type(1-정규직, 2-외부, 3-외부관리자, 4-게스트)
	 * @param rnsNumber - 주민번호
	 * @param orgCode - 소속부서코드
	 * @param corpTelno - 회사전화번호
	 * @param homeTelNo - 집전화번호
	 * @param mobileTelNo - 휴대폰전화번호
	 * @param TeamName - 담당업무명
	 * @return boolean 처리결과(true-성공, false-실패)
	 */
	public boolean UserUpdate(String userid, String userpass, String username, String usertype, String rnsNumber, String orgCode, String corpTelno, String homeTelNo, 
			String mobileTelNo, String TeamName){
		initErrMsg();
		String tempMsg = "";
		
		// Only userid is checked here, unlike UserInsert. Every other argument is sent exactly as
		// passed, null or empty included.
		if(userid == null || userid.length() < 1){
			tempMsg = "[UserUpdate] 사용자 ID가 비어있습니다.";
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
		
		try	{
			UA_EXTUSER_MANAGE userdata = new UA_EXTUSER_MANAGE();
			
			userdata.userFunc = "UPDATE";					// 전문처리 플래그
			userdata.userid = userid;                    	// 사용자ID
			userdata.userpass = userpass;               	// 사용자비밀번호
			userdata.username = username;                	// 사용자명
			userdata.usertype = usertype;					// 사용자Type(1-정규직, 2-외부, 3-외부관리자, 4-게스트)
			userdata.rnsNumber = rnsNumber;              	// 주민번호
			userdata.orgCode = orgCode;                   	// 소속부서코드
			userdata.corpTelno = corpTelno;              	// 회사전화번호
			userdata.homeTelNo = homeTelNo;                 // 집전화번호
			userdata.mobileTelNo = mobileTelNo;           	// 휴대폰전화번호
			userdata.TeamName = TeamName;              		// 담당업무명
			
			SmartStringArray strArray = new SmartStringArray(11);
	        strArray.add(userdata.userFunc);
	        strArray.add(userdata.userid);
	        strArray.add(userdata.userpass);
	        strArray.add(userdata.username);
	        strArray.add(userdata.usertype);
	        strArray.add(userdata.rnsNumber);
	        strArray.add(userdata.orgCode);
	        strArray.add(userdata.corpTelno);
	        strArray.add(userdata.homeTelNo);
	        strArray.add(userdata.mobileTelNo);
	        strArray.add(userdata.TeamName);
			
	        byte[] bytemsg = TCPMsgBuilder.getFormatedMsg((short)MessageType.UA_EXTUSER_MANAGE, strArray.toArray());	// 전문 생성
	        
			KebiimClient socket = new KebiimClient(srvip, srvport);
			socket.setData(bytemsg);
			
			if(socket.SendMsg() == false){
				tempMsg = socket.getLastMsg();
				setErrorMsg(-1, tempMsg);
				return false;
			}
			
			tempMsg = socket.getLastMsg() + "\r\n[UserUpdate] [" + userid + "][" + username + "][" + usertype + "][" + orgCode + "][" + TeamName+ "]";
			System.out.println(tempMsg);
			setErrorMsg(1, tempMsg);
			return true;
		} catch(Exception e) {
			tempMsg = "[UserUpdate]" + Utility.getStackTrace(e);
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
	}
	
	
	/**
	 * 사용자 삭제를 수행한다.
	 * @param userid - 사용자 ID
	 * @return boolean 처리결과(true-성공, false-실패)
	 */
	public boolean UserDelete(String userid){
		initErrMsg();
		String tempMsg = "";
		
		if(userid == null || userid.length() < 1){
			tempMsg = "[UserDelete] 사용자 ID가 비어있습니다.";
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
		
		try	{
			UA_EXTUSER_MANAGE userdata = new UA_EXTUSER_MANAGE();
			
			// Only userid matters for a delete. The other ten fields are blanked to keep the
			// eleven-field layout.
			userdata.userFunc = "DELETE";					// 전문처리 플래그
			userdata.userid = userid;                    	// 사용자ID
			userdata.userpass = "";               			// 사용자비밀번호
			userdata.username = "";                			// 사용자명
			userdata.usertype = "";							// 사용자Type(1-정규직, 2-외부, 3-외부관리자, 4-게스트)
			userdata.rnsNumber = "";              			// 주민번호
			userdata.orgCode = "";                   		// 소속부서코드
			userdata.corpTelno = "";              			// 회사전화번호
			userdata.homeTelNo = "";                 		// 집전화번호
			userdata.mobileTelNo = "";           			// 휴대폰전화번호
			userdata.TeamName = "";              			// 담당업무명
			
			SmartStringArray strArray = new SmartStringArray(11);
	        strArray.add(userdata.userFunc);
	        strArray.add(userdata.userid);
	        strArray.add(userdata.userpass);
	        strArray.add(userdata.username);
	        strArray.add(userdata.usertype);
	        strArray.add(userdata.rnsNumber);
	        strArray.add(userdata.orgCode);
	        strArray.add(userdata.corpTelno);
	        strArray.add(userdata.homeTelNo);
	        strArray.add(userdata.mobileTelNo);
	        strArray.add(userdata.TeamName);
			
	        byte[] bytemsg = TCPMsgBuilder.getFormatedMsg((short)MessageType.UA_EXTUSER_MANAGE, strArray.toArray());	// 전문 생성
	        
			KebiimClient socket = new KebiimClient(srvip, srvport);
			socket.setData(bytemsg);
			
			if(socket.SendMsg() == false){
				tempMsg = socket.getLastMsg();
				setErrorMsg(-1, tempMsg);
				return false;
			}
			
			tempMsg = socket.getLastMsg() + "\r\n[UserDelete] [" + userid + "]";
			System.out.println(tempMsg);
			setErrorMsg(1, tempMsg);
			return true;
		} catch(Exception e) {
			tempMsg = "[UserDelete]"+Utility.getStackTrace(e);
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
	}
}
