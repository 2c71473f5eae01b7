package com.torrovel.util;

public class CStyleConverter {

	/**
	 * int 값을 C 스타일(리틀엔디안) 4바이트로 변환한다. (하위 바이트 먼저)
	 */
	public static byte[] getIntTo4BytesReverse(int value) {
		byte[] b = new byte[4];
		for (int i = 0; i < 4; i++) {
			b[i] = (byte) (value >> (8 * i));
		}
		return b;
	}

	/**
	 * short 값을 C 스타일(리틀엔디안) 2바이트로 변환한다. (하위 바이트 먼저)
	 */
	public static byte[] getShortTo2BytesReverse(short value) {
		byte[] b = new byte[2];
		b[0] = (byte) value;
		b[1] = (byte) (value >> 8);
		return b;
	}
}
