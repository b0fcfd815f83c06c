/*
 * Message 12118 that snapshots a whole table: phase, pilot, the roll and lookon flags, basket
 * level, four dice, five card values, then six fields for each of five seats. OnWrite and OnRead
 * share one fixed field order. Booleans travel as the ints 1 or 0 and are read back with nonzero
 * meaning true. Any change to field order or array sizes must be made in both methods together.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class AGPDBGameStateMsg extends Protocol
{
    public static final int XY_ID = 12118;
    public static final int MAX_LENGTH = 1020;

    int m_nGamePhase;
    public int m_nPilot = 0;
    public int[] m_nDice = new int[4];

    public int[] m_nCardCount = new int[5];
    public int[] m_nPassengerState = new int[5];
    public int[] m_nCards = new int[5];
    public int[] m_nPlayerState = new int[5];
    public int m_nBasketLevel = 0;
    public int[] m_nPoint = new int[5];
    public boolean m_bAllowLookon = false;
    public boolean[] m_bTrust = new boolean[5];

    public boolean m_bStartRoll = false;
    public boolean[] m_bInBasket = new boolean[5];

    AGPDBGameStateMsg()
    {
        super(XY_ID, MAX_LENGTH);
        Reset();
    }

    public void Reset()
    {
    }

    public void OnWrite(bostream ostm)
    {
        // The header is five scalar ints before any array, in the order phase, pilot, start-roll,
        // basket level, allow-lookon.
        ostm.writeInt(this.m_nGamePhase);
        ostm.writeInt(this.m_nPilot);
        ostm.writeInt(this.m_bStartRoll ? 1 : 0);
        ostm.writeInt(this.m_nBasketLevel);
        ostm.writeInt(this.m_bAllowLookon ? 1 : 0);
        for (int i = 0; i < 4; i++)
            ostm.writeInt(this.m_nDice[i]);
        for (int i = 0; i < 5; i++)
        {
            ostm.writeInt(this.m_nCards[i]);
        }
        // A per-seat block of six ints is repeated five times: card count, passenger state,
        // in-basket, player state, trust, point. Total payload is 5 + 4 + 5 + 30 = 44 ints.
        for (int i = 0; i < 5; i++)
        {
            ostm.writeInt(this.m_nCardCount[i]);
            ostm.writeInt(this.m_nPassengerState[i]);
            ostm.writeInt(this.m_bInBasket[i] ? 1 : 0);
            ostm.writeInt(this.m_nPlayerState[i]);
            ostm.writeInt(this.m_bTrust[i] ? 1 : 0);
            ostm.writeInt(this.m_nPoint[i]);
        }
    }

    public void OnRead(bistream istm)
    {
        this.m_nGamePhase = istm.readInt();
        this.m_nPilot = istm.readInt();
        this.m_bStartRoll = (istm.readInt() != 0);
        this.m_nBasketLevel = istm.readInt();
        this.m_bAllowLookon = (istm.readInt() != 0);
        for (int i = 0; i < 4; i++)
            this.m_nDice[i] = istm.readInt();
        for (int i = 0; i < 5; i++)
        {
            this.m_nCards[i] = istm.readInt();
        }
        for (int i = 0; i < 5; i++)
        {
            this.m_nCardCount[i] = istm.readInt();
            this.m_nPassengerState[i] = istm.readInt();
            this.m_bInBasket[i] = (istm.readInt() != 0);
            this.m_nPlayerState[i] = istm.readInt();
            this.m_bTrust[i] = (istm.readInt() != 0);
            this.m_nPoint[i] = istm.readInt();
        }
    }
}
