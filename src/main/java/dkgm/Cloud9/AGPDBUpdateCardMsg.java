/*
 * Message 12115 carrying five int card slots, serialized in index order; its body has the same
 * layout as the five counts in message 12113.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBUpdateCardMsg extends Protocol
{
    public static final int XY_ID = 12115;
    public static final int MAX_LENGTH = 1020;

    public int[] m_nCards = new int[5];

    AGPDBUpdateCardMsg()
    {
        super(XY_ID, MAX_LENGTH);
        Reset();
    }

    public void Reset()
    {
    }

    public void OnWrite(bostream ostm)
    {
        for (int i = 0; i < 5; i++)
            ostm.writeInt(this.m_nCards[i]);
    }

    public void OnRead(bistream istm)
    {
        for (int i = 0; i < 5; i++)
            this.m_nCards[i] = istm.readInt();
    }
}
