/*
 * Message 12108 with an empty body: OnWrite and OnRead do nothing, which leaves only the id and
 * length limit given to Protocol.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBPilotMsg extends Protocol
{
    public static final int XY_ID = 12108;
    public static final int MAX_LENGTH = 1020;

    AGPDBPilotMsg()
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
