/*
 * Message 12114 with the m_bRise flag, sent as 1 or 0, followed by the m_nLevel int; OnRead treats
 * any nonzero first int as true.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBRiseBasketMsg extends Protocol
{
    public static final int XY_ID = 12114;
    public static final int MAX_LENGTH = 1020;

    public boolean m_bRise = false;
    public int m_nLevel = 0;

    AGPDBRiseBasketMsg()
    {
        super(XY_ID, MAX_LENGTH);
        Reset();
    }

    public void Reset()
    {
    }

    public void OnWrite(bostream ostm)
    {
        ostm.writeInt(this.m_bRise ? 1 : 0);
        ostm.writeInt(this.m_nLevel);
    }

    public void OnRead(bistream istm)
    {
        this.m_bRise = (istm.readInt() != 0);
        this.m_nLevel = istm.readInt();
    }
}
