/*
 * Message 12113 holding five int counts, written as five consecutive ints in index order; OnRead
 * must take them in the same order that OnWrite emits them.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBCardCountMsg extends Protocol
{
    public static final int XY_ID = 12113;
    public static final int MAX_LENGTH = 1020;

    /**
     * Both stream loops assume exactly five entries, so a shorter array throws on indexing.
     */
    public int[] m_nCount = new int[5];

    AGPDBCardCountMsg()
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
            ostm.writeInt(this.m_nCount[i]);
    }

    public void OnRead(bistream istm)
    {
        for (int i = 0; i < 5; i++)
            this.m_nCount[i] = istm.readInt();
    }
}
