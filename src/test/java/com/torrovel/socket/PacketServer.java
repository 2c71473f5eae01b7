package com.torrovel.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** 테스트용: 127.0.0.1 임시 포트에서 클라이언트가 보낸 패킷 하나를 받아 헤더를 검사하고 항목을 돌려준다. */
public class PacketServer {

	public interface Send {
		boolean to(int port) throws Exception;
	}

	/** send 가 true 를 반환하고, 보낸 패킷의 명령코드가 cmd 인지 확인한 뒤 본문 항목을 반환한다. */
	public static String[] capture(int cmd, Send send) throws Exception {
		try (ServerSocket server = listen()) {
			assertTrue(send.to(server.getLocalPort()));
			try (Socket s = server.accept()) {
				return fields(cmd, readAll(s.getInputStream()));
			}
		}
	}

	/** send 가 false 를 반환하고 아무것도 보내지 않았는지 확인한다. */
	public static void refused(Send send) throws Exception {
		try (ServerSocket server = listen()) {
			assertEquals(false, send.to(server.getLocalPort()));
			server.setSoTimeout(200);
			try (Socket s = server.accept()) {
				fail("packet sent");
			} catch (SocketTimeoutException expected) {
			}
		}
	}

	private static ServerSocket listen() throws Exception {
		ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
		server.setSoTimeout(5000);
		return server;
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	private static String[] fields(int cmd, byte[] packet) throws Exception {
		ByteBuffer h = ByteBuffer.wrap(packet).order(ByteOrder.LITTLE_ENDIAN);
		int bodyLen = packet.length - 19;
		assertEquals(2, h.get(0));
		assertEquals(14 + bodyLen, h.getInt(1));
		assertEquals(bodyLen, h.getInt(9));
		assertEquals(310, h.getShort(13));
		assertEquals(cmd, h.getShort(17));
		assertEquals(4, packet[packet.length - 1]);
		return new String(packet, 19, bodyLen - 1, "UTF-8").split("\u0003", -1);
	}
}
