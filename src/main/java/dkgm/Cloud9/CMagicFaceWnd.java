/*
 * Runs a pop-up panel of twelve face buttons: the constructor builds and attaches all buttons
 * hidden, ShowView draws the panel background and reveals them, and HideView removes the
 * background and hides them again. Touches passed to onTouch close the panel when they land
 * outside its rectangle, and otherwise go to every button as down, up or move events. Buttons
 * report clicks through onClick, which turns the button id into a zero-based face index and passes
 * it to SendFaceMsg. A click therefore hides the panel and sends one CL_AGPDBMagicFaceMsg through
 * the game object. The background image reference doubles as the shown flag that IsShown reads.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;

import dkgm.Cloud9.constRes.LayerEnmu;
import dkgm.Cloud9.constRes.btnEnmu;
import dkgm.Cloud9.constRes.gameResID;
import lvdraw.BtnClkInterface;
import lvdraw.CBtnBase;
import lvdraw.UtBsaeImg;

public class CMagicFaceWnd  implements BtnClkInterface {	
	/**
	 * Buttons are built here, once per instance, so the panel can be shown later without
	 * rebuilding them; they start hidden because AttachBtnOp ends by hiding all twelve.
	 */
	public CMagicFaceWnd(Cloud9Game _gMain)
	{
		this.gMain = _gMain;
		AttachBtnOp();		
	}
	
	/**
	 * Any existing background is dropped first, so calling this while already shown replaces the
	 * image instead of stacking a second one. The whole bitmap is drawn unscaled at the top-left
	 * point rectXGame.MagicFaceWnd on the dialog layer, with its source rectangle covering the
	 * full image.
	 */
	public void ShowView()
	{
		if (m_imgBack!=null)
		{
			m_imgBack.DetchSelf();
			m_imgBack = null;
		}
		Bitmap bmp = gMain.getBitmap(gameResID.res_MagicFaceView);
		m_imgBack = new UtBsaeImg(bmp);
		m_imgBack.SetImage(LayerEnmu.DIALOG_LAYER.ordinal(), rectXGame.MagicFaceWnd.x, rectXGame.MagicFaceWnd.y, bmp.getWidth(), bmp.getHeight(), 0, 0, bmp.getWidth(), bmp.getHeight());
		m_imgBack.AttachImage(gMain.uiViewManager);
		ShowAllButton(true);
	}
	
	/**
	 * Can be called repeatedly or when already hidden: the null check skips the background, and
	 * ShowAllButton skips missing buttons. After this, IsShown returns false.
	 */
	public void HideView()
	{
		if (m_imgBack!=null)
		{
			m_imgBack.DetchSelf();
			m_imgBack = null;
		}	
		ShowAllButton(false);
	}
	
	/**
	 * Skips null slots so it still works after DetachBtnOp has cleared the array.
	 */
	private void ShowAllButton(boolean bShow)
	{
		for (int i=0; i<12; ++i)
		if (m_btFace[i]!=null)
		{
			m_btFace[i].ShowButton(bShow);
		}
	}
	
	/**
	 * The panel rectangle is recomputed on every event from the same bitmap ShowView draws, so the
	 * hit area always matches the drawn size. For example, with MagicFaceWnd at (40, 100) and a
	 * 300x200 image, the rectangle is (40,100)-(340,300). Rect.contains treats the right and
	 * bottom edges as outside, so x=340 closes the panel.
	 */
	public void onTouch(MotionEvent event) {
		 int x = (int)event.getX(); 
		 int y = (int)event.getY(); 
		 
		 Point pt = new Point(x,y);
		 
		 Bitmap bmp = gMain.getBitmap(gameResID.res_MagicFaceView);
		 Rect rc = new Rect(rectXGame.MagicFaceWnd.x, rectXGame.MagicFaceWnd.y, 
				 rectXGame.MagicFaceWnd.x+bmp.getWidth(), 
				 rectXGame.MagicFaceWnd.y+bmp.getHeight());
		 // A touch outside the panel closes it
		 if (!rc.contains(x, y))
		 {
			 HideView();
			 return;
		 }
		 
		 // Only DOWN, UP and MOVE are forwarded; any other action, such as a cancel, reaches no
		 // button.
		 int action = event.getAction ();	
	     
	     if(action == MotionEvent.ACTION_DOWN)		
	     { 
	    	// Every non-null button receives the same touch point, not just the one under it; each
	    	// button is left to test the point against its own area.
	    	if(m_btFace[0] != null) 
	    		m_btFace[0].OnLButtonDown(pt);
	    	if(m_btFace[1] != null)
	    		m_btFace[1].OnLButtonDown(pt);
	    	if(m_btFace[2] != null)
	    		m_btFace[2].OnLButtonDown(pt);
	    	if(m_btFace[3] != null)
	    		m_btFace[3].OnLButtonDown(pt);
	    	if(m_btFace[4] != null)
	    		m_btFace[4].OnLButtonDown(pt);
	    	if(m_btFace[5] != null)
	    		m_btFace[5].OnLButtonDown(pt);
	    	if(m_btFace[6] != null)
	    		m_btFace[6].OnLButtonDown(pt);
	    	if(m_btFace[7] != null)
	    		m_btFace[7].OnLButtonDown(pt);
	    	if(m_btFace[8] != null)
	    		m_btFace[8].OnLButtonDown(pt);
	    	if(m_btFace[9] != null)
	    		m_btFace[9].OnLButtonDown(pt);
	    	if(m_btFace[10] != null)
	    		m_btFace[10].OnLButtonDown(pt);
	    	if(m_btFace[11] != null)
	    		m_btFace[11].OnLButtonDown(pt);
	     }
	    
	     else if(action == MotionEvent.ACTION_UP)
	     {
	    	if(m_btFace[0] != null) 
	    		 m_btFace[0].OnLButtonUp(pt);
	    	if(m_btFace[1] != null)
	    		m_btFace[1].OnLButtonUp(pt);
	    	if(m_btFace[2] != null)
	    		m_btFace[2].OnLButtonUp(pt);
	    	if(m_btFace[3] != null)
	    		m_btFace[3].OnLButtonUp(pt);
	    	 if(m_btFace[4] != null)
	            m_btFace[4].OnLButtonUp(pt);
	         if(m_btFace[5] != null)
	            m_btFace[5].OnLButtonUp(pt);
	         if(m_btFace[6] != null)
	            m_btFace[6].OnLButtonUp(pt);
	         if(m_btFace[7] != null)
	            m_btFace[7].OnLButtonUp(pt);
	         if(m_btFace[8] != null)
	            m_btFace[8].OnLButtonUp(pt);
	         if(m_btFace[9] != null)
	            m_btFace[9].OnLButtonUp(pt);
	         if(m_btFace[10] != null)
	            m_btFace[10].OnLButtonUp(pt);
	         if(m_btFace[11] != null)
	            m_btFace[11].OnLButtonUp(pt);
	     }
	     else if(action == MotionEvent.ACTION_MOVE)
	     {
	    	if(m_btFace[0] != null)
	    		m_btFace[0].OnMouseMove(pt);
	    	if(m_btFace[1] != null)
	    		m_btFace[1].OnMouseMove(pt);
	    	if(m_btFace[2] != null)
	    		m_btFace[2].OnMouseMove(pt);
	    	if(m_btFace[3] != null)
	    		m_btFace[3].OnMouseMove(pt);
	    	 if(m_btFace[4] != null)
	            m_btFace[4].OnMouseMove(pt);
	         if(m_btFace[5] != null)
	            m_btFace[5].OnMouseMove(pt);
	         if(m_btFace[6] != null)
	            m_btFace[6].OnMouseMove(pt);
	         if(m_btFace[7] != null)
	            m_btFace[7].OnMouseMove(pt);
	         if(m_btFace[8] != null)
	            m_btFace[8].OnMouseMove(pt);
	         if(m_btFace[9] != null)
	            m_btFace[9].OnMouseMove(pt);
	         if(m_btFace[10] != null)
	            m_btFace[10].OnMouseMove(pt);
	         if(m_btFace[11] != null)
	            m_btFace[11].OnMouseMove(pt);
	     }
	}

	/**
	 * Callback for the buttons, each registered with addListener in AttachBtnOp. An id inside the
	 * FACE1..FACE12 ordinal range becomes an offset from FACE1: an id equal to FACE1's ordinal
	 * plus 3 sends face index 3. Any id outside the range is ignored.
	 */
	@Override
	public void onClick(int btnId) {
		if (btnId >= btnEnmu.FACE1_BTN.ordinal() && btnId <= btnEnmu.FACE12_BTN.ordinal())
			SendFaceMsg(btnId-btnEnmu.FACE1_BTN.ordinal());	
	}
	
	/**
	 * Each of the twelve blocks creates its button only when its slot is null, but always attaches
	 * it. To rebuild the buttons, call DetachBtnOp first. Every block follows the same steps, and
	 * only the index, the anchor point and the enum id change.
	 */
	public void AttachBtnOp(){
		
		Point pt;
		Bitmap bmSrc ;
		Bitmap bmp;
		// Each face button is one of 12 horizontal strips in the source image,
		// each strip holding 3 state frames side by side
		if(m_btFace[0] == null)
		{
			pt = rectXGame.FACE1_BTN_Pt;
			bmSrc = this.gMain.getBitmap(gameResID.res_FaceExpressBtn);
			int index = 0;
			// Integer division drops leftover rows. A 605-pixel-tall source gives h = 50, strip 4
			// starts at y = 200, and the last 5 rows are never used. If the source is under 12
			// pixels tall, h is 0 and Bitmap.createBitmap throws.
			int h = bmSrc.getHeight()/12;
			bmp = Bitmap.createBitmap(bmSrc,0,h*index,bmSrc.getWidth(),h);
			m_btFace[0] = new CBtnBase(btnEnmu.FACE1_BTN.ordinal(),bmp);
			// The strip is split into three equal frames. A 180-pixel-wide strip gives nw = 60,
			// with frames at x = 0, 60 and 120. The button is sized to one frame, nw by the strip
			// height, and is placed at the anchor point from rectXGame.
			int nw = bmp.getWidth()/3;
			int nh =  bmp.getHeight();
			Point pt1 = new Point(0,0);
			Point pt2 = new Point(nw,0);
			Point pt3 = new Point(nw*2,0);
			m_btFace[0].setBtn(pt1, pt2, pt3);
			m_btFace[0].setImg(LayerEnmu.DLG_BUTTON_LAYER.ordinal(), pt.x, pt.y, nw, nh);			
								
			// Registers this panel so that clicks on the button arrive in onClick.
			m_btFace[0].addListener(this);			
		}
		m_btFace[0].AttachImage(gMain.uiViewManager);
		
		if(m_btFace[1] == null)
		{
			pt = rectXGame.FACE2_BTN_Pt;
			bmSrc = this.gMain.getBitmap(gameResID.res_FaceExpressBtn);
			int index = 1;
			int h = bmSrc.getHeight()/12;
			bmp = Bitmap.createBitmap(bmSrc,0,h*index,bmSrc.getWidth(),h);
			m_btFace[1] = new CBtnBase(btnEnmu.FACE2_BTN.ordinal(),bmp);
			int nw = bmp.getWidth()/3;
			int nh =  bmp.getHeight();
			Point pt1 = new Point(0,0);
			Point pt2 = new Point(nw,0);
			Point pt3 = new Point(nw*2,0);
			m_btFace[1].setBtn(pt1, pt2, pt3);
			m_btFace[1].setImg(LayerEnmu.DLG_BUTTON_LAYER.ordinal(), pt.x, pt.y, nw, nh);				
			m_btFace[1].addListener(this);
		}
		m_btFace[1].AttachImage(gMain.uiViewManager);
		
		if(m_btFace[2] == null)
		{
			pt = rectXGame.FACE3_BTN_Pt;
			bmSrc = this.gMain.getBitmap(gameResID.res_FaceExpressBtn);
			int index = 2;
			int h = bmSrc.getHeight()/12;
			bmp = Bitmap.createBitmap(bmSrc,0,h*index,bmSrc.getWidth(),h);
			m_btFace[2] = new CBtnBase(btnEnmu.FACE3_BTN.ordinal(),bmp);
			int nw = bmp.getWidth()/3;
			int nh =  bmp.getHeight();
			Point pt1 = new Point(0,0);
			Point pt2 = new Point(nw,0);
			Point pt3 = new Point(nw*2,0);
			m_btFace[2].setBtn(pt1, pt2, pt3);
			m_btFace[2].setImg(LayerEnmu.DLG_BUTTON_LAYER.ordinal(), pt.x, pt.y, nw, nh);				
			m_btFace[2].addListener(this);
		}
		m_btFace[2].AttachImage(gMain.uiViewManager);
		
		if(m_btFace[3] == null)
		{
			pt = rectXGame.FACE4_BTN_Pt;
			bmSrc = this.gMain.getBitmap(gameResID.res_FaceExpressBtn);
			int index = 3;
			int h = bmSrc.getHeight()/12;
			bmp = Bitmap.createBitmap(bmSrc,0,h*index,bmSrc.getWidth(),h);
			m_btFace[3] = new CBtnBase(btnEnmu.FACE4_BTN.ordinal(),bmp);
			int nw = bmp.getWidth()/3;
			int nh =  bmp.getHeight();
			Point pt1 = new Point(0,0);
			Point pt2 = new Point(nw,0);
			Point pt3 = new Point(nw*2,0);
			m_btFace[3].setBtn(pt1, pt2, pt3);
			m_btFace[3].setImg(LayerEnmu.DLG_BUTTON_LAYER.ordinal(), pt.x, pt.y, nw, nh);				
								
			m_btFace[3].addListener(this);
			
		}
		m_btFace[3].AttachImage(gMain.uiViewManager);
		
		if(m_btFace[4] == null)
		{
			pt = rectXGame.FACE5_BTN_Pt;
			bmSrc = this.gMain.getBitmap(gameResID.res_FaceExpressBtn);
			int index = 4;
			int h = bmSrc.getHeight()/12;
			bmp = Bitmap.createBitmap(bmSrc,0,h*index,bmSrc.getWidth(),h);
			m_btFace[4] = new CBtnBase(btnEnmu.FACE5_BTN.ordinal(),bmp);
			int nw = bmp.getWidth()/3;
			int nh =  bmp.getHeight();
			Point pt1 = new Point(0,0);
			Point pt2 = new Point(nw,0);
			Point pt3 = new Point(nw*2,0);
			m_btFace[4].setBtn(pt1, pt2, pt3);
			m_btFace[4].setImg(LayerEnmu.DLG_BUTTON_LAYER.ordinal(), pt.x, pt.y, nw, nh);				
								
			m_btFace[4].addListener(this);
			
		}
		m_btFace[4].AttachImage(gMain.uiViewManager);
		
		if(m_btFace[5] == null)
		{
			pt = rectXGame.FACE6_BTN_Pt;
			bmSrc = this.gMain.getBitmap(gameResID.res_FaceExpressBtn);
			int index = 5;
			int h = bmSrc.getHeight()/12;
			bmp = Bitmap.createBitmap(bmSrc,0,h*index,bmSrc.getWidth(),h);
			m_btFace[5] = new CBtnBase(btnEnmu.FACE6_BTN.ordinal(),bmp);
			int nw = bmp.getWidth()/3;
			int nh =  bmp.getHeight();
			Point pt1 = new Point(0,0);
			Point pt2 = new Point(nw,0);
			Point pt3 = new Point(nw*2,0);
			m_btFace[5].setBtn(pt1, pt2, pt3);
			m_btFace[5].setImg(LayerEnmu.DLG_BUTTON_LAYER.ordinal(), pt.x, pt.y, nw, nh);				
								
			m_btFace[5].addListener(this);
			
		}
		m_btFace[5].AttachImage(gMain.uiViewManager);
		
		if(m_btFace[6] == null)
		{
			pt = rectXGame.FACE7_BTN_Pt;
			bmSrc = this.gMain.getBitmap(gameResID.res_FaceExpressBtn);
			int index = 6;
			int h = bmSrc.getHeight()/12;
			bmp = Bitmap.createBitmap(bmSrc,0,h*index,bmSrc.getWidth(),h);
			m_btFace[6] = new CBtnBase(btnEnmu.FACE7_BTN.ordinal(),bmp);
			int nw = bmp.getWidth()/3;
			int nh =  bmp.getHeight();
			Point pt1 = new Point(0,0);
			Point pt2 = new Point(nw,0);
			Point pt3 = new Point(nw*2,0);
			m_btFace[6].setBtn(pt1, pt2, pt3);
			m_btFace[6].setImg(LayerEnmu.DLG_BUTTON_LAYER.ordinal(), pt.x, pt.y, nw, nh);				
								
			m_btFace[6].addListener(this);
			
		}
		m_btFace[6].AttachImage(gMain.uiViewManager);
		
		if(m_btFace[7] == null)
		{
			pt = rectXGame.FACE8_BTN_Pt;
			bmSrc = this.gMain.getBitmap(gameResID.res_FaceExpressBtn);
			int index = 7;
			int h = bmSrc.getHeight()/12;
			bmp = Bitmap.createBitmap(bmSrc,0,h*index,bmSrc.getWidth(),h);
			m_btFace[7] = new CBtnBase(btnEnmu.FACE8_BTN.ordinal(),bmp);
			int nw = bmp.getWidth()/3;
			int nh =  bmp.getHeight();
			Point pt1 = new Point(0,0);
			Point pt2 = new Point(nw,0);
			Point pt3 = new Point(nw*2,0);
			m_btFace[7].setBtn(pt1, pt2, pt3);
			m_btFace[7].setImg(LayerEnmu.DLG_BUTTON_LAYER.ordinal(), pt.x, pt.y, nw, nh);				
								
			m_btFace[7].addListener(this);
			
		}
		m_btFace[7].AttachImage(gMain.uiViewManager);
		
		if(m_btFace[8] == null)
		{
			pt = rectXGame.FACE9_BTN_Pt;
			bmSrc = this.gMain.getBitmap(gameResID.res_FaceExpressBtn);
			int index = 8;
			int h = bmSrc.getHeight()/12;
			bmp = Bitmap.createBitmap(bmSrc,0,h*index,bmSrc.getWidth(),h);
			m_btFace[8] = new CBtnBase(btnEnmu.FACE9_BTN.ordinal(),bmp);
			int nw = bmp.getWidth()/3;
			int nh =  bmp.getHeight();
			Point pt1 = new Point(0,0);
			Point pt2 = new Point(nw,0);
			Point pt3 = new Point(nw*2,0);
			m_btFace[8].setBtn(pt1, pt2, pt3);
			m_btFace[8].setImg(LayerEnmu.DLG_BUTTON_LAYER.ordinal(), pt.x, pt.y, nw, nh);				
								
			m_btFace[8].addListener(this);
			
		}
		m_btFace[8].AttachImage(gMain.uiViewManager);
		
		if(m_btFace[9] == null)
		{
			pt = rectXGame.FACE10_BTN_Pt;
			bmSrc = this.gMain.getBitmap(gameResID.res_FaceExpressBtn);
			int index = 9;
			int h = bmSrc.getHeight()/12;
			bmp = Bitmap.createBitmap(bmSrc,0,h*index,bmSrc.getWidth(),h);
			m_btFace[9] = new CBtnBase(btnEnmu.FACE10_BTN.ordinal(),bmp);
			int nw = bmp.getWidth()/3;
			int nh =  bmp.getHeight();
			Point pt1 = new Point(0,0);
			Point pt2 = new Point(nw,0);
			Point pt3 = new Point(nw*2,0);
			m_btFace[9].setBtn(pt1, pt2, pt3);
			m_btFace[9].setImg(LayerEnmu.DLG_BUTTON_LAYER.ordinal(), pt.x, pt.y, nw, nh);			
								
			m_btFace[9].addListener(this);
			
		}
		m_btFace[9].AttachImage(gMain.uiViewManager);
		
		if(m_btFace[10] == null)
		{
			pt = rectXGame.FACE11_BTN_Pt;
			bmSrc = this.gMain.getBitmap(gameResID.res_FaceExpressBtn);
			int index = 10;
			int h = bmSrc.getHeight()/12;
			bmp = Bitmap.createBitmap(bmSrc,0,h*index,bmSrc.getWidth(),h);
			m_btFace[10] = new CBtnBase(btnEnmu.FACE11_BTN.ordinal(),bmp);
			int nw = bmp.getWidth()/3;
			int nh =  bmp.getHeight();
			Point pt1 = new Point(0,0);
			Point pt2 = new Point(nw,0);
			Point pt3 = new Point(nw*2,0);
			m_btFace[10].setBtn(pt1, pt2, pt3);
			m_btFace[10].setImg(LayerEnmu.DLG_BUTTON_LAYER.ordinal(), pt.x, pt.y, nw, nh);				
								
			m_btFace[10].addListener(this);
			
		}
		m_btFace[10].AttachImage(gMain.uiViewManager);
		
		if(m_btFace[11] == null)
		{
			pt = rectXGame.FACE12_BTN_Pt;
			bmSrc = this.gMain.getBitmap(gameResID.res_FaceExpressBtn);
			int index = 11;
			int h = bmSrc.getHeight()/12;
			bmp = Bitmap.createBitmap(bmSrc,0,h*index,bmSrc.getWidth(),h);
			m_btFace[11] = new CBtnBase(btnEnmu.FACE12_BTN.ordinal(),bmp);
			int nw = bmp.getWidth()/3;
			int nh =  bmp.getHeight();
			Point pt1 = new Point(0,0);
			Point pt2 = new Point(nw,0);
			Point pt3 = new Point(nw*2,0);
			m_btFace[11].setBtn(pt1, pt2, pt3);
			m_btFace[11].setImg(LayerEnmu.DLG_BUTTON_LAYER.ordinal(), pt.x, pt.y, nw, nh);				
								
			m_btFace[11].addListener(this);
		}
		m_btFace[11].AttachImage(gMain.uiViewManager);
		
		// The panel starts closed; ShowView reveals the buttons later. These calls rely on all
		// twelve slots having been filled above.
		m_btFace[0].ShowButton(false);
		m_btFace[1].ShowButton(false);
		m_btFace[2].ShowButton(false);
		m_btFace[3].ShowButton(false);
		m_btFace[4].ShowButton(false);
		m_btFace[5].ShowButton(false);
		m_btFace[6].ShowButton(false);
		m_btFace[7].ShowButton(false);
		m_btFace[8].ShowButton(false);
		m_btFace[9].ShowButton(false);
		m_btFace[10].ShowButton(false);
		m_btFace[11].ShowButton(false);
		
	}
	
	/**
	 * Calls DetchSelf on each existing button and clears its slot. A later AttachBtnOp then builds
	 * fresh buttons, and until then onTouch and ShowAllButton skip the empty slots.
	 */
	public void DetachBtnOp()
	{
		if (m_btFace[0]!=null)
		{
			m_btFace[0].DetchSelf();
			m_btFace[0] = null;
		}
		
		if(m_btFace[1] !=null)
		{
			m_btFace[1].DetchSelf();
			m_btFace[1] = null;
		}
		
		if(m_btFace[2] !=null)
		{
			m_btFace[2].DetchSelf();
			m_btFace[2] = null;
		}
		
		if(m_btFace[3]!=null)
		{
			m_btFace[3].DetchSelf();
			m_btFace[3] = null;
		}
		
		if(m_btFace[4] !=null)
		{
			m_btFace[4].DetchSelf();
			m_btFace[4] = null;
		}
		
		if(m_btFace[5] !=null)
		{
			m_btFace[5].DetchSelf();
			m_btFace[5] = null;
		}
		
		if(m_btFace[6] !=null)
		{
			m_btFace[6].DetchSelf();
			m_btFace[6] = null;
		}
		
		if(m_btFace[7] !=null)
		{
			m_btFace[7].DetchSelf();
			m_btFace[7] = null;
		}
		
		if(m_btFace[8] !=null)
		{
			m_btFace[8].DetchSelf();
			m_btFace[8] = null;
		}
		
		if(m_btFace[9] !=null)
		{
			m_btFace[9].DetchSelf();
			m_btFace[9] = null;
		}
		
		if(m_btFace[10] !=null)
		{
			m_btFace[10].DetchSelf();
			m_btFace[10] = null;
		}
		
		if(m_btFace[11] !=null)
		{
			m_btFace[11].DetchSelf();
			m_btFace[11] = null;
		}
		
	}
	
	/**
	 * The panel is hidden before the message is built, so it is already closed when SendPackage
	 * runs. aniId is the zero-based face index computed in onClick, 0 to 11 for the twelve
	 * buttons.
	 */
	public void SendFaceMsg(int aniId)
	{
		HideView();
		CL_AGPDBMagicFaceMsg msg = new CL_AGPDBMagicFaceMsg();
		msg.m_nAniID = aniId;
		this.gMain.SendPackage(msg);
		Log.d("xxx", "xxx - CL_AGPDBMagicFaceMsg");
	}

	/**
	 * True from ShowView until HideView, because only those two methods set or clear the
	 * background.
	 */
	public boolean IsShown()
	{
		return m_imgBack != null;
	}
	
	/**
	 * Non-null only while the panel is displayed; IsShown uses this as its visibility state.
	 */
	private UtBsaeImg m_imgBack = null;		
	/**
	 * Slot i holds the button cut from strip i of the source image and carries id FACE(i+1)_BTN.
	 */
	private CBtnBase m_btFace[]	= new CBtnBase[12];//表情按钮
	/**
	 * Supplies the bitmaps, the view manager that images attach to, and SendPackage for outgoing
	 * messages.
	 */
	Cloud9Game gMain = null;
}
