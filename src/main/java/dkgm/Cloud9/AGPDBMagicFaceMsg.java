/*
 * Message 12120 with two ints, m_nPlayer then m_nAniID, written and read in that same order;
 * changing the order on one side only would swap the two values at the receiver.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBMagicFaceMsg extends Protocol
{
    public static final int XY_ID = 12120;
    public static final int MAX_LENGTH = 1020;

    public int m_nPlayer = 0;
    public int m_nAniID = 0;

    AGPDBMagicFaceMsg()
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
        ostm.writeInt(this.m_nAniID);
    }

    public void OnRead(bistream istm)
    {
        this.m_nPlayer = istm.readInt();
        this.m_nAniID = istm.readInt();
    }
}
