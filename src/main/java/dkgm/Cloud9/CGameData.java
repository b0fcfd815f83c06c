/*
 * Keeps the client's copy of the table state for a five-seat game. This covers who sits where,
 * readiness, game phase, pilot seat, up to four dice, basket level, per-seat player and passenger
 * states, points, card counts and the local hand. Events and setters change the arrays, and most
 * then call Notify. Notify passes an UpdateCase to the player view, the cloud, the basket, the
 * operation view and the five character views, which read back through the getters. Array getters
 * copy into caller buffers of at least five entries, or four for dice. Seat indexes must lie in
 * 0..4.
 */
package dkgm.Cloud9;

public class CGameData {
	
    private int[] 	m_nCuid	= new int[5];						/// 用户 ID
    private boolean[] m_bReady	= new boolean[5];					/// 是否已经准备
    private String[] m_strName= new String[5];					/// 用户 ID 对应的昵称
    private int[] 	m_nClothid= new int[5];						/// 服装 ID
    private int[] 	m_nClothuid= new int[5];					/// 服装 UID
    
    private int 	m_nPilot	= 0;							/// 当前机长位置
    private int[] 	m_nDice	= new int [4];						/// 色子点数，最多只有四个骰子
    private int 	m_nBasketLevel= 0;							/// 吊篮上升层数
    private GamePhase	m_enGamePhase = null;					/// 游戏阶段
    private boolean[] m_bTrust	= new boolean[5];				/// 是否托管
    
    private PlayerState[] m_enPlayerState = new PlayerState[5];	/// 玩家状态
    private int[] 	m_nPoints	= new int[5];					/// 玩家分数
    private boolean[] m_bInBasket = new boolean[5];				/// 玩家是否在吊篮里
    private int[]	m_nCardCount= new int[5];					/// 玩家手中卡的张数
    private int[]	m_nPlayerLevel= new int[5];					/// 玩家跳下时的层数
    private PassengerState[] m_enPassengerState = new PassengerState[5];	/// 乘客状态
    
    private boolean m_bLookon	= false;						/// 是否旁观模式
    private int 	m_nSelfSeat= 0;								/// 自身位置
    private int[] 	m_nCards	= new int[5];					/// 手中每种牌的张数
    /**
     * Notify reaches every view through this game's tTableView. It must be set, with its views
     * built, before any notifying call. The constructor does not notify, since InitData does not.
     */
    Cloud9Game gMain = null;
    
    /**
     * Seat identity fields are set to -1 and Absence only here. InitData then clears the per-game
     * fields. A self seat of -1 means no seat until SetSelfSeat.
     */
    public CGameData(Cloud9Game _gMain) {
    	gMain = _gMain;
    	
        m_bLookon	= false;
        m_nSelfSeat= -1;

        for(int i = 0; i < 5; i++)
        {
            m_nCuid[i]	= -1;
            m_nClothuid[i]= -1;
            m_nClothid[i]= -1;
            m_bReady[i] = false;
            m_enPlayerState[i] = PlayerState.PS_Absence;
        }
        InitData();
    }

    /**
     * Resets per-game data but keeps occupants, readiness and Sitting or Absence states. Dice of
     * -1 mean not rolled yet, and a pilot of -1 means none. Views are not notified.
     */
    public void InitData()
    {
    	m_enGamePhase = GamePhase.GP_Free;
    	int i;
        for(i = 0; i < 4; i++)
        	m_nDice[i] = -1;
        
        m_nPilot	= -1;
        m_nBasketLevel= 0;
        
        for(i = 0; i < 5; i++)
        {
            m_bTrust[i] = false;
            m_bInBasket[i] = false;
            m_nPlayerLevel[i] = 0;
            m_enPassengerState[i] = PassengerState.PS_Undecided;

            // A seat whose player escaped becomes free for the next game.
            if(m_enPlayerState[i] == PlayerState.PS_Escape)
                m_enPlayerState[i] = PlayerState.PS_Absence;
        }

        for(i = 0; i< 5; i++)
            m_nCardCount[i] = 0;

        for(i = 0; i < 5; ++i)
            m_nPoints[i] = 0;

        for(i = 0; i < 5; i++)
            m_nCards[i] = 0;
    }

    public void SetSelfSeat(int nSeat)
    {
        m_nSelfSeat = nSeat;
    }
    
    public int GetSelfSeat()
    {
        return m_nSelfSeat;
    }

    public void SetLookOnMode(boolean bLookon)
    {
        m_bLookon = bLookon;
    }
    
    boolean IsLookonMode()
    {
        return m_bLookon;
    }

    /**
     * Marks the seat Sitting, overwriting any earlier state, including Escape.
     */
    public void PlayerCome(int nSeat, String szName,	boolean bReady, int cuid, int clothuid, int clothid)
    {
        m_nCuid[nSeat]	= cuid;
        m_bReady[nSeat] = bReady;
        m_strName[nSeat] = szName;
        m_nClothid[nSeat] = clothid;
        m_nClothuid[nSeat]= clothuid;
        
        m_enPlayerState[nSeat] = PlayerState.PS_Sitting;

        Notify(UpdateCase.UC_PlayerCome);
    }

    public void PlayerLeave(int nSeat)
    {
        m_bReady[nSeat] = false;
        m_nCuid[nSeat]	= -1;
        m_nClothid[nSeat] = -1;
        m_nClothuid[nSeat]= -1;
        m_strName[nSeat] = "";

        // An Escape state survives leaving and stays until InitData or GameEnd turns it into
        // Absence.
        if(m_enPlayerState[nSeat] == PlayerState.PS_Sitting)
            m_enPlayerState[nSeat]= PlayerState.PS_Absence;

        m_bInBasket[nSeat]= false;
        m_nPoints[nSeat]= 0;
        m_nCardCount[nSeat]= 0;
        
        Notify(UpdateCase.UC_PlayerLeave);
    }

    /**
     * Copies references. An empty seat's name is null if nobody ever sat there, or "" after a
     * leave.
     */
    public void GetPlayerName(String[] buff)
    {
    	for(int i = 0; i < 5; ++i)
            buff[i] = m_strName[i];
    }
    
    public String GetPlayerName(int nID)
    {
    	return m_strName[nID];
    }
    
    public void GetFaceID(int[] pCuid, int[] pClothuid, int[] pClothid)
    {
        for(int i = 0; i < 5; ++i)
        {
            pCuid[i] = m_nCuid[i];
            pClothuid[i] = m_nClothuid[i];
            pClothid[i] = m_nClothid[i];
        }
    }

    public void PlayerEscape(int nPlayer)
    {
        m_enPlayerState[nPlayer] = PlayerState.PS_Escape;
        m_bInBasket[nPlayer]= false;
        m_bTrust[nPlayer] = false;
        
        Notify(UpdateCase.UC_Escape);
    }

    public void GetPlayerState(PlayerState[] buff)
    {
    	for(int i = 0; i < 5; ++i)
            buff[i] = m_enPlayerState[i];
    }
    
    /**
     * Values are matched against enum ordinals. A value that matches none of the three leaves that
     * seat's state unchanged. Views are not notified.
     */
    public void SetPlayerState(int[] pPlayerState)
    {
        for(int i = 0; i < 5; ++i)
        {
            if(pPlayerState[i] == PlayerState.PS_Absence.ordinal())
                m_enPlayerState[i] = PlayerState.PS_Absence;
            else if(pPlayerState[i] == PlayerState.PS_Escape.ordinal())
                m_enPlayerState[i] = PlayerState.PS_Escape;
            else if(pPlayerState[i] == PlayerState.PS_Sitting.ordinal())
                m_enPlayerState[i] = PlayerState.PS_Sitting;
        }
    }
    
    public boolean IsInGame(int nPlayer)
    {
        return m_enPlayerState[nPlayer] == PlayerState.PS_Sitting;
    }

    public void SetPilot(int nPilot)
    {
        m_nPilot = nPilot;
    }
    
    public int GetPilot()
    {
        return m_nPilot;
    }
    
    /**
     * Both fields start at -1, so this returns true before a seat and a pilot are assigned.
     */
    public boolean IsPilot()
    {
    	return (m_nPilot == m_nSelfSeat);
    }
    
    public boolean IsPilot(int nID)
    {
        return nID==m_nPilot;
    }

    /**
     * Holds how many cards each seat holds. m_nCards holds the local hand, counted per card type.
     */
    public void SetCardCount(int[] pCount)
    {
        for(int i = 0; i < 5; ++i)
            m_nCardCount[i] = pCount[i];
        
        Notify(UpdateCase.UC_Card);
    }
    
    public void GetCardCount(int[] buff)
    {
        for(int i = 0; i < 5; ++i)
            buff[i] = m_nCardCount[i];
    }
    
    public void SetCards(int[] pCards)
    {
        for(int i = 0; i < 5; ++i)
            m_nCards[i] = pCards[i];
        
        Notify(UpdateCase.UC_Card);
    }
    
    public void GetCards(int[] buff)
    {
    	for(int i = 0; i < 5; ++i) 
            buff[i] = m_nCards[i];
    }
    
    /**
     * A card of -1 adds nothing but still notifies. Otherwise the card value indexes the type, so
     * AddCard(2) with two of type 2 leaves three.
     */
    public void AddCard(int nCard)
    {
        if(nCard!=-1)
        	m_nCards[nCard]++;
        
        Notify(UpdateCase.UC_Card);
    }

    public void SetReady(int nSeat, boolean bReady)
    {
        m_bReady[nSeat] = bReady;
        
        Notify(UpdateCase.UC_Ready);
    }
    
    public void GetReady(boolean[] buff)
    {
    	for(int i = 0; i < 5; ++i)
            buff[i] = m_bReady[i];
    }
    
    public void GetPoint(int[] buff)
    {
    	for(int i = 0; i < 5; ++i)
            buff[i] = m_nPoints[i];
    }
    
    /**
     * The bulk and single point setters do not notify, and neither do the basket, level, trust and
     * dice bulk setters.
     */
    public void SetPoint(int[] point)
    {
    	for(int i = 0; i < 5; ++i)
            m_nPoints[i] = point[i];
    }
    
    public void SetPoint(int nID, int nPoint)
    {
    	m_nPoints[nID] = nPoint;
    }
    
    public void SetInBasketInfo(boolean[] bInBasket)
    {
    	for(int i = 0; i < 5; ++i)
            m_bInBasket[i] = bInBasket[i];
    }
    
    public void GetInBasketInfo(boolean[] buff)
    {
        for(int i = 0; i < 5; ++i)
        	buff[i] = m_bInBasket[i];
    }
    
    public boolean IsInBasket(int nID)
    {
        return m_bInBasket[nID];
    }
    
    // return : count.
    public int GetPlayerCountInBasket()
    {
        int nCount=0;
        for(int i = 0; i < 5; ++i)
            if(m_enPlayerState[i] == PlayerState.PS_Sitting && m_bInBasket[i])
                nCount++;
        return nCount;
    }
    
    public void SetBasketLevel(int nLevel)
    {
        m_nBasketLevel = nLevel;
    }
    
    public int GetBasketLevel()
    {
        return m_nBasketLevel;
    }
    
    public void SetPlayerLevel(int[] pLevel)
    {
    	for(int i = 0; i < 5; ++i)
            m_nPlayerLevel[i] = pLevel[i];
    }
    
    public void GetPlayerLevel(int[] buff)
    {
    	for(int i = 0; i < 5; ++i)
            buff[i] = m_nPlayerLevel[i];
    }
    
    public int GetPlayerLevel(int nID)
    {
        return m_nPlayerLevel[nID];
    }

    /**
     * Clears points only. Card counts and the hand keep their values.
     */
    public void GameStart()
    {
    	m_enGamePhase = GamePhase.GP_Dice;
    	for(int i = 0; i < 5; ++i)
        	m_nPoints[i] = 0;
        
    	Notify(UpdateCase.UC_GameStart);
    }
    
    /**
     * Puts the basket back at level 0. Each Sitting player boards and becomes Undecided. Absent
     * and escaped seats keep their flags.
     */
    public void NewTrip()
    {
    	m_enGamePhase = GamePhase.GP_Dice;
        m_nBasketLevel = 0;
        
        for(int i = 0; i < 5; i++)			//所有参与者在吊篮中
            if(IsInGame(i))
            {
                m_bInBasket[i] = true;
                m_enPassengerState[i] = PassengerState.PS_Undecided;
            }
        Notify(UpdateCase.UC_NewTrip);
    }

    /**
     * Only passengers still aboard become Undecided again. Jumpers keep PS_Jump and the level they
     * jumped at.
     */
    public void NewTurn()// Turn: 吊篮中乘客重新选择
    {
    	m_enGamePhase = GamePhase.GP_Dice;
    	for( int i=0; i<5; ++i)
            if(m_bInBasket[i])
                m_enPassengerState[i] = PassengerState.PS_Undecided;
    	
    	Notify(UpdateCase.UC_NewTurn);
    }

    public void Passenger()
    {
        m_enGamePhase = GamePhase.GP_Passenger;
        Notify(UpdateCase.UC_Passenger);
    }

    public void Pilot()
    {
        m_enGamePhase = GamePhase.GP_Pilot;
        Notify(UpdateCase.UC_Pilot);
    }
    
    /**
     * Empties the basket but leaves passenger states and jump levels as they are.
     */
    public void ReachTopCloud()
    {
        for(int i = 0; i < 5; ++i)
            m_bInBasket[i] = false;
        
        Notify(UpdateCase.UC_ReachTop);
    }

    /**
     * Points, card counts, dice and basket level are kept. They are cleared later by InitData,
     * GameStart or NewTrip.
     */
    public void GameEnd()
    {
        m_enGamePhase = GamePhase.GP_Free;
        m_nPilot = -1;
        
        for(int i = 0; i < 5; ++i)
        {
            m_enPassengerState[i] = PassengerState.PS_Undecided;
            if(m_enPlayerState[i] == PlayerState.PS_Escape)
                m_enPlayerState[i] = PlayerState.PS_Absence;
            m_bTrust[i] = false;
        }
        
        Notify(UpdateCase.UC_GameEnd);
    }

    /**
     * Records the count for any seat. The hand is copied from pHandCard only when nPlayer is the
     * local seat, so other seats may pass a short array.
     */
    public void OutCard(int nPlayer, int nCount, int[] pHandCard)
    {
    	m_nCardCount[nPlayer] = nCount;
        if(nPlayer == m_nSelfSeat)
        	for( int i=0; i<5; ++i)
        		m_nCards[i] = pHandCard[i];
        
        Notify(UpdateCase.UC_OutCard);
    }

    public GamePhase GetGamePhase()
    {
        return m_enGamePhase;
    }
    /**
     * Maps an ordinal to a phase as SetPlayerState does. An unknown value leaves the phase
     * unchanged, and views are not notified.
     */
    public void SetGamePhase(int phase)
    {
    	if( phase==GamePhase.GP_Free.ordinal())
    		m_enGamePhase = GamePhase.GP_Free;
    	else if( phase==GamePhase.GP_Dice.ordinal())
    		m_enGamePhase = GamePhase.GP_Dice;
    	else if( phase==GamePhase.GP_Passenger.ordinal())
    		m_enGamePhase = GamePhase.GP_Passenger;
    	else if( phase==GamePhase.GP_Pilot.ordinal())
    		m_enGamePhase = GamePhase.GP_Pilot;
    }

    public PassengerState GetPassengerState(int nID)
    {
        return m_enPassengerState[nID];
    }
    
    public void GetPassengerState(PassengerState[] buff)
    {
    	for( int i=0; i<5; ++i)
            buff[i] = m_enPassengerState[i];
    }

    /**
     * A jump takes the player out of the basket and records the current basket level as theirs.
     * With the basket at level 3, m_nPlayerLevel[nID] becomes 3.
     */
    public void SetPassengerState(int nID, int ps)
    {
    	if( ps== PassengerState.PS_Undecided.ordinal())
    		m_enPassengerState[nID] = PassengerState.PS_Undecided;
    	else if( ps== PassengerState.PS_Jump.ordinal())
    		m_enPassengerState[nID] = PassengerState.PS_Jump;
    	else if( ps== PassengerState.PS_Follow.ordinal())
    		m_enPassengerState[nID] = PassengerState.PS_Follow;
        // Tests the resulting state rather than ps. If ps matches nothing and the seat was already
        // Jump, this still runs and rewrites the level from the current basket level.
        if(m_enPassengerState[nID] == PassengerState.PS_Jump)
        {
            m_bInBasket[nID]= false;
            m_nPlayerLevel[nID] = m_nBasketLevel;
        }
        
        Notify(UpdateCase.UC_PS);
    }
    
    /**
     * Unlike the single-seat form, this leaves basket flags and levels untouched and does not
     * notify.
     */
    public void SetPassengerState(int[] ps)
    {
        for(int i = 0; i < 5; i++)
        {
            if(ps[i] == PassengerState.PS_Undecided.ordinal())
                m_enPassengerState[i] = PassengerState.PS_Undecided;
            else if(ps[i] == PassengerState.PS_Jump.ordinal())
                m_enPassengerState[i] = PassengerState.PS_Jump;
            else if(ps[i] == PassengerState.PS_Follow.ordinal())
                m_enPassengerState[i] = PassengerState.PS_Follow;
        }
    }
    
    public void StopDice(int[] pDice)
    {
    	for(int i = 0; i < 4; ++i)
            m_nDice[i] = pDice[i];
    }
    
    public void GetDicePoint(int[] buff)
    {
    	for( int i=0; i<4; ++i)
            buff[i] = m_nDice[i];
    }

    public void GetTrust(boolean[] buff)
    {
    	for( int i=0; i<5; ++i)
            buff[i] = m_bTrust[i];
    }
    
    public void SetTrust(int nPlayer, boolean bTrust)
    {
        m_bTrust[nPlayer] = bTrust;
        
        Notify(UpdateCase.UC_Trust);
    }
    
    public void SetTrust(boolean[] bTrust)
    {
    	for( int i=0; i<5; ++i)
            m_bTrust[i] = bTrust[i];
    }
    
    /**
     * Sends eight cases in a fixed order. PlayerCome, PlayerLeave, Ready, NewTurn, OutCard,
     * ReachTop and GameEnd are not included.
     */
    public void NotifyAll()
    {
		Notify(UpdateCase.UC_GameStart); 
		Notify(UpdateCase.UC_Pilot); 
		Notify(UpdateCase.UC_NewTrip); 
		Notify(UpdateCase.UC_Escape); 
		Notify(UpdateCase.UC_Card); 
		Notify(UpdateCase.UC_PS); 
		Notify(UpdateCase.UC_Passenger); 
		Notify(UpdateCase.UC_Trust);  
    }
    
    /**
     * Calls the player view, cloud, basket and operation view, then each of the five character
     * views. All of them must exist, and m_pCharacter needs five entries.
     */
    public void Notify(UpdateCase uc)
    {
		gMain.tTableView.m_pPlayerView.Update(uc);
		gMain.tTableView.m_pCloud.Update(uc);
		gMain.tTableView.m_pBasket.Update(uc);
		gMain.tTableView.m_pOpView.Update(uc);
		for(int i=0; i<5; ++i)
			gMain.tTableView.m_pCharacter[i].Update(uc);
    }
};
