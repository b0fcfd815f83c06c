/*
 * Shows a temporary user-information popup made of a background, a head image, eight text labels
 * and two buttons, all placed at offsets from one anchor point on the dialog-button layer of
 * gMain.uiViewManager. Show first clears any popup already up through Hide, then builds and
 * attaches every part and starts a timer. The game loop's calls to Play hide the popup once that
 * time is used up. onTouch passes touch events to the two buttons, which report clicks back
 * through onClick, and onClick dispatches by button id.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.MotionEvent;

import gmlib.systemRes;

import lvdraw.BtnClkInterface;
import lvdraw.CBtnBase;
import lvdraw.UtBsaeImg;

public class UserInfoView implements BtnClkInterface
{
	/**
	 * Milliseconds counted since Show, built up from the gaps between Play calls and compared with
	 * m_dwShowTime.
	 */
	private long m_dwElapse = 0;
	private long m_dwLastTick = 0;
	/**
	 * A value of zero or less makes the first Play after Show hide the popup.
	 */
	private long m_dwShowTime = 0;

	Cloud9Game gMain = null;

	private UtBsaeImg bg = null;
	private UtBsaeImg vipIcon = null;
	private UtBsaeImg userHead = null;
	private CBtnBase Btn1 = null;
	private CBtnBase Btn2 = null;

	/**
	 * Show fills slots 0 to 7, and slot i reads index i of rectXGame's text rect, colour and
	 * font-size tables.
	 */
	_CTextUnit[] textUnit = new _CTextUnit[8];
	String[] str = new String[8];
	
	public UserInfoView(Cloud9Game _gMain)
	{
		gMain = _gMain;
		for (int i =0;i<8;i++)
			str[i] = null;
	}
	/**
	 * Does nothing while no popup is shown (bg is null). Show's timestamp starts the first gap, so
	 * now must be on the System.currentTimeMillis scale.
	 */
	public void Play(long now)
	{
		if (bg == null)
			return;
		if (m_dwShowTime > 0)
		{
			m_dwElapse += (now-m_dwLastTick);
			m_dwLastTick = now;
			if (m_dwElapse<m_dwShowTime)
				return;
		}
		Hide();		
	}
	/**
	 * Detaches and releases each part that exists and skips parts already null, so a second call
	 * finds nothing left to do.
	 */
	public void Hide()
	{
		if (bg != null)
		{
			bg.DetchSelf();
			bg = null;
		}
		if (userHead != null)
		{
			userHead.DetchSelf();
			userHead = null;
		}
		if (vipIcon != null)
		{
			vipIcon.DetchSelf();
			vipIcon = null;
		}
		for (int i =0;i<8;i++)
		{
			if (textUnit[i] != null)
			{
				textUnit[i].DetchSelf();
				textUnit[i] = null;
			}
		}
		if (Btn1 != null)
		{
			Btn1.DetchSelf();
			Btn1 = null;
		}
		if (Btn2 != null)
		{
			Btn2.DetchSelf();
			Btn2 = null;
		}
	}	
	/**
	 * With a null userInfo the view stays hidden, since Hide has already run. pt is where the
	 * background goes, and every other part adds its rectXGame offset to it.
	 */
	public void Show(long dwShowTime,Point pt, UserInfo userInfo)
	{
		Hide();
		if (userInfo == null)
			return;
		Bitmap bmpBtn ;
		m_dwElapse = 0;
		m_dwLastTick = System.currentTimeMillis();
		m_dwShowTime = dwShowTime;
		Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_userInfoBg);
			
		bg = new UtBsaeImg(bmp);
		bg.SetImage(constRes.LayerEnmu.DLG_BUTTON_LAYER.ordinal(),pt.x ,pt.y,
					bmp.getWidth(),
					bmp.getHeight(),
					0,0,
					bmp.getWidth(),
					bmp.getHeight());
		bg.AttachImage(gMain.uiViewManager);
				
		userHead = new UtBsaeImg(systemRes.getUserHeader(userInfo.vid,gMain.gameAct));
		userHead.SetImage(constRes.LayerEnmu.DLG_BUTTON_LAYER.ordinal(),pt.x+rectXGame.userInfoHeadRt.left ,pt.y+rectXGame.userInfoHeadRt.top,
							rectXGame.userInfoHeadRt.width(),
							rectXGame.userInfoHeadRt.height());
		userHead.AttachImage(gMain.uiViewManager);		
				
		str[0] = userInfo.name;
		str[1] = userInfo.coljfdw;
		// m_jf is narrowed with an int cast before formatting, while the other counts are
		// formatted as they are.
		str[2] = Integer.toString((int)userInfo.m_jf);
		str[3] = Integer.toString(userInfo.m_win);
		str[4] = Integer.toString(userInfo.m_lost);
		str[5] = Integer.toString(userInfo.m_peace);
		str[6] = Integer.toString(userInfo.m_escape);
		str[7] = Integer.toString(userInfo.m_jy);

		for (int i =0;i<8;i++)
		{
			textUnit[i] = new  _CTextUnit();
			textUnit[i].setText(constRes.LayerEnmu.DLG_BUTTON_LAYER.ordinal(), str[i],pt.x+rectXGame.userInfoTxtRt[i].left ,pt.y+rectXGame.userInfoTxtRt[i].top,rectXGame.userInfoTxtRt[i].width(),rectXGame.userInfoTxtRt[i].height());
			textUnit[i].setColor(rectXGame.userInfoTxtClr[i]);
			textUnit[i].setSize(rectXGame.userInfoTextFont[i]);
			textUnit[i].AttachImage(gMain.uiViewManager);
		}

		int nw,nh;
		Point btn1Pt = new Point(pt.x+rectXGame.userInfoBtnPt1.x,pt.y+rectXGame.userInfoBtnPt1.y);

		// the combined button image holds both buttons stacked vertically
		bmpBtn = gMain.getBitmap(constRes.gameResID.res_userInfoBtns);
		// Btn1 uses the top half of the combined image and Btn2 the bottom half (y = nhHalf). If the
		// combined image is absent, each button falls back to its own bitmap. An odd height loses
		// its last row.
		if (bmpBtn != null)
		{
			int nwFull = bmpBtn.getWidth();
			int nhHalf = bmpBtn.getHeight()/2;
			bmpBtn = Bitmap.createBitmap(bmpBtn, 0, 0, nwFull, nhHalf);
		}
		else
			bmpBtn = gMain.getBitmap(constRes.gameResID.res_userInfoBtn1);
		Btn1 = new CBtnBase(constRes.btnEnmu.IDC_USERINFO1.ordinal(),bmpBtn);
		// The button image holds three equal frames side by side. For a 300-pixel-wide image each
		// frame is 100 wide, at x 0, 100 and 200.
		nw = bmpBtn.getWidth()/3;
		nh =  bmpBtn.getHeight();
		Point pt0 = new Point(0,0);
		Point pt1 = new Point(nw,0);
		Point pt2 = new Point(nw*2,0);
		Btn1.setBtn(pt0,pt1,pt2);
		Btn1.setImg(constRes.LayerEnmu.DLG_BUTTON_LAYER.ordinal(),btn1Pt.x,btn1Pt.y,nw,nh);
		// Registering this view routes the button's click to onClick with IDC_USERINFO1's ordinal.
		Btn1.addListener(this);
		Btn1.AttachImage(gMain.uiViewManager);
		
		Point btn2Pt = new Point(pt.x+rectXGame.userInfoBtnPt2.x,pt.y+rectXGame.userInfoBtnPt2.y);
		// The combined image is fetched again because bmpBtn now holds Btn1's image.
		bmpBtn = gMain.getBitmap(constRes.gameResID.res_userInfoBtns);
		if (bmpBtn != null)
		{
			int nwFull = bmpBtn.getWidth();
			int nhHalf = bmpBtn.getHeight()/2;
			bmpBtn = Bitmap.createBitmap(bmpBtn, 0, nhHalf, nwFull, nhHalf);
		}
		else
			bmpBtn = gMain.getBitmap(constRes.gameResID.res_userInfoBtn2);
		Btn2 = new CBtnBase(constRes.btnEnmu.IDC_USERINFO2.ordinal(),bmpBtn);
		nw = bmpBtn.getWidth()/3;
		nh =  bmpBtn.getHeight();
		Point pt01 = new Point(0,0);
		Point pt11 = new Point(nw,0);
		Point pt21 = new Point(nw*2,0);
		Btn2.setBtn(pt01,pt11,pt21);
		Btn2.setImg(constRes.LayerEnmu.DLG_BUTTON_LAYER.ordinal(),btn2Pt.x,btn2Pt.y,nw,nh);
		Btn2.addListener(this);
		Btn2.AttachImage(gMain.uiViewManager);
		
	}
	
	/**
	 * Coordinates are truncated to ints. Both buttons get every down, up and move event so each
	 * can test the point itself, and any other action is ignored.
	 */
	public void onTouch(MotionEvent event)
	{
		int x = (int) event.getX();
		int y = (int) event.getY();
		Point pt = new Point(x, y);
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			if (Btn1 != null)
				Btn1.OnLButtonDown(pt);
			if (Btn2 != null)
				Btn2.OnLButtonDown(pt);
		} else if (action == MotionEvent.ACTION_UP) {
			if (Btn1 != null)
				Btn1.OnLButtonUp(pt);
			if (Btn2 != null)
				Btn2.OnLButtonUp(pt);
		} else if (action == MotionEvent.ACTION_MOVE) {
			if (Btn1 != null)
				Btn1.OnMouseMove(pt);
			if (Btn2 != null)
				Btn2.OnMouseMove(pt);
		}
	}

	@Override
	public void onClick(int btnId) 
	{
		if (btnId == constRes.btnEnmu.IDC_USERINFO1.ordinal())
			OnBtn1();
		if (btnId == constRes.btnEnmu.IDC_USERINFO2.ordinal())
			OnBtn2();
	}

	public void OnBtn1()
	{
	}
	
	public void OnBtn2()
	{
	}
	
}
