/*
 * Message 12121 carrying the m_bLookon flag followed by five int card slots; the flag is sent as 1
 * or 0 and read back with nonzero meaning true.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBLookonMsg extends Protocol
{
    public static final int XY_ID = 12121;
    public static final int MAX_LENGTH = 1020;

    boolean m_bLookon = false;
    public int[] m_nCards = new int[5];

    AGPDBLookonMsg()
    {
        super(XY_ID, MAX_LENGTH);
        Reset();
    }

    public void Reset()
    {
    }

    public void OnWrite(bostream ostm)
    {
        ostm.writeInt(this.m_bLookon ? 1 : 0);
        // The cards follow the flag, so a reader must consume the flag int first.
        for (int i = 0; i < 5; i++)
            ostm.writeInt(this.m_nCards[i]);
    }

    public void OnRead(bistream istm)
    {
        this.m_bLookon = (istm.readInt() != 0);

        for (int i = 0; i < 5; i++)
            this.m_nCards[i] = istm.readInt();
    }
}
