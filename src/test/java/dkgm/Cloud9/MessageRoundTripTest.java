/*
 * Sends each listed server and client message through the game's byte streams and checks it comes
 * back whole. For each class, create builds a fresh instance and fill stamps a distinct value into
 * every instance field, counting them. OnWrite then serialises the message, and the body must hold
 * four bytes per counted value, booleans included. A second fresh instance reads the bytes through
 * OnRead, and every field, array elements one by one, must equal what was sent.
 */
package dkgm.Cloud9;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

/** Every field of the game's messages survives bostream -> bistream, in order and at 4 bytes an int. */
public class MessageRoundTripTest {
	private int next;

	@Test
	public void serverAndClientMessagesRoundTrip() throws Exception {
		Class<?>[] msgs = { AGPDBGameStateMsg.class, AGPDBEndGameMsg.class, AGPDBOutCardMsg.class,
				AGPDBEscapeMsg.class, AGPDBLookonMsg.class, AGPDBPassengerJumpMsg.class,
				AGPDBReachTopMsg.class, AGPDBTrustMsg.class, AGPDBMagicFaceMsg.class,
				CL_AGPDBOutCardMsg.class, CL_AGPDBTrustMsg.class, CL_AGPDBPassengerJumpMsg.class,
				CL_AGPDBMagicFaceMsg.class, CL_AGPDBLookonMsg.class, CL_AGPDBStartDiceMsg.class };
		for (Class<?> c : msgs) {
			Protocol sent = create(c);
			// Starting at -3 makes the first values negative, because value increments before use:
			// a first int field gets -2000006, the next -1000003, then 0.
			next = -3;
			int ints = fill(sent);
			bostream out = new bostream();
			sent.OnWrite(out);
			byte[] body = out.toByteArray();
			// fill counts a boolean as one value like an int, so this size check needs each
			// boolean to take four bytes on the wire too.
			assertEquals(c.getSimpleName() + " body size", 4 * ints, body.length);
			Protocol read = create(c);
			bistream in = new bistream();
			in.attach(body);
			read.OnRead(in);
			for (Field f : fields(c)) {
				Object a = f.get(sent), b = f.get(read);
				if (a.getClass().isArray()) {
					assertEquals(c.getSimpleName() + "." + f.getName(), Array.getLength(a), Array.getLength(b));
					for (int i = 0; i < Array.getLength(a); i++)
						assertEquals(c.getSimpleName() + "." + f.getName() + "[" + i + "]", Array.get(a, i), Array.get(b, i));
				} else {
					assertEquals(c.getSimpleName() + "." + f.getName(), a, b);
				}
			}
		}
	}

	/**
	 * Constructors may be non-public, so setAccessible lets the test call the no-argument one.
	 */
	private static Protocol create(Class<?> c) throws Exception {
		Constructor<?> k = c.getDeclaredConstructor();
		k.setAccessible(true);
		return (Protocol) k.newInstance();
	}

	private static java.util.List<Field> fields(Class<?> c) {
		java.util.List<Field> list = new java.util.ArrayList<Field>();
		for (Field f : c.getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers())) {
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}

	/** Gives every int a distinct value (negatives too) and alternates booleans; returns the int count. */
	private int fill(Object msg) throws Exception {
		int count = 0;
		for (Field f : fields(msg.getClass())) {
			Object v = f.get(msg);
			if (v != null && v.getClass().isArray()) {
				for (int i = 0; i < Array.getLength(v); i++)
					Array.set(v, i, value(f.getType().getComponentType()));
				count += Array.getLength(v);
			} else {
				f.set(msg, value(f.getType()));
				count++;
			}
		}
		return count;
	}

	private Object value(Class<?> t) {
		next++;
		// Booleans follow the parity of next, so -2 gives false and -1 gives true. Ints are next
		// times 1000003, so no two ints in one message are equal.
		return t == boolean.class ? (Object) (next % 2 != 0) : (Object) (next * 1000003);
	}
}
