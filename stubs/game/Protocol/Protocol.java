// Stand-in for the game hall's library (game.Protocol): a game message with its id and maximum length.
package game.Protocol;

import game.vtool.bistream;
import game.vtool.bostream;

public abstract class Protocol {
	public final int m_nXYID;
	public final int m_nMaxLength;

	protected Protocol(int xyid, int maxLength) {
		m_nXYID = xyid;
		m_nMaxLength = maxLength;
	}

	public abstract void OnWrite(bostream ostm);

	public abstract void OnRead(bistream istm);
}
