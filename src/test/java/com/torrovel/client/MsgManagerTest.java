package com.torrovel.client;

import static com.torrovel.socket.PacketServer.capture;
import static com.torrovel.socket.PacketServer.refused;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrovel.client.entity.UA_EXTNOTI_RELAY_MND;
import java.net.InetAddress;
import java.net.ServerSocket;
import org.junit.Test;

public class MsgManagerTest {

	private static final String IP = "127.0.0.1";

	@Test
	public void sendNotifyInItsThreeForms() throws Exception {
		String[] f = capture(310, port -> new MsgManager(IP, port).SendNotify("EXA", "edu001", "ab,test10,test01", "제목", "내용"));
		assertArrayEquals(new String[] {"EXA", "내용", "제목", "edu001", "", "", "", "test10\u0004test01"}, f);

		f = capture(310, port -> new MsgManager(IP, port).SendNotify("KATC", "system", "test02", "제목", "내용", "http://u"));
		assertEquals(8, f.length);
		assertEquals("KATC/제목/http://u/test02", f[0] + "/" + f[1] + "/" + f[3] + "/" + f[7]);
		assertTrue(f[2], f[2].matches("내용\nsystem\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

		f = capture(310, port -> new MsgManager(IP, port).SendNotify("EXA", "edu001", "test10,test01", "제목", "내용", "", "홍길동", "dev@x.example", "포텔"));
		assertEquals(8, f.length);
		assertEquals("EXA/제목//test10\u0004test01", f[0] + "/" + f[1] + "/" + f[3] + "/" + f[7]);
		assertTrue(f[2], f[2].matches("포텔\nedu001\n홍길동\n\n\ndev@x.example\n\n\n\\d{14}\n내용"));
	}

	@Test
	public void sendLogin() throws Exception {
		String[] f = capture(1000, port -> new MsgManager(IP, port).SendLogin("test02", "000000", "127.0.0.1", "54625", "APP", "3", "0", "tok"));
		assertArrayEquals(new String[] {"test02", "000000", "127.0.0.1", "54625", "APP", "3", "0", "tok"}, f);
	}

	@Test
	public void sendOffNotify() throws Exception {
		String[] f = capture(310, port -> new MsgManager(IP, port).SendOffNotify("OFFNOTI01", "test10", "test01,test02", "제목", "내용", "http://u", "N"));
		assertArrayEquals(new String[] {"OFFNOTI01", "내용", "제목", "test10", "http://u", "N", "", "test01\u0004test02"}, f);
	}

	@Test
	public void sendExternalNotifyDropsShortReceivers() throws Exception {
		String[] f = capture(300, port -> new MsgManager(IP, port).SendExternalNotify("E01", "abc,user01,xy,user02", "URL", "메일제목", "관리자"));
		assertArrayEquals(new String[] {"E01", "URL", "메일제목", "관리자", "user01\u0004user02"}, f);
	}

	@Test
	public void sendLotteNotifySendsAllSixFields() throws Exception {
		String[] f = capture(300, port -> new MsgManager(IP, port).SendLotteNotify("L01", "user01,user02", "r1", "r2", "r3", "r4"));
		assertArrayEquals(new String[] {"L01", "r1", "r2", "r3", "r4", "user01\u0004user02"}, f);
	}

	@Test
	public void sendNoteMessage() throws Exception {
		String[] f = capture(310, port -> new MsgManager(IP, port).SendNoteMessage("id01", "홍길동", "user01", "쪽지"));
		assertArrayEquals(new String[] {"NOTE", "id01", "홍길동", "쪽지", "", "", "", "user01"}, f);
	}

	@Test
	public void sendNotifyRelayMolecKeepsShortReceivers() throws Exception {
		UA_EXTNOTI_RELAY_MND m = new UA_EXTNOTI_RELAY_MND();
		m.MSG_TYPENAME = "외부";
		m.MSG_TITLE = "제목";
		m.SEND_ID = "edu003";
		m.SENDER_NAME = "홍";
		m.SENDER_DEPTNAME = "부서";
		m.SENDER_CMPNAME = "기관";
		m.SENDER_EMAIL = "e@x.example";
		m.SENDER_APPRID = "appr";
		m.RECIPIENT_NAME = "전체";
		m.RECEV_ID = "@A,@B664";
		m.INDT = "20100125105228";
		m.MSG_CONTENT = "내용";
		m.MSG_FILENM = "file";
		long before = System.currentTimeMillis();
		String[] f = capture(310, port -> new MsgManager(IP, port).SendNotify_RELAY_MOLEC(m));
		assertEquals(8, f.length);
		assertTrue(f[0], f[0].startsWith("EXT@") && Long.parseLong(f[0].substring(4)) >= before);
		assertEquals("제목", f[1]);
		assertEquals("외부\nedu003\n홍\n부서\n기관\ne@x.example\nappr\n전체\n20100125105228\n제목\nN\n내용\nfile", f[2]);
		assertEquals("@A\u0004@B664", f[7]);
	}

	@Test
	public void sendBoradNotifyGoesToAllUsers() throws Exception {
		String[] f = capture(310, port -> new MsgManager(IP, port).SendBoradNotify("admin", "공지", "내용"));
		assertArrayEquals(new String[] {"E02", "내용", "공지", "admin", "", "", "", "ALLUSER"}, f);
	}

	@Test
	public void sendLogoutNotifySplitsUserAndDomain() throws Exception {
		String[] f = capture(330, port -> new MsgManager(IP, port).SendLogoutNotify("EMP00001@client-c.example"));
		assertArrayEquals(new String[] {"EMP00001", "client-c.example"}, f);
	}

	@Test
	public void noServerGivesFalseAndNotConnected() throws Exception {
		int port;
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName(IP))) {
			port = closed.getLocalPort();
		}
		MsgManager client = new MsgManager(IP, port);
		assertFalse(client.SendLogin("u", "p", IP, "1", "APP", "3", "0", "0"));
		assertEquals(-1, client.getErrorNo());
		assertTrue(client.getLastMsg(), client.getLastMsg().contains("is Not Connect"));
	}

	@Test
	public void badIdGivesFalseAndNoReceiverSendsAnEmptyField() throws Exception {
		refused(port -> new MsgManager(IP, port).SendLogoutNotify("EMP00001"));
		assertEquals("", capture(300, port -> new MsgManager(IP, port).SendExternalNotify("E01", "ab,cd", "URL", "제목", "관리자"))[4]);
		assertEquals("", capture(310, port -> new MsgManager(IP, port).SendOffNotify("OFF", "test10", "", "제목", "내용", "u", "N"))[7]);
	}
}
