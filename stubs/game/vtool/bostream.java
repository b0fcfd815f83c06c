// Stand-in for the game hall's library (game.vtool): writes a message body as 4-byte big-endian ints.
package game.vtool;

import java.io.ByteArrayOutputStream;

public class bostream {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public void writeInt(int v) {
		out.write(v >>> 24);
		out.write(v >>> 16);
		out.write(v >>> 8);
		out.write(v);
	}

	/** The body written so far. */
	public byte[] toByteArray() {
		return out.toByteArray();
	}
}
