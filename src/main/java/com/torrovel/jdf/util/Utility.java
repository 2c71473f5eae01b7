package com.torrovel.jdf.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Utility {

	/**
	 * 예외의 스택 트레이스 전체를 문자열로 반환한다.
	 * @param e 예외
	 * @return String 스택 트레이스
	 */
	public static String getStackTrace(Exception e) {
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
}
