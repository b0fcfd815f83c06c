/*
 * Message 12110 with two ints, m_nPlayer then m_nPoint; it has the same layout as message 12109
 * without that message's leading passenger-state int.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBPilotJumpMsg extends Protocol
{
	public static final int XY_ID = 12110;
	public static final int MAX_LENGTH = 1020;

	public int m_nPlayer = 0;
	public int m_nPoint = 0;

	AGPDBPilotJumpMsg()
	{
		super(XY_ID, MAX_LENGTH);
		Reset();
	}

	public void Reset()
	{
	}

	public void OnWrite(bostream ostm)
	{
		ostm.writeInt(this.m_nPlayer);
		ostm.writeInt(this.m_nPoint);
	}

	public void OnRead(bistream istm)
	{
		this.m_nPlayer = istm.readInt();
		this.m_nPoint = istm.readInt();
	}
}
