/*
 * Message 12122 with no payload: OnWrite and OnRead do nothing, so only the id and length limit
 * passed to Protocol distinguish it.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBDismissMsg extends Protocol
{
    public static final int XY_ID = 12122;
    public static final int MAX_LENGTH = 1020;

    AGPDBDismissMsg()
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
