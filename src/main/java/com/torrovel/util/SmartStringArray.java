package com.torrovel.util;

import java.util.ArrayList;

/**
 * 추가한 순서대로 문자열을 모으는 배열. 생성시 크기는 예상 개수일 뿐 제한이 아니다.
 */
public class SmartStringArray {

	private ArrayList<String> list;

	public SmartStringArray(int size) {
		list = new ArrayList<String>(size);
	}

	public void add(String str) {
		list.add(str);
	}

	public String[] toArray() {
		return list.toArray(new String[0]);
	}
}
