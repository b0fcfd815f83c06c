/*
 * Message 12105 carrying six int card values, written and read in index order. That is one more
 * slot than the five used by the other card arrays in these messages.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBStartGameMsg extends Protocol
{
    public static final int XY_ID = 12105;
    public static final int MAX_LENGTH = 1020;

    public int[] m_nCards = new int[6];

    AGPDBStartGameMsg()
    {
        super(XY_ID, MAX_LENGTH);
        Reset();
    }

    public void Reset()
    {
    }

    public void OnWrite(bostream ostm)
    {
        for (int i = 0; i < 6; i++)
            ostm.writeInt(this.m_nCards[i]);
    }

    public void OnRead(bistream istm)
    {
        for (int i = 0; i < 6; i++)
            this.m_nCards[i] = istm.readInt();
    }
}
