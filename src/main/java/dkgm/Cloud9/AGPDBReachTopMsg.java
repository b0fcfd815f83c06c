/*
 * Message 12116 carrying a level and a point for each of five seats.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBReachTopMsg extends Protocol
{
    public static final int XY_ID = 12116;
    public static final int MAX_LENGTH = 1020;


    public int[] m_nLevel = new int[5];
    public int[] m_nPoint = new int[5];

    AGPDBReachTopMsg()
    {
        super(XY_ID, MAX_LENGTH);
        Reset();
    }

    public void Reset()
    {
    }

    public void OnWrite(bostream ostm)
    {
        // The values are interleaved per seat, level then point, for ten ints in total; OnRead
        // must pair them the same way or levels and points swap.
        for (int i = 0; i < 5; i++)
        {
            ostm.writeInt(this.m_nLevel[i]);
            ostm.writeInt(this.m_nPoint[i]);
        }
    }

    public void OnRead(bistream istm)
    {
        for (int i = 0; i < 5; i++)
        {
            this.m_nLevel[i] = istm.readInt();
            this.m_nPoint[i] = istm.readInt();
        }
    }
}
