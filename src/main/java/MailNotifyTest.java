/*
 * Reads a user id from the first command-line argument, exiting with status 1 when none is given,
 * and passes it to SendExternalNotify with a fixed type code, link, title and sender string. The
 * client's last message goes to standard error on false and to standard output on true.
 */
import com.torrovel.client.MsgManager;

public class MailNotifyTest {
	public static void main(String[] args) {
		if (args.length < 1) {
			System.err.println("Usage: java MailNotifyTest <userid>");
			System.exit(1);
		}
		MailNotify(args[0]);	//사용자 id
	}
	
	public static void MailNotify(String userid)
	{
		MsgManager client = new MsgManager("203.0.113.91", 21001);
		if (!client.SendExternalNotify("E01",
				userid,
				"URL",
			    "메일제목",
				"관리자 <admin@client-f.example>")) {
						System.err.println(client.getLastMsg());
		} else {
			System.out.println(client.getLastMsg());
		}
	}
}
