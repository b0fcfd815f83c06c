/*
 * Owns five CPlayerFace objects indexed by server seat, plus five card number views, and turns
 * game-data change notices into setter calls on them. Update picks by UpdateCase which arrays to
 * pull from the CGameData, fills per-seat arrays and pushes them into the faces in a fixed order.
 * After every case it calls UpdateView to redraw the card numbers from m_nCards. RectifyPos maps
 * each face to its client seat and should run before updates, since the faces position and pick
 * bitmaps by that seat.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;

public class CPlayerView
{
	/**
	 * Filled by GetCards; a 0 entry means no card number for that slot, and UpdateView then also
	 * removes the table's card image there.
	 */
	private int[]			m_nCards = new int[5];
	CPlayerFace[]	m_playerFace = new CPlayerFace[5];
	

	private MultiNumView[] 	m_numCard = new MultiNumView[5];
	
	private CGameData		m_pSub = null;
	Cloud9Game gMain = null;

	public CPlayerView(Cloud9Game _gMain, CGameData pSub ){
		gMain = _gMain;
		m_pSub = pSub;
		for ( int i = 0; i < 5; i ++ )
			m_playerFace[i] = new CPlayerFace(_gMain);
		InitData( );
	}
	/**
	 * Zeros the cards and resets the faces but detaches no card number views; those stay until the
	 * next UpdateView.
	 */
	public void InitData()
	{
		for(int i = 0; i < 5; i++ )
			m_nCards[i] = 0;
		for (int i = 0; i < 5; i++)
			m_playerFace[i].InitData();
	}
	public void RectifyPos( ){
		for (int i = 0; i < 5; i++)
		{
			m_playerFace[i].MoveTo(gMain.SeatServerToClient(i));
		}
	}
	public void OnPlay(long tick)
	{
		for (int i=0; i<5;i++)
			m_playerFace[i].OnPlay(tick);
	}

	/**
	 * A case not listed falls out of the switch, and only UpdateView runs.
	 */
	public void Update(UpdateCase enUC)
	{
		switch (enUC) {
		case UC_GameStart:
		case UC_GameEnd:
		{
			int[] nCardCount = new int[5];
			for (int i = 0; i < 5; i++)
				nCardCount[i]=0;

			int[]   nPoint = new int[5];
			for(int i = 0; i < 5; i++)
				nPoint[i] = 0;
			boolean[] bTrust = new boolean[5];
			PassengerState enPS[] =new PassengerState[ 5];
			PlayerState enPlayerState[] =new PlayerState[ 5];

			m_pSub.GetTrust(bTrust);
			m_pSub.GetPlayerState(enPlayerState);
			m_pSub.GetPassengerState(enPS );
			m_pSub.GetPoint(nPoint);
			m_pSub.GetCardCount(nCardCount);
			m_pSub.GetCards(m_nCards);
			// SetPoint and SetCardCount test the state the face held before this pass, since
			// SetPlayerState runs after them. A face that becomes PS_Sitting here shows its
			// numbers only after a later update, while one that leaves PS_Sitting has them removed
			// straight away.
			for (int i = 0; i < 5; i++)
			{
				m_playerFace[i].SetPoint(nPoint[i]);
				m_playerFace[i].SetCardCount(nCardCount[i]);
				m_playerFace[i].SetPassengerState( enPS[i].ordinal() );
				// Only the index equal to GetPilot() gets true; every other face has its pilot
				// mark removed.
				m_playerFace[i].SetPilot(m_pSub.GetPilot() == i);
				m_playerFace[i].SetPlayerState(enPlayerState[i] );
				m_playerFace[i].SetTrust(bTrust[i]);
			}
		}
		break;
		case UC_NewTrip:
		case UC_NewTurn:
		{
			PassengerState enPS[] =new PassengerState[ 5];
			m_pSub.GetPassengerState(enPS);
			// The pilot flags are set first, so the marks are built against the new pilot: the
			// former pilot gets its mark back, the new one none.
			for (int i = 0; i < 5; i++)
				m_playerFace[i].SetPilot(m_pSub.GetPilot() == i);
			for (int i = 0; i < 5; i++)
				m_playerFace[i].SetPassengerState(enPS[i].ordinal());
			
		}
		break;
		case UC_OutCard:
		{
			int[] nCardCount = new int[5];
			for ( int i = 0; i < 5; i++)
				nCardCount[i]=0;

			m_pSub.GetCardCount( nCardCount );
			m_pSub.GetCards(m_nCards);

			for (int i = 0; i < 5; i++)
				m_playerFace[i].SetCardCount(nCardCount[i]);
		}
		break;
		case UC_PS:
		{
			PassengerState enPS[] = new PassengerState[ 5];
			int[]   nPoint = new int[5];
			for(int i = 0; i < 5; i++)
				nPoint[i] = 0;
			m_pSub.GetPassengerState(enPS);
			m_pSub.GetPoint(nPoint);
			for (int i = 0; i < 5; i++)
			{
				m_playerFace[i].SetPassengerState( enPS[i].ordinal() );
				m_playerFace[i].SetPoint(nPoint[i]);
			}
		}
		break;
		case UC_Card:
		{
			int[] nCardCount = new int[5];
			for ( int i = 0; i < 5; i++)
				nCardCount[i]=0;

			m_pSub.GetCardCount(nCardCount);
			m_pSub.GetCards(m_nCards);

			for (int i = 0; i < 5; i++)
			{
				m_playerFace[i].SetCardCount(nCardCount[i]);
			}
		}

		break;
		case UC_ReachTop:
		{
			int[]   nPoint = new int[5];
			for (int i = 0; i < 5; i++)
				nPoint[i] = 0;
			m_pSub.GetPoint(nPoint);
			for (int i = 0; i < 5; i++)
				m_playerFace[i].SetPoint(nPoint[i]);
		}
		break;
		case UC_Escape:
		{

			PlayerState enPlayerState[] =new PlayerState[ 5];

			m_pSub.GetPlayerState(enPlayerState);
			for(int i = 0; i < 5; i++ ){
				m_playerFace[i].SetPlayerState(enPlayerState[i]);
			}
		}
		break;
		case UC_Ready:
		{
			// Only the ready flags are passed to the faces here; the refreshed m_nCards reaches
			// the screen through the UpdateView call after the switch.
			boolean[]   bReady = new boolean[5];
			int[] nCardCount = new int[5];
			for (int i = 0; i < 5; i++)
				nCardCount[i] = 0;
			int[]   nPoint = new int[5];
			for (int i = 0; i < 5; i++)
				nPoint[i] = 0;
			m_pSub.GetReady(bReady);
			m_pSub.GetPoint(nPoint);
			m_pSub.GetCardCount(nCardCount);
			m_pSub.GetCards(m_nCards);
			for (int i = 0; i < 5; i++)
			{
				m_playerFace[i].SetReady(bReady[i]);
			}
		}
		break;
		case UC_PlayerCome:
		case UC_PlayerLeave:
		{
			boolean[] bReady = new boolean[5];
			PlayerState enPlayerState[] = new PlayerState[5];
			int[] nCuid = new int[5];
			int[] nClothuid = new int[5];
			int[] nClothid = new int[5];
			String[] strName = new String[5];

			m_pSub.GetPlayerState(enPlayerState);
			m_pSub.GetReady(bReady);
			m_pSub.GetPlayerName(strName);
			m_pSub.GetFaceID(nCuid, nClothuid, nClothid);
			for (int i = 0; i < 5; i++ )
			{
				m_playerFace[i].SetReady(bReady[i]);
				m_playerFace[i].SetName(strName[i]);
				m_playerFace[i].SetFaceID(nCuid[i], nClothuid[i], nClothid[i]);
				// SetPlayerState comes last, so an escape, which detaches the user, runs after the
				// name and face ids are stored.
				m_playerFace[i].SetPlayerState(enPlayerState[i]);
			}
		}
		break;

		case UC_Trust:
		{
			boolean[] bTrust = new boolean[5];
			m_pSub.GetTrust(bTrust);

			for (int i = 0; i < 5; i++)
				m_playerFace[i].SetTrust(bTrust[i]);
		}
		break;

		}

		// Runs for every case, so the card number views are rebuilt even when the case did not
		// touch m_nCards.
		UpdateView();

	}
	/**
	 * Index i is used directly against CardNumPt and tTableView.m_cardImg, with no mapping to a
	 * client seat.
	 */
	public void UpdateView(){
	

			for(int i=0; i < 5; i++){  // detach the old card number view first
				if ( m_numCard[i] != null ){
					m_numCard[i].DetchSelf();
					m_numCard[i] = null;
				}
				if(m_nCards[i]!=0){
					Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_Image_CardNum);
					m_numCard[i] = new MultiNumView(bmp, rectXGame.cardNumSrcPt, 0, bmp.getHeight()); 
					
					m_numCard[i].SetNum(m_nCards[i], constRes.LayerEnmu.UNIT_LAYER.ordinal(), 0,0,1,
							rectXGame.CardNumPt[i].x, rectXGame.CardNumPt[i].y );
					m_numCard[i].AttachImage( gMain.uiViewManager );
				}else{
					if ( gMain.tTableView.m_cardImg[i] != null ){
						gMain.tTableView.m_cardImg[i].DetchSelf();
						gMain.tTableView.m_cardImg[i] = null;
					}
				}
			}
		}

		/**
		 * nPlayer indexes m_playerFace directly as a server seat, so only 0 to 4 are valid; any
		 * other value throws ArrayIndexOutOfBoundsException.
		 */
		public void StartJumpFollowAni(int nPlayer, int ps)
		{
			m_playerFace[nPlayer].StartJumpFollowAni(ps);
		}
}
