/*
 * Message 12111 carrying one int, m_nPilot. Its layout matches message 12112 exactly, so only the
 * id passed to Protocol tells the two apart.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBNewTripMsg extends Protocol
{
    public static final int XY_ID = 12111;
    public static final int MAX_LENGTH = 1020;

    public int m_nPilot = 0;

    AGPDBNewTripMsg()
    {
        super(XY_ID, MAX_LENGTH);
        Reset();
    }

    public void Reset()
    {
    }

    public void OnWrite(bostream ostm)
    {
        ostm.writeInt(this.m_nPilot);
    }

    public void OnRead(bistream istm)
    {
        this.m_nPilot = istm.readInt();
    }
}
