/*
 * Message 12117 with three ints: m_nPlayer, the m_bPilot flag encoded as an int, and m_nScore, in
 * that order in both directions.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBEscapeMsg extends Protocol
{
    public static final int XY_ID = 12117;
    public static final int MAX_LENGTH = 1020;

    public int m_nPlayer = 0;
    public boolean m_bPilot = false;
    public int m_nScore = 0;

    AGPDBEscapeMsg()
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
        // The boolean goes on the stream as 1 or 0.
        ostm.writeInt(this.m_bPilot ? 1 : 0);
        ostm.writeInt(this.m_nScore);
    }

    public void OnRead(bistream istm)
    {
        this.m_nPlayer = istm.readInt();
        // Any nonzero int decodes as true, not just 1.
        this.m_bPilot = (istm.readInt() != 0);
        this.m_nScore = istm.readInt();
    }
}
