/*
 * Message 12109 with three ints, passenger state, player and point, sent and received in that
 * order.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBPassengerJumpMsg extends Protocol
{
    public static final int XY_ID = 12109;
    public static final int MAX_LENGTH = 1020;

    public int m_nPassengerState = 0;
    public int m_nPlayer = 0;
    public int m_nPoint = 0;

    AGPDBPassengerJumpMsg()
    {
        super(XY_ID, MAX_LENGTH);
        Reset();
    }

    public void Reset()
    {
    }

    public void OnWrite(bostream ostm)
    {
        // State goes first on the wire, ahead of the player; OnRead follows the same order, so
        // reordering one method alone would mix up the fields.
        ostm.writeInt(this.m_nPassengerState);
        ostm.writeInt(this.m_nPlayer);
        ostm.writeInt(this.m_nPoint);
    }

    public void OnRead(bistream istm)
    {
        this.m_nPassengerState = istm.readInt();
        this.m_nPlayer = istm.readInt();
        this.m_nPoint = istm.readInt();
    }
}
