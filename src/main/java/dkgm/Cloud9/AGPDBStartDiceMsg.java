/*
 * Message 12101 with no payload; because OnWrite and OnRead are empty, only the id passed to
 * Protocol carries meaning.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBStartDiceMsg extends Protocol
{
    public static final int XY_ID = 12101;
    public static final int MAX_LENGTH = 1020;

    AGPDBStartDiceMsg()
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
