/*
 * Message 12106 reporting a reason code plus a score, rank and state for each of five seats.
 * OnWrite emits the reason first, then interleaves the three arrays seat by seat, and OnRead
 * consumes them in the same order.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBEndGameMsg extends Protocol
{
    public static final int XY_ID = 12106;
    public static final int MAX_LENGTH = 1020;

    public int m_nReason = 0;

    public int[] m_nScore = new int[5];
    public int[] m_nRank = new int[5];
    public int[] m_nPlayerState = new int[5];

    AGPDBEndGameMsg()
    {
        super(XY_ID, MAX_LENGTH);
        Reset();
    }

    public void Reset()
    {
    }

    public void OnWrite(bostream ostm)
    {
        ostm.writeInt(this.m_nReason);
        // Layout is reason, then score, rank and state for seat 0, then the same three for seat 1,
        // and so on: sixteen ints in all.
        for (int i = 0; i < 5; i++)
        {
            ostm.writeInt(this.m_nScore[i]);
            ostm.writeInt(this.m_nRank[i]);
            ostm.writeInt(this.m_nPlayerState[i]);
        }
    }

    public void OnRead(bistream istm)
    {
        this.m_nReason = istm.readInt();
        for (int i = 0; i < 5; i++)
        {
            this.m_nScore[i] = istm.readInt();
            this.m_nRank[i] = istm.readInt();
            this.m_nPlayerState[i] = istm.readInt();
        }
    }
}
