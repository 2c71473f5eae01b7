/*
 * Builds one binary messenger packet. The string arguments are UTF-8 encoded and joined into a
 * body, which follows a fixed 19-byte header carrying a marker, two lengths and the command code.
 */
package com.torrovel.socket;

import com.torrovel.util.CStyleConverter;

import java.io.ByteArrayOutputStream;

/**
 * 외부기관 메신저 전송 패킷 생성 클래스
 **/
public class TCPMsgBuilder {

    private static final byte VALIDPACKET = 2;

    /**
     * A null array throws a bare Exception, and a null element fails with a NullPointerException
     * from getBytes.
     */
    public static byte[] getFormatedMsg(short code, String[] args) throws Exception {
        if (args == null) {
            throw new Exception();
        }
        ByteArrayOutputStream packetData = new ByteArrayOutputStream();

        // 항목 사이는 0x03, 마지막 항목 뒤는 0x04로 구분
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        for (int i = 0; i < args.length; i++) {
            baos.write(args[i].getBytes("UTF-8"));
            if (i < args.length - 1) {
                baos.write((byte) 3);
            }
            if (i == args.length - 1) {
                baos.write((byte) 4);
            }
        }
        byte[] sendBodyContents = baos.toByteArray();

        packetData.write(VALIDPACKET);
        // The header's 19 bytes minus the 5 taken by the marker and this size field leave 14, so
        // total counts every byte after the size field. For args {"a","bc"} the body is 5 bytes,
        // total is 19 and the packet is 24 bytes.
        int total = 14 + sendBodyContents.length;
        byte[] totalSize = CStyleConverter.getIntTo4BytesReverse(total);
        packetData.write(totalSize);
        byte[] encFlag = new byte[2];// 2
        packetData.write(encFlag);
        byte[] msgType = new byte[2];// 2
        packetData.write(msgType);
        packetData.write(CStyleConverter.getIntTo4BytesReverse(sendBodyContents.length));
        // This field is fixed at 310, the value of UA_EXTMSG_RECV, whatever code is passed.
        byte[] reserved_1 = CStyleConverter.getShortTo2BytesReverse((short) 310);// 2
        packetData.write(reserved_1);
        byte[] reserved_2 = new byte[2];// 2
        packetData.write(reserved_2);
        byte[] command = CStyleConverter.getShortTo2BytesReverse(code);// 2
        packetData.write(command);

        packetData.write(sendBodyContents);
        return packetData.toByteArray();
    }
}
