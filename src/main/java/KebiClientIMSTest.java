/*
 * Runs single MsgManager and OrgManager operations, one scenario per static method; main runs
 * sendLogin. Each method creates its own client from a fixed host string and port, so no state is
 * shared between methods or carried from one run to the next. Every operation returns a boolean,
 * and the client's getLastMsg text goes to standard error on false and to standard output on true.
 * The two relay methods fill a UA_EXTNOTI_RELAY_MND object field by field before handing it to
 * SendNotify_RELAY_MOLEC.
 */
import com.torrovel.client.MsgManager;
import com.torrovel.client.entity.UA_EXTNOTI_RELAY_MND;
import com.torrovel.organization.OrgManager;

public class KebiClientIMSTest {

	public static void main(String[] args)
	{
		sendLogin();
	}
	
	public static void sendLogoutNotify(){
		MsgManager client = new MsgManager("192.168.1.194", 21001);
		
		if (!client.SendLogoutNotify("EMP00001@client-c.example"))
		{
			System.err.println(client.getLastMsg());
		}
		else
		{
			System.out.println(client.getLastMsg());
		}
	}
	
	/**
	 * The three calls run in order on one OrgManager: insert, update, then delete of the entry
	 * keyed "3001". Each result is printed on its own and nothing returns early, so a failed
	 * insert does not stop the update or the delete from being tried.
	 */
	public static void sendOrgInfo(){
		OrgManager orgMgr = new OrgManager("203.0.113.161", 21001);
		if (!orgMgr.OrgPartInsert("3001", "2000", "Test조직1", 1)) {
			System.err.println(orgMgr.getLastMsg());
		} else {
			System.out.println(orgMgr.getLastMsg());
		}
		if (!orgMgr.OrgPartUpdate("3001", "1000", "Test조직2", 3)) {
			System.err.println(orgMgr.getLastMsg());
		} else {
			System.out.println(orgMgr.getLastMsg());
		}
		if (!orgMgr.OrgPartDelete("3001")) {
			System.err.println(orgMgr.getLastMsg());
		} else {
			System.out.println(orgMgr.getLastMsg());
		}
	}
	
	/**
	 * Insert and update share the same first argument, but the delete targets a different id, so
	 * the user inserted here is left in place after this method ends.
	 */
	public static void sendUserInfo(){
		OrgManager orgMgr = new OrgManager("203.0.113.161", 21001);
		if (!orgMgr.UserInsert("sampleuser01@client-d.example", "ABC123",
							"이영희", "1", "0000000000000",
							"000000", "02-000-0001", "02-000-0002", "010-000-0003", "샘플1동")) {
			System.err.println(orgMgr.getLastMsg());
		} else {
			System.out.println(orgMgr.getLastMsg());
		}
		if (!orgMgr.UserUpdate("sampleuser01@client-d.example", "ABC456",
			"", "", "", "000001", "02-111-2222", "02-3333-4444", "01-000-0000", "샘플2동")) {
		System.err.println(orgMgr.getLastMsg());
		} else {
		System.out.println(orgMgr.getLastMsg());
		}
		if (!orgMgr.UserDelete("test99@client-d.example")) {
			System.err.println(orgMgr.getLastMsg());
		} else {
			System.out.println(orgMgr.getLastMsg());
		}
		
	}
	
	public static void sendLogin(){
		MsgManager client = new MsgManager("192.168.1.199", 21002);
		// SendLogin takes eight arguments, all passed as strings, including values that hold only
		// digits; getLastMsg is printed on either outcome.
		if (!client.SendLogin("test02@client-a.example", "000000","192.168.1.199", "54625", "APP","3","0","0")) {
			System.err.println(client.getLastMsg());
		}
		else
		{
			System.out.println(client.getLastMsg());
		}
	}
	
	public static void sendMessage()
	{
		MsgManager client = new MsgManager("192.168.1.253", 21001);
		if (!client.SendNotify("EXA",
				"edu001@client-a.example",
				"test10@client-a.example,test01@client-a.example",
				"회의 시간 변경 오전 10시에서 오후 2시로 변경 합니다."
						+"오전 10시에서 오후 2시로 변경 합니다.오전 10시에서 오후 2시로 변경 합니다."
						+"회의 시간 변경 오전 10시에서 오후 2시로 변경 합니다."
						+"오전 10시에서 오후 2시로 변경 합니다.오전 10시에서 오후 2시로 변경 합니다."
						+"회의 시간 변경 오전 10시에서 오후 2시로 변경 합니다."
						+"오전 10시에서 오후 2시로 변경 합니다.오전 10시에서 오후 2시로 변경 합니다.",
						"오전 10시에서 오후 2시로 변경 합니다.",
						""
						,"홍길동"
						,"devuser01@vendor.example"
						,"포텔"))
		{
			System.err.println(client.getLastMsg());
		}
		else
		{
			System.out.println(client.getLastMsg());
		}
	}
	
	public static void sendMessage_MND()
	{
		MsgManager client = new MsgManager("203.0.113.139", 21001);
		// The relay message is a plain object whose public fields are assigned directly instead of
		// through a constructor. RECEV_ID is one comma-separated string of five entries built by
		// concatenation, while RECIPIENT_NAME here lists two names.
		UA_EXTNOTI_RELAY_MND relayMessage = new UA_EXTNOTI_RELAY_MND();
		relayMessage.MSG_TYPENAME = "외부-자료집계";
		relayMessage.MSG_TYPE = "EXT";			
		relayMessage.MSG_TITLE = "회의 시간 변경";							
		relayMessage.SEND_ID = "edu003";				
		relayMessage.SENDER_NAME = "홍사무관";		
		relayMessage.SENDER_DEPTNAME = "샘플기관-군비통제과";
		relayMessage.SENDER_CMPNAME = "군비통제과";			
		relayMessage.SENDER_EMAIL = "edu0013@client-e.example";
		relayMessage.SENDER_APPRID = "edu0013";
		relayMessage.RECIPIENT_NAME = "정수진,이사관";				
		relayMessage.RECEV_ID ="@A,@B664,@B711"
			+",@Udevuser01@vendor-mail.example,@Usms@vendor-mail.example";
		relayMessage.INDT = "20100125105228";

			// The printed line carries the boolean result as a "false" or "true" prefix, so the
			// outcome can be read from the text as well as from which stream it lands on.
			if (!client.SendNotify_RELAY_MOLEC(relayMessage)) {
				System.err.println("false  " + client.getLastMsg());
			} else {
				System.out.println("true  " + client.getLastMsg());
			}	
		
	}	
			

	public static void sendMessage_moleg()
	{
		MsgManager client = new MsgManager("203.0.113.139", 21001);
		// Unlike sendMessage_MND, this message also sets MSG_CONTENT and MSG_FILENM, and
		// RECIPIENT_NAME lists five comma-separated names against the five RECEV_ID entries.
		UA_EXTNOTI_RELAY_MND relayMessage = new UA_EXTNOTI_RELAY_MND();
		
		relayMessage.MSG_TYPENAME = "[알림]회의시간변경";
		relayMessage.MSG_TYPE = "EXT";			
		relayMessage.MSG_TITLE = "회의 시간 변경이 변경됨을 알려드립니다.";							
		relayMessage.SEND_ID = "devuser01";				
		relayMessage.SENDER_NAME = "홍길동";		
		relayMessage.SENDER_DEPTNAME = "기술본부";
		relayMessage.SENDER_CMPNAME = "응용개발팀";			
		relayMessage.SENDER_EMAIL = "devuser01@vendor-mail.example";
		relayMessage.SENDER_APPRID = "devuser01";
		relayMessage.SENDER_EMAIL = "devuser01@vendor-mail.example";
		relayMessage.SENDER_APPRID = "devuser01";
		relayMessage.MSG_CONTENT = "MSG_CONTENT11111111";
		relayMessage.MSG_FILENM = "MSG_FILENM222222222";
		relayMessage.RECIPIENT_NAME = "전체,기술본부-응용개발팀,영업팀-영업본부,홍길동,담당자";				
		relayMessage.RECEV_ID ="@A,@B664,@B711"
						+",@Udevuser01@vendor-mail.example,@Usms@vendor-mail.example";
		relayMessage.INDT = "20100125105228";
		if (!client.SendNotify_RELAY_MOLEC(relayMessage)) {						
			System.err.println("false  " + client.getLastMsg());
		} else {
			System.out.println("true  " + client.getLastMsg());
		}		
		
	}	
}
