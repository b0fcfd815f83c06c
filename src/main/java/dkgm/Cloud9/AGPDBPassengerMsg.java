/*
 * Message 12107 with no body; both stream methods are empty, so only its id and MAX_LENGTH reach
 * Protocol.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBPassengerMsg extends Protocol
{
    public static final int XY_ID = 12107;
    public static final int MAX_LENGTH = 1020;

    AGPDBPassengerMsg()
    {
        super(XY_ID, MAX_LENGTH);
        Reset();
    }

    public void Reset()
    {
    }

    public void OnWrite(bostream ostm)
    {
    }

    public void OnRead(bistream istm)
    {
    }
}
