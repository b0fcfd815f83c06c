/*
 * Shows nine fixed level-point markers, each a looping flash animation with a number image under
 * it, plus a one-shot firecracker animation with sound. InitView builds the markers unless the
 * game is in its start state, and then it removes everything through Hide. Each Attach and Start
 * method first detaches what already sits in its slot, so repeated calls replace and do not stack.
 * Update copies the game phase and basket level from the shared CGameData. The caller drives the
 * markers through OnPlay and the firecracker through OnPlayFirecracker, each with a tick.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;
import android.graphics.Point;

import dkgm.Cloud9.constRes.LayerEnmu;
import dkgm.Cloud9.constRes.gameResID;
import dkgm.Cloud9.constRes.sndId;
import lvdraw.IActStop;
import lvdraw.UtActionMorePic;

public class CCloud 
implements IActStop
{

private int m_nCurrLevel;	//当前级别
private GamePhase m_enGamePhase;	//当前游戏进度
/**
 * Nine number images, indexed like rectXGame.bgLevelPointPt and the flash animations.
 */
private MultiNumView m_numPoint[];

/**
 * Nine looping flash animations, one per level point; a slot stays null before InitView and after
 * Hide.
 */
private UtActionMorePic m_pAniPoint[];
/**
 * Null whenever no firecracker is running, which is all IsFirecracker checks.
 */
private UtActionMorePic m_aniFirecracker;

private CGameData m_pSub;
public Cloud9Game gMain = null;

public
	CCloud(Cloud9Game _gMain,CGameData pSub)
{
	m_nCurrLevel = 0;
	m_enGamePhase = GamePhase.GP_Free;
	m_numPoint = new MultiNumView[9];
	m_aniFirecracker = null;

	m_pAniPoint = new UtActionMorePic[9];
	m_pSub = null;
	gMain = _gMain;
	m_pSub = pSub;
	
	InitData();
}

public
	void InitData()
{
	m_enGamePhase = GamePhase.GP_Free;
	m_nCurrLevel = 0;
	
}

public
	void InitView()
{
	// In the start state nothing is built and any existing markers are removed; otherwise all nine
	// points get their animation and number.
	if (!gMain.currentStartStatus)
	{
		for (int i = 0; i < 9; i++)
		{
			AttachAni(i);
			AttachBgPointNum(i);
		}
		UpdateView();
	}
	else
	{
		Hide();
	}
}

public
	void Update(UpdateCase enUC)
{
	m_enGamePhase = m_pSub.GetGamePhase();
	m_nCurrLevel = m_pSub.GetBasketLevel();
	UpdateView();
}


public
	void UpdateView()
{

}

public
	int	OnPlay(long tick)
{
	// Skips null or detached slots, so calling this before InitView or after Hide is harmless; it
	// always returns -1.
	for (int i = 0; i < 9; i++)
	{
		if (m_pAniPoint[i] != null && m_pAniPoint[i].IsAttached())
		{
			m_pAniPoint[i].Play(tick);
		}
	}

	return -1;
}


public
	void AttachBgPointNum(int idx)
{
	if (m_numPoint[idx] != null)
	{
		m_numPoint[idx].DetchSelf();
		m_numPoint[idx] = null;
	}
		
	Bitmap bmp = gMain.getBitmap(gameResID.res_bgPointNum);

	int x = rectXGame.bgLevelPointPt[idx].x;
	// The number is centred vertically on the level point and starts at its x; a 20-pixel-high
	// strip, for example, puts the top 10 pixels above the point.
	int y = rectXGame.bgLevelPointPt[idx].y - bmp.getHeight() / 2;
	
	m_numPoint[idx] = new MultiNumView(bmp, rectXGame.bgPointNumSrcPt,0,bmp.getHeight());
	// Maps point index to the value shown: index 5 shows 12 and index 8 shows 25.
	int[] bgLevelPoint = new int[9]; //1,2,4,6,9,12,15,20,25
	bgLevelPoint[0] = 1;
	bgLevelPoint[1] = 2;
	bgLevelPoint[2] = 4;
	bgLevelPoint[3] = 6;
	bgLevelPoint[4] = 9;
	bgLevelPoint[5] = 12;
	bgLevelPoint[6] = 15;
	bgLevelPoint[7] = 20;
	bgLevelPoint[8] = 25;
	
	m_numPoint[idx].SetNum(bgLevelPoint[idx], LayerEnmu.BG_LAYER.ordinal(), 0,0,0, x, y);
	m_numPoint[idx].AttachImage(gMain.uiViewManager);
}

public
	void AttachAni(int idx)
{
	if (m_pAniPoint[idx] != null)
	{
		m_pAniPoint[idx].DetchSelf();
		m_pAniPoint[idx] = null;
	}
		

	// Frame counts are 4 for indices 0–5 and 13 for 6–8, and each must match the resource range
	// loaded below (Triangle0..3 is 4, SmallSun0..12 is 13).
	int nCnt = new int[]{4, 4, 4, 4, 4, 4,13, 13, 13}[idx];
	int[] nImageIndex = new int[nCnt];
	for (int i = 0; i < nCnt; i++)
		nImageIndex[i] = i;

	// At 160 ms a frame, a 4-frame loop lasts 640 ms and a 13-frame loop 2080 ms.
	int dt = 160;
	long[] dwFrameTime = new long[nCnt];
	for (int i = 0; i < nCnt; i++)
		dwFrameTime[i] = dt;

	Bitmap[] bmps;
	int[][] ptOffset; 
	Point flashWH; 
	// Shape by index: 0–2 triangle, 3–5 pentagon, 6–7 small sun, and 8 big sun.
	if (idx >= 0 && idx < 3)
	{
		bmps = gMain.getBitmaps(nCnt, gameResID.res_FlashTriangle0, gameResID.res_FlashTriangle3);
		ptOffset = rectXGame.ptFlashTriangle;
		flashWH = rectXGame.szFlashTriangle;
	}
	else
	if (idx >= 3 && idx < 6)
	{
		bmps = gMain.getBitmaps(nCnt, gameResID.res_FlashPentagon0, gameResID.res_FlashPentagon3);
		ptOffset = rectXGame.ptFlashPentagon;
		flashWH = rectXGame.szFlashPentagon;
	}
	else
	if (idx >= 6 && idx < 8)
	{
		bmps = gMain.getBitmaps(nCnt, gameResID.res_FlashSmallSun0, gameResID.res_FlashSmallSun12);
		ptOffset = rectXGame.ptFlashSmallSun;
		flashWH = rectXGame.szFlashSmallSun;
	}
	else
	{
		bmps = gMain.getBitmaps(nCnt, gameResID.res_FlashBigSun0, gameResID.res_FlashBigSun12);
		ptOffset = rectXGame.ptFlashBigSun;
		flashWH = rectXGame.szFlashBigSun;
	}

	// Centres the frame box on the level point; a point at (100,80) with a 40x30 box gives a
	// top-left of (80,65).
	int nx = rectXGame.bgLevelPointPt[idx].x -flashWH.x / 2;
	int ny = rectXGame.bgLevelPointPt[idx].y - flashWH.y / 2;
	

	m_pAniPoint[idx] = new UtActionMorePic(bmps, nCnt, flashWH.x, flashWH.y);
	m_pAniPoint[idx].InitData( LayerEnmu.BG_LAYER.ordinal(), nx, ny, nImageIndex, ptOffset, dwFrameTime);
	// Registered with id 0, which onStop ignores; the loop ends only through a later detach.
	m_pAniPoint[idx].addStopListen(this, 0);
	m_pAniPoint[idx].setRep(true);
	m_pAniPoint[idx].AttachImage(gMain.uiViewManager);
}

public
	void StartFirecracker()
{
	if (m_aniFirecracker != null)
	{
		m_aniFirecracker.DetchSelf();
		m_aniFirecracker = null;
	}

	int nCnt = 10;
	int[] nImageIndex = new int[nCnt];
	for (int i = 0; i < nCnt; i++)
		nImageIndex[i] = i;

	int dt = 120;
	long[] dwFrameTime = new long[nCnt];
	for (int i = 0; i < nCnt; i++)
		dwFrameTime[i] = dt;

	int[][] ptOffset;
	Bitmap[] bmps = new  Bitmap[nCnt];


	  Point flashWH= new Point(0,0);
	// Frames are fetched by consecutive ordinals from res_FlashFireCracker0, and the box grows to
	// the largest width and height among them.
	for (int i = 0; i < nCnt; i++)
	{
		bmps[i] =  gMain.getBitmap( gameResID.res_FlashFireCracker0.ordinal()+i);
		
		if (flashWH.x < bmps[i].getWidth())
			flashWH.x = bmps[i].getWidth();
		if (flashWH.y < bmps[i].getHeight())
			flashWH.y = bmps[i].getHeight();
	}

	// center each frame inside the largest frame
	int[][] ptOffsetTemp = new int[nCnt][2]; 
	for (int i = 0; i < nCnt; i++)
	{
		// Integer division; a 60-wide box and a 40-wide frame give an x offset of 10.
		ptOffsetTemp[i][0] = (flashWH.x - bmps[i].getWidth()) / 2;
		ptOffsetTemp[i][1] = (flashWH.y - bmps[i].getHeight()) / 2;
	}
	ptOffset = ptOffsetTemp;
	int nx = rectXGame.FlashFireCrackerPt.x - flashWH.x / 2;
	int ny = rectXGame.FlashFireCrackerPt.y - flashWH.y / 2;
	
	m_aniFirecracker = new UtActionMorePic(bmps, nCnt, flashWH.x, flashWH.y);
	// DIALOG_LAYER draws it above the background markers.
	m_aniFirecracker.InitData( LayerEnmu.DIALOG_LAYER.ordinal(), nx, ny, nImageIndex, ptOffset, dwFrameTime);
	// Plays once; when it ends, onStop receives aniFireCrackerID, detaches it and frees its
	// frames.
	m_aniFirecracker.addStopListen(this, XGameData.aniFireCrackerID);
	m_aniFirecracker.setRep(false);
	m_aniFirecracker.AttachImage(gMain.uiViewManager);
	gMain.PlaySound(sndId.Sound_Firecracker);
}
public
	void StopFirecracker()
{
	// Stops the animation early and also stops the sound; unlike onStop, it does not free the
	// frame bitmaps.
	if (m_aniFirecracker != null)
	{
		m_aniFirecracker.DetchSelf();
		m_aniFirecracker = null;
	}
	gMain.StopSound(sndId.Sound_Firecracker);
}
public
	boolean IsFirecracker()
{
	if (m_aniFirecracker != null)
		return true;
	return false;
}
public
	void OnPlayFirecracker(long tick)
{
	if (m_aniFirecracker != null && m_aniFirecracker.IsAttached())
	{
		m_aniFirecracker.Play(tick);
	}
}

@Override
public void onStop(int actID)
{
    // Only the firecracker id is handled, and the inclusive ordinal range frees all ten frame
    // bitmaps.
    if (actID == XGameData.aniFireCrackerID)
    {
        if (m_aniFirecracker != null)
        {
            m_aniFirecracker.DetchSelf();
            m_aniFirecracker = null;

            for (int i = gameResID.res_FlashFireCracker0.ordinal(); i <= gameResID.res_FlashFireCracker9.ordinal(); i++)
            {
                gMain.freeBitmap(i);
            }
        } 
    }
}

public
void Hide()
{
	if (m_aniFirecracker != null)
	{
		m_aniFirecracker.DetchSelf();
		m_aniFirecracker = null;
	}

	for (int i = 0; i < 9; i++)
	{
		if (m_numPoint[i] != null)
		{
			m_numPoint[i].DetchSelf();
			m_numPoint[i] = null;
		}

		if (m_pAniPoint[i] != null)
		{
			m_pAniPoint[i].DetchSelf();
			m_pAniPoint[i] = null;
		}

	}
}
}
