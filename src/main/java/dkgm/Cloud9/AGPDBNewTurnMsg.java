/*
 * Message 12112 carrying one int, m_nPilot; its layout matches message 12111, so only the id given
 * to Protocol separates them.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBNewTurnMsg extends Protocol
{
    public static final int XY_ID = 12112;
    public static final int MAX_LENGTH = 1020;

    public int m_nPilot = 0;

    AGPDBNewTurnMsg()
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
