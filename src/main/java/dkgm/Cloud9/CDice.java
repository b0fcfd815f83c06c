/*
 * Shows dice rolls. StartRoll shows the big dice backing with a looping ten-frame roll animation
 * and a sound. StopRoll stores four point values, frees the animation frames and draws the big
 * dice faces. When OnPlay has no animation and more than a second has passed since StopRoll, it
 * swaps the big display for sorted small dice on the background. OnPlay also sends a stop-dice
 * message once more than two seconds pass since the last start or send. m_nPoint is the shared
 * state that both displays read.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import dkgm.Cloud9.constRes.LayerEnmu;
import dkgm.Cloud9.constRes.gameResID;
import dkgm.Cloud9.constRes.sndId;
import lvdraw.IActStop;
import lvdraw.UtActionMorePic;
import lvdraw.UtBsaeImg;

public class CDice
implements IActStop
{

/**
 * Four point slots, where -1 marks an empty slot; ShowSmallDice sorts them in place.
 */
private int m_nPoint[];

/**
 * Set by StartRoll; cleared when OnPlay switches to the small dice, or by HideDice.
 */
private boolean m_bRock;
private long m_dwLastTick;
/**
 * Reset by OnPlay after each stop message, so the messages repeat about every 2 s.
 */
private long m_dwStartTick;
/**
 * OnPlay waits 1000 ms after this before showing the small dice.
 */
private long m_dwStopAniTick;

private Rect m_rcSmallDice = new Rect();
private UtBsaeImg m_imgSmallDiceBack;
private UtBsaeImg m_imgSmallDice[] ;

private UtBsaeImg m_imgBigDiceBack;
private UtBsaeImg m_imgBigDice[];

public UtActionMorePic m_aniDice;

Cloud9Game gMain = null;
	public
		CDice(Cloud9Game _gMain)
	{
		m_nPoint = new int[4];
		m_bRock = false;
		m_dwLastTick = 0;
		m_imgSmallDiceBack = null;
		m_imgSmallDice = new UtBsaeImg[4];
		m_imgBigDiceBack = null;
		m_imgBigDice = new UtBsaeImg[4];
		m_aniDice = null;
		gMain = _gMain;
		InitData();
	}

	public
		void InitData()
	{
		m_bRock = false;
		m_dwLastTick = 0;
		for (int i = 0; i < 4; i++)
			m_nPoint[i] = -1;

		// The rect covers the whole small-dice bitmap, not one face, and is anchored at
		// SmallDiceBackPt; it is the area of the tip note.
		Bitmap bmp =  gMain.getBitmap(gameResID.res_Image_SmallDice);
		m_rcSmallDice.left = rectXGame.SmallDiceBackPt.x;
		m_rcSmallDice.top = rectXGame.SmallDiceBackPt.y;
		m_rcSmallDice.right = m_rcSmallDice.left + bmp.getWidth();
		m_rcSmallDice.bottom = m_rcSmallDice.top + bmp.getHeight();
	}

	public
		void HideDice()
	{
		Log.d("xxx","xxx - HideDice");
		m_bRock = false;

		// Passes zeros, not -1, so StopRoll draws faces for all four slots, and HideBigDice then
		// removes them.
		StopRoll(new int[4]);
		HideBigDice();
		HideSmallDice();
	}

	public
		void StartRoll()
	{
		m_bRock = true;
		m_dwStartTick = System.currentTimeMillis();

		HideSmallDice();
		HideBigDice();

		// HideBigDice has just cleared the backing, so each roll builds a new one.
		if (m_imgBigDiceBack == null)
		{
			Bitmap bmp =  gMain.getBitmap(gameResID.res_Image_BigDiceBack);
			m_imgBigDiceBack = new UtBsaeImg(bmp);
			m_imgBigDiceBack.SetImage(LayerEnmu.BUTTON_LAYER.ordinal()-1,rectXGame.BigDiceBackPt.x, rectXGame.BigDiceBackPt.y, bmp.getWidth(), bmp.getHeight(), 0, 0, bmp.getWidth(), bmp.getHeight());
		}
		m_imgBigDiceBack.AttachImage(gMain.uiViewManager);
		if (m_aniDice != null)
		{
			m_aniDice.DetchSelf();
			m_aniDice = null;
		}
		int nCnt = 10;
		int[] nImageIndex = new int[nCnt];
		for (int i = 0; i < nCnt; i++)
			nImageIndex[i] = i;
			
		// Ten frames at 100 ms make a 1 s loop that repeats until StopRoll detaches it.
		int  dt = 100;
		long[] dwFrameTime= new long[nCnt];
		for (int i = 0; i < nCnt; i++)
			dwFrameTime[i] = dt;
		
		Bitmap[] bmps = gMain.getBitmaps(nCnt, gameResID.res_Image_FlashDice0, gameResID.res_Image_FlashDice9);
		int[][] ptOffset = rectXGame.ptFlashDiceOffset;
		Point flashWH = rectXGame.szFlashDice;
		
		Bitmap bmp = gMain.getBitmap(gameResID.res_Image_BigDiceBack);
	
		// Centres the animation on the backing; a 200-wide backing and a 120-wide box give nx = x
		// + 40.
		int nx = rectXGame.BigDiceBackPt.x + (bmp.getWidth() - flashWH.x) / 2;
		int ny = rectXGame.BigDiceBackPt.y + (bmp.getHeight() - flashWH.y) / 2;
		
		m_aniDice = new UtActionMorePic(bmps, nCnt, flashWH.x, flashWH.y);
		m_aniDice.InitData(LayerEnmu.BUTTON_LAYER.ordinal()-1, nx, ny, nImageIndex, ptOffset, dwFrameTime);
		// onStop does nothing here; the loop ends only when StopRoll detaches it.
		m_aniDice.addStopListen(this, XGameData.aniDiceID);
		m_aniDice.setRep(true);
		m_aniDice.AttachImage(gMain.uiViewManager);
		
		gMain.RePlaySound(sndId.Sound_Dice);
	}
	public
		void StopRoll(int[] pPoint)
	{
		// pPoint needs at least four entries, and they are copied into m_nPoint.
		for (int i = 0; i < 4; i++)
			m_nPoint[i] = pPoint[i];
		
		m_dwStopAniTick = System.currentTimeMillis();
		if (m_aniDice != null)
		{
			m_aniDice.DetchSelf();
			m_aniDice = null;
		
			// Frees the frames only when an animation existed.
			for (int i = gameResID.res_Image_FlashDice0.ordinal(); i <= gameResID.res_Image_FlashDice9.ordinal(); i++)
			{
				gMain.freeBitmap(i);
			}
		}
		ShowBigDice();
		gMain.StopSound(sndId.Sound_Dice);

	}
	
	public
		int OnPlay(long now)
	{
		// While an animation exists it only advances; otherwise, more than 1000 ms after StopRoll,
		// the big dice give way to the small ones.
		if (m_aniDice != null)
		{
			m_aniDice.Play(now);
		}
		else if (now - m_dwStopAniTick > 1000)
		{
			HideBigDice();
			ShowSmallDice(null);
			m_bRock = false;
		}
		// Runs whether or not the dice are rolling; from a start of 0 it sends at 2001, then again
		// at 4002.
		if (now - m_dwStartTick > 2000)
		{
			RockTooLong();
			m_dwStartTick = now;
		}


		return -1;
	}
	private void RockTooLong()
	{
		CL_AGPDBStopDiceMsg msg = new CL_AGPDBStopDiceMsg();
		gMain.SendPackage(msg);
		Log.d("xxx","xxx - CL_AGPDBStopDiceMsg");
	}
	private
		void ShowBigDice()
	{
		Log.d("xxx","xxx - ShowBigDice");
		if (m_imgBigDiceBack == null)
		{
			
			Bitmap bmp = gMain.getBitmap(gameResID.res_Image_BigDiceBack);
			m_imgBigDiceBack = new UtBsaeImg(bmp);
			
			m_imgBigDiceBack.SetImage(LayerEnmu.BUTTON_LAYER.ordinal()-1,rectXGame.BigDiceBackPt.x,rectXGame.BigDiceBackPt.y, bmp.getWidth(), bmp.getHeight(), 0, 0, bmp.getWidth(), bmp.getHeight());
		}

		m_imgBigDiceBack.AttachImage(gMain.uiViewManager);

		// pPoint must hold -1..3 in each slot; other values index past nColumn.
		for (int i = 0; i < 4; i++)
		{
			if (m_nPoint[i] == -1)
			{
				if (m_imgBigDice[i] != null)
				{
					m_imgBigDice[i].DetchSelf();
					m_imgBigDice[i] = null;
				}
			}
			else
			{
				if (m_imgBigDice[i] != null)
				{
					m_imgBigDice[i].DetchSelf();
					m_imgBigDice[i] = null;
				}
						
				int nColumn[] = new int[4];
				nColumn[0] = 1;
				nColumn[1] = 2;
				nColumn[2] = 3;

				Bitmap bmp = gMain.getBitmap(gameResID.res_Image_BigDice);
				// Point 0 maps to column 1, 1 to 2 and 2 to 3. The sheet splits into five equal
				// columns, so a 500-wide sheet with point 2 uses source x 300.
				int j = nColumn[m_nPoint[i]];
				m_imgBigDice[i] = new UtBsaeImg(bmp);
				int nw = bmp.getWidth() / 5;
				
				// Each face is placed relative to the backing by its BigDicePt offset.
				m_imgBigDice[i].SetImage(LayerEnmu.BUTTON_LAYER.ordinal()-1, rectXGame.BigDiceBackPt.x + rectXGame.BigDicePt[i].x, rectXGame.BigDiceBackPt.y + rectXGame.BigDicePt[i].y, nw, bmp.getHeight(), j * nw, 0, nw, bmp.getHeight());
				m_imgBigDice[i].AttachImage(gMain.uiViewManager);
			}
		}
	}
	private void HideBigDice()
	{
		Log.d("xxx","xxx - HideBigDice ");

		if (m_imgBigDiceBack != null)
		{
			m_imgBigDiceBack.DetchSelf();
			m_imgBigDiceBack = null;
		}

		for (int i = 0; i < 4; i++)
		{
			if (m_imgBigDice[i] != null)
			{
				m_imgBigDice[i].DetchSelf();
				m_imgBigDice[i] = null;
			}
		}
	}
	public  void HideSmallDice()
	{
		if (m_imgSmallDiceBack != null)
		{
			m_imgSmallDiceBack.DetchSelf();
			m_imgSmallDiceBack = null;
		}

		
		// Replaces the tip note over the small-dice rect with empty text, the counterpart of the
		// note ShowSmallDice sets.
		gMain.tTableView.AddTipNote("",m_rcSmallDice,30);
		for (int i = 0; i < 4; i++)
		{
			if (m_imgSmallDice[i] != null)
			{
				m_imgSmallDice[i].DetchSelf();
				m_imgSmallDice[i] = null;
			}
		}
	}
	
	public void ShowSmallDice(int[] pPoint)
	{
		// A null argument keeps the stored points, which is how OnPlay calls it after StopRoll.
		if (pPoint != null)
		{
			for (int i = 0; i < 4; i++)
				m_nPoint[i] = pPoint[i];
		}
		
		Bitmap bmp;
		
		bmp = gMain.getBitmap(gameResID.res_Image_SmallDiceBack);
		m_imgSmallDiceBack = new UtBsaeImg(bmp);
		m_imgSmallDiceBack.SetImage(LayerEnmu.BG_LAYER.ordinal(), rectXGame.SmallDiceBackPt.x, rectXGame.SmallDiceBackPt.y, bmp.getWidth(), bmp.getHeight(), 0, 0, bmp.getWidth(), bmp.getHeight());
		m_imgSmallDiceBack.AttachImage(gMain.uiViewManager);

		
		gMain.tTableView.AddTipNote("飞船上升所需的燃料",m_rcSmallDice,30);
		
		// sort ascending so empty (-1) points come first
		for (int i = 0; i < 4; i++)
		{
			// Ascending swap sort; {2,-1,0,-1} becomes {-1,-1,0,2}.
			for (int n = i; n < 4; n++)
			{
				if (m_nPoint[i] > m_nPoint[n])
				{
					int nSwap = m_nPoint[i];
					m_nPoint[i] = m_nPoint[n];
					m_nPoint[n] = nSwap;
				}
			}
		}

		// nIdx packs the shown dice to the left, so {-1,-1,0,2} fills small slots 0 and 1. It
		// never passes i, so each write lands in a slot this loop has already cleared.
		int nIdx = 0;
		for (int i = 0; i < 4; i++)
		{
			if (m_imgSmallDice[i] != null)
			{
				m_imgSmallDice[i].DetchSelf();
				m_imgSmallDice[i] = null;
			}
			if (m_nPoint[i] != -1)
			{
				int nColumn[] = new int[4];
				// Point 1 maps to column 3, 2 to 2 and 3 to 1; point 0 keeps the default column 0
				// of the four-column sheet.
				nColumn[1] = 3;
				nColumn[2] = 2;
				nColumn[3] = 1;
				
				Bitmap diceBmp = gMain.getBitmap(gameResID.res_Image_SmallDice);
				int j = nColumn[m_nPoint[i]];
				m_imgSmallDice[nIdx] = new UtBsaeImg(diceBmp);
				int nw = diceBmp.getWidth() / 4;
				
				// Each die sits one face width to the right of the one before it.
				m_imgSmallDice[nIdx].SetImage(LayerEnmu.UNIT_LAYER.ordinal(),rectXGame.SmallDicePt.x + nIdx * nw,rectXGame.SmallDicePt.y, nw, diceBmp.getHeight(), j * nw, 0, nw, diceBmp.getHeight());
				m_imgSmallDice[nIdx].AttachImage(gMain.uiViewManager);
				nIdx++;
			}
		}
	}

	public
		boolean IsRocking()
	{
		return m_bRock;
	}

	@Override
	public void onStop(int actID)
	{
	}
}
