/*
 * Message 12104 describing one player's play: the player, a card count, four out-card slots and
 * five hand-card slots, serialized as eleven ints in that order.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBOutCardMsg extends Protocol
{
    public static final int XY_ID = 12104;
    public static final int MAX_LENGTH = 1020;

    public int m_nPlayer = 0;
    public int[] m_nOutCard = new int[4];
    public int m_nCardCount = 0;
    public int[] m_nHandCard = new int[5];

    AGPDBOutCardMsg()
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
        // The count precedes both arrays on the wire even though it is declared after m_nOutCard;
        // declaration order has no effect on the layout.
        ostm.writeInt(this.m_nCardCount);
        for (int i = 0; i < 4; i++)
            ostm.writeInt(this.m_nOutCard[i]);
        for (int i = 0; i < 5; i++)
            ostm.writeInt(this.m_nHandCard[i]);
    }

    public void OnRead(bistream istm)
    {
        this.m_nPlayer = istm.readInt();
        this.m_nCardCount = istm.readInt();
        for (int i = 0; i < 4; i++)
            this.m_nOutCard[i] = istm.readInt();
        for (int i = 0; i < 5; i++)
            this.m_nHandCard[i] = istm.readInt();
    }
}
