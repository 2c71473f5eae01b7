/*
 * 스텁(stand-in): 메신저 연동서버 대용. 실제 연동서버는 이 저장소에 없으므로,
 * 클라이언트(MsgManager, OrgManager)가 보내는 패킷을 받아 검사하고 내용을 출력만 한다. 응답은 보내지 않는다.
 * 실행: java stubs/KebiimServer.java PORT   (127.0.0.1:PORT 에서 대기)
 */
import java.io.DataInputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class KebiimServer {

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		int port = Integer.parseInt(args[0]);
		try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))) {
			out.println("KebiimServer (stand-in) listening on 127.0.0.1:" + port);
			while (true) {
				try (Socket s = server.accept()) {
					s.setSoTimeout(10000);
					DataInputStream in = new DataInputStream(s.getInputStream());
					for (int stx; (stx = in.read()) != -1;) {
						if (stx != 2) {
							out.println("bad packet: leading byte " + stx + ", expected 2");
							break;
						}
						// 헤더: 전체크기(4) 암호화(2) 메시지타입(2) 본문길이(4) 예약(2) 예약(2) 명령(2), 리틀엔디안
						byte[] head = new byte[18];
						in.readFully(head);
						ByteBuffer h = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
						int total = h.getInt(0);
						int bodyLen = h.getInt(8);
						if (bodyLen < 1 || total != 14 + bodyLen) {
							out.println("bad packet: total size " + total + ", body length " + bodyLen);
							break;
						}
						byte[] body = new byte[bodyLen];
						in.readFully(body);
						out.println("== packet cmd " + h.getShort(16) + " (" + (19 + bodyLen) + " bytes)");
						if (body[bodyLen - 1] != 4) {
							out.println("bad packet: body does not end in 0x04");
						}
						String[] fields = new String(body, 0, bodyLen - 1, StandardCharsets.UTF_8).split("\u0003", -1);
						for (int i = 0; i < fields.length; i++) {
							out.println("  [" + i + "] " + fields[i].replace('\u0004', ',').replace("\n", "\n      "));
						}
					}
				} catch (IOException e) {
					out.println("connection error: " + e);
				}
			}
		}
	}
}
