/*
 * Sends one notice through SendOffNotify with a sender id, a comma-separated list of three
 * recipient ids, a title, a body, a link and the flag "N", then prints getLastMsg to standard
 * error on failure or standard output on success.
 */
import com.torrovel.client.MsgManager;

public class KebiClientoffNoteTest {
	public static void main(String[] args) {
		sendMessage();
	}

	public static void sendMessage() {
		MsgManager client = new MsgManager("192.168.1.53", 21001);
		if (!client.SendOffNotify("OFFNOTI01",
										"test10",
										"test01,test02,test03",				
										"소망넷 알림이 도착했습니다",
										"소망스럽습니다.~~~내용짱",
										"http://www.client-g.example",
										"N")) {
			System.err.println(client.getLastMsg());
		} else {
			System.out.println(client.getLastMsg());
		}
	}
}
