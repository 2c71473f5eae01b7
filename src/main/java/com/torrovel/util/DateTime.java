package com.torrovel.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {

	/**
	 * 현재 시각을 주어진 형식(SimpleDateFormat)의 문자열로 반환한다.
	 * @param pattern 날짜 형식 (예: yyyyMMddHHmmss)
	 */
	public static String getFormatString(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
