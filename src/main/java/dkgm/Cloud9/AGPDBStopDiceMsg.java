/*
 * Message 12102 carrying four dice points as four ints in index order; the four-slot size matches
 * m_nDice in message 12118.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBStopDiceMsg extends Protocol
{
    public static final int XY_ID = 12102;
    public static final int MAX_LENGTH = 1020;

    public int[] m_nDicePoint = new int[4];

    AGPDBStopDiceMsg()
    {
        super(XY_ID, MAX_LENGTH);
        Reset();
    }

    public void Reset()
    {
    }

    public void OnWrite(bostream ostm)
    {
        for (int i = 0; i < 4; i++)
            ostm.writeInt(this.m_nDicePoint[i]);
    }

    public void OnRead(bistream istm)
    {
        for (int i = 0; i < 4; i++)
            this.m_nDicePoint[i] = istm.readInt();
    }
}
