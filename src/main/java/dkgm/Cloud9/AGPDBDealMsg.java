/*
 * Message 12103 carrying a single int, m_nCard, written as one int and read back as one int; Reset
 * is empty, so the field keeps its declared value of 0 until set.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBDealMsg extends Protocol
{
    public static final int XY_ID = 12103;
    public static final int MAX_LENGTH = 1020;

    public int m_nCard = 0;

    AGPDBDealMsg()
    {
        super(XY_ID, MAX_LENGTH);
        Reset();
    }

    public void Reset()
    {
    }

    public void OnWrite(bostream ostm)
    {
        ostm.writeInt(this.m_nCard);
    }

    public void OnRead(bistream istm)
    {
        this.m_nCard = istm.readInt();
    }
}
