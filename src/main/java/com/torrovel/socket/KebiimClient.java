/*
 * Sends one byte payload to a TCP server per call. SendMsg opens a fresh connection through
 * connect, writes the whole buffer, waits briefly and closes the socket without reading any reply.
 * The host comes from the kebiim.server system property when it is set, and otherwise from the
 * constructor argument. Each step records a code (1 on success, -1 on failure) and a message,
 * which callers read through getErrorNo and getLastMsg. Because run performs the send on its own
 * thread, those getters are meaningful only after the thread finishes.
 */
package com.torrovel.socket;

import com.torrovel.jdf.util.Utility;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class KebiimClient extends Thread {
	private Socket server = null;

	private InputStream input = null;

	private OutputStream output = null;

	private int err_no = -1;

	private String err_msg = "";

	private String srvip = null;

	private int srvport = 0;

	private byte[] senddata = null;

	public KebiimClient (String ip, int port) {

		// The system property takes priority over the ip argument, so one JVM setting redirects
		// every client, while the port always comes from the caller.
		srvip = System.getProperty("kebiim.server", ip);
		srvport = port;
	}

	public KebiimClient (String ip, int port, byte[] data) {

		srvip = System.getProperty("kebiim.server", ip);
		srvport = port;
		senddata = data;
	}

	private void initErrMsg () {

		this.err_no = -1;
		this.err_msg = "";
	}

	private void setErrorMsg (int no, String msg) {

		this.err_no = no;
		this.err_msg = msg;
	}

	public int getErrorNo () {

		return this.err_no;
	}

	public String getLastMsg () {

		return this.err_msg;
	}

	public boolean connect () {

		this.initErrMsg();

		String tempMsg = "";
		// The address is built outside the try, so a null host or an out-of-range port throws out
		// of connect instead of making it return false.
		SocketAddress addr = new InetSocketAddress(this.srvip, srvport);
		try {
			this.server = new Socket();
			this.server.connect(addr);
			this.input = null;
			this.output = null;
			this.input = this.server.getInputStream();
			this.output = this.server.getOutputStream();
			tempMsg = "Server[" + this.srvip + "][" + this.srvport + "] Connect ==========";
			System.out.println(tempMsg);
			// A successful connect still records code 1 and a message, which SendMsg overwrites
			// once the send completes.
			setErrorMsg(1, tempMsg);
			return true;
		}
		catch (Exception e) {
			tempMsg = "connect() : [" + e.getMessage() + "] ==========";
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
	}

	public void setData (byte[] data) {

		this.senddata = data;
	}

	/**
	 * Each call connects anew, so one instance can send repeatedly. senddata must already be set
	 * by the constructor or setData; otherwise the call fails with code -1 after it has connected.
	 */
	public boolean SendMsg () {

		this.initErrMsg();

		String tempMsg = "";
		try {
			if (this.connect() == false) {
				// getLastMsg still holds the reason recorded by connect at this point, so that
				// reason is kept ahead of this text.
				tempMsg = this.getLastMsg() + "\r\nServer[" + this.srvip + "][" + this.srvport + "] is Not Connect ==========";
				System.out.println(tempMsg);
				setErrorMsg(-1, tempMsg);
				return false;
			}
			if (this.server == null) {
				tempMsg = "[SendMsg] Socket is NULL ==========";
				System.out.println(tempMsg);
				setErrorMsg(-1, tempMsg);
				return false;
			}
			if (this.input == null) {
				tempMsg = "[SendMsg] InputStream is NULL ==========";
				System.out.println(tempMsg);
				setErrorMsg(-1, tempMsg);
				return false;
			}
			if (this.output == null) {
				tempMsg = "[SendMsg] OutputStream is NULL ==========";
				System.out.println(tempMsg);
				setErrorMsg(-1, tempMsg);
				return false;
			}
			if (this.senddata == null) {
				tempMsg = "[SendMsg] Send Data is NULL ==========";
				System.out.println(tempMsg);
				setErrorMsg(-1, tempMsg);
				return false;
			}
			this.output.write(this.senddata, 0, this.senddata.length);
			this.output.flush();
			try {
				// The pause gives the peer time to take the data before the streams and socket
				// close. An interrupt only ends the wait early.
				Thread.sleep(300);
			}
			catch (Exception e) {}
			this.input.close();
			this.output.close();
			this.server.close();
			tempMsg = "[SendMsg] [" + this.srvip + "][" + this.srvport + "][send len:" + this.senddata.length + "] ====";
			System.out.println(tempMsg);
			setErrorMsg(1, tempMsg);
			return true;
		}
		catch (Exception e) {
			tempMsg = "[SendMsg]" + Utility.getStackTrace(e);
			System.out.println(tempMsg);
			setErrorMsg(-1, tempMsg);
			return false;
		}
		finally {
			// 실패로 끝나도 연결된 소켓을 닫는다
			try {
				// On success the socket is already closed, and closing it again has no effect. On
				// every failure path, including a connect that threw, this releases the socket.
				if (this.server != null) this.server.close();
			}
			catch (Exception e) {}
		}
	}

	/**
	 * Exceptions are only printed. The outcome is read afterwards through getErrorNo and
	 * getLastMsg.
	 */
	@Override
	public void run () {

		try {
			this.SendMsg();
		}
		catch (Exception e) {
			System.out.println(Utility.getStackTrace(e));
		}
	}
}
