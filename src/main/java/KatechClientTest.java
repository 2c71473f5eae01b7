/*
 * Sends one notification through a MsgManager client and reports the outcome. main calls
 * sendMessage, which builds a client from a fixed host string and port, calls SendNotify with a
 * sender, a comma-separated recipient list, a long body, a short summary and several trailing
 * fields, then prints getLastMsg to standard error when the call returns false and to standard
 * output when it returns true. sendCallUrl follows the same pattern with a different client and
 * mostly empty arguments.
 */
import com.torrovel.client.MsgManager;

public class KatechClientTest {

	public static void main(String[] args)
	{
		sendMessage();
	}
	
	public static void sendMessage()
	{
		MsgManager client = new MsgManager("192.168.1.199", 21002);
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
	
	public static void sendCallUrl(){
		MsgManager client = new MsgManager("203.0.113.14", 21001);
		if (!client.SendNotify("KATC",
				"system@client-b.example",
				"test02@client-b.example", "", "","")) {
			System.err.println(client.getLastMsg());
		} else {
			System.out.println(client.getLastMsg());
		}
	}
}
