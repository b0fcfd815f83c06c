// Stand-in for the game hall's library (game.vtool): reads a message body written by bostream.
package game.vtool;

public class bistream {
	private byte[] data = new byte[0];
	private int pos = 0;

	public void attach(byte[] body) {
		data = body;
		pos = 0;
	}

	public int readInt() {
		int v = 0;
		for (int i = 0; i < 4; i++)
			v = (v << 8) | (data[pos++] & 0xff);
		return v;
	}
}
