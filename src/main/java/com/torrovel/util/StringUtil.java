package com.torrovel.util;

import java.util.ArrayList;

public class StringUtil {

	/**
	 * 사용자 ID에서 도메인 정보 분리
	 * @param fulluserid 사용자ID@도메인 형식의 ID
	 * @return [0]:도메인, [1]:사용자ID
	 * @throws NullPointerException ID가 null 이거나 빈 문자열인 경우
	 * @throws StringIndexOutOfBoundsException ID에 '@'가 없는 경우
	 */
	public static String [] getUserIdDomain(String fulluserid) throws NullPointerException, StringIndexOutOfBoundsException {
		if (fulluserid == null || "".equals(fulluserid)) {
			throw new NullPointerException();
		}
		else {
			// Splits at the first '@', so "a@b@c" gives user "a" and domain "b@c".
			int pos = fulluserid.indexOf("@");
			if (pos == -1) {
				throw new StringIndexOutOfBoundsException();
			}
			else {
				String userid = fulluserid.substring(0, pos);
				String domain = fulluserid.substring(pos + 1);
				String[] info = new String[2];
				info[0] = domain;
				info[1] = userid;
				return info;
			}
		}
	}
	
	
	/**
	 * Empty input gives an empty array; null input throws.
	 */
	public static String[] getTokens(String sStrings,byte token){
		// Bytes use the platform default charset, so token is compared against single raw bytes of
		// that encoding.
		byte[] bUsers = sStrings.getBytes();

		String user;
		int pos = 0;
		
		ArrayList<String> list = new ArrayList<String>();
		// 수신자 처리
		for (int i = 0; i < bUsers.length; i++) {
			// Empty pieces between adjacent tokens are kept, but a trailing token adds no empty
			// last piece: "a,,b," gives [a, "", b].
			if (bUsers[i] == token) {
				user = new String(bUsers, pos, i - pos);
				list.add(user);
				pos = i + 1;

			}
			if (i == bUsers.length - 1) {
				if (pos <= i) {
					user = new String(bUsers, pos, i - pos + 1);
					list.add(user);
				}
			}
		}

		return list.toArray(new String[0]);
	}
}
