/*
 * Tests OrgManager's department and user requests against PacketServer. capture checks command
 * code 312 for department packets and 314 for user packets, then returns the body fields. missing
 * checks that a blank required argument makes a call return false, record its message and error
 * number -1, and send nothing.
 */
package com.torrovel.organization;

import static com.torrovel.socket.PacketServer.capture;
import static com.torrovel.socket.PacketServer.refused;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.function.Predicate;
import org.junit.Test;

public class OrgManagerTest {

	private static final String IP = "127.0.0.1";

	@Test
	public void orgPartInsertUpdateDelete() throws Exception {
		// A level of 0 is expected to go out as "1", while the level 3 in the update below is sent
		// unchanged.
		String[] f = capture(312, port -> new OrgManager(IP, port).OrgPartInsert("3001", "2000", "조직1", 0));
		assertArrayEquals(new String[] {"INSERT", "3001", "2000", "조직1", "1"}, f);
		f = capture(312, port -> new OrgManager(IP, port).OrgPartUpdate("3001", "1000", "조직2", 3));
		assertArrayEquals(new String[] {"UPDATE", "3001", "1000", "조직2", "3"}, f);
		f = capture(312, port -> new OrgManager(IP, port).OrgPartDelete("3001"));
		// A delete still sends five fields, with the unused ones empty.
		assertArrayEquals(new String[] {"DELETE", "3001", "", "", ""}, f);
	}

	@Test
	public void userInsertUpdateDelete() throws Exception {
		String[] f = capture(314, port -> new OrgManager(IP, port).UserInsert("u01", "ABC123", "이영희", "1", "000", "000000", "02-1", "02-2", "010-3", "샘플1동"));
		assertArrayEquals(new String[] {"INSERT", "u01", "ABC123", "이영희", "1", "000", "000000", "02-1", "02-2", "010-3", "샘플1동"}, f);
		f = capture(314, port -> new OrgManager(IP, port).UserUpdate("u01", "ABC456", "", "", "", "000001", "02-1", "02-2", "010-3", "샘플2동"));
		assertArrayEquals(new String[] {"UPDATE", "u01", "ABC456", "", "", "", "000001", "02-1", "02-2", "010-3", "샘플2동"}, f);
		f = capture(314, port -> new OrgManager(IP, port).UserDelete("u99"));
		// The user packet keeps all eleven fields on delete as well.
		assertArrayEquals(new String[] {"DELETE", "u99", "", "", "", "", "", "", "", "", ""}, f);
	}

	@Test
	public void emptyRequiredFieldGivesFalseWithItsMessageAndSendsNothing() throws Exception {
		// Both "" and null count as empty. Matching by endsWith allows a prefix before the
		// message; the OrgPartDelete case has no bracketed name.
		missing("[OrgPartInsert] 상위부서코드가 비어있습니다.", m -> m.OrgPartInsert("3001", "", "조직1", 1));
		missing("[OrgPartUpdate] 부서명이 비어있습니다.", m -> m.OrgPartUpdate("3001", "2000", null, 1));
		missing("부서코드가 비어있습니다.", m -> m.OrgPartDelete(""));
		missing("[UserInsert] 사용자Type이 비어있습니다.", m -> m.UserInsert("u01", "pw", "이영희", "", "", "", "", "", "", ""));
		missing("[UserUpdate] 사용자 ID가 비어있습니다.", m -> m.UserUpdate("", "pw", "", "", "", "", "", "", "", ""));
		missing("[UserDelete] 사용자 ID가 비어있습니다.", m -> m.UserDelete(null));
	}

	private static void missing(String message, Predicate<OrgManager> call) throws Exception {
		// The one-element array lets the lambda hand the manager out, so its state can be read
		// after refused returns.
		OrgManager[] mgr = new OrgManager[1];
		refused(port -> call.test(mgr[0] = new OrgManager(IP, port)));
		assertTrue(mgr[0].getLastMsg(), mgr[0].getLastMsg().endsWith(message));
		assertEquals(-1, mgr[0].getErrorNo());
	}
}
