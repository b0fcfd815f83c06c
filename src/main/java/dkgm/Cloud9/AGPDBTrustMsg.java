/*
 * Message 12119 with m_nPlayer followed by the m_bTrust flag; the flag is written as 1 or 0, and
 * any nonzero int reads back as true.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBTrustMsg extends Protocol
{
    public static final int XY_ID = 12119;
    public static final int MAX_LENGTH = 1020;

    public int m_nPlayer = 0;
    boolean m_bTrust = false;

    AGPDBTrustMsg()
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
        ostm.writeInt(this.m_bTrust ? 1 : 0);
    }

    public void OnRead(bistream istm)
    {
        this.m_nPlayer = istm.readInt();
        this.m_bTrust = (istm.readInt() != 0);
    }
}
