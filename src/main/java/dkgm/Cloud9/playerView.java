/*
 * Shows one player's seat on the game screen: a head background, a face tile, a name label and a
 * hand marker, each attached to gMain.uiViewManager and placed using the per-seat tables in
 * rectXGame. attachUser with status true records the seat, virtual id and name, then builds the
 * pieces from the underscored tables (nameRt_, headBgPt_, headRt_). With status false it keeps the
 * stored values and uses the plain tables. detchUser removes the same pieces, plus the game's chat
 * and user-info entries for the seat. SetUserInfo fills m_user from server data on its own,
 * separate from the drawing path.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import game.GameDef.CGameUser;

import lvdraw.IActStop;
import lvdraw.UtBsaeImg;

public class playerView implements IActStop
{
	public UtBsaeImg imgHand = null;
	public UtBsaeImg imgHead = null;
	public UtBsaeImg imgHeadBg = null;
	public Tishi sName = null;
	protected Cloud9Game gMain = null;
	
	public String m_name = "";
	/**
	 * Client seat index; it indexes every rectXGame table and gMain's per-seat arrays, so it must
	 * be a valid seat for them.
	 */
	public int m_headID = 0; //按照本地游戏视图编号
	public long m_virtualId = 0; //标识该玩家在一场游戏中的唯一标识
	public UserInfo m_user = null; //玩家游戏信息
	
	public playerView(Cloud9Game gv)
	{
		this.gMain = gv;
		m_user = new UserInfo();
	}
	
	  /**
	   * The server seat in guser.st is converted to a client seat before it is stored, so
	   * m_user.id matches m_headID numbering.
	   */
	  public void SetUserInfo(CGameUser guser)
	  {
		this.m_user.id = gMain.SeatServerToClient(guser.st);
		this.m_user.vid = guser.info.m_myVirtualId;
		this.m_user.name = guser.Nikename();
		this.m_user.coljfdw = guser.coljfdw;
		this.m_user.m_jf = guser.gameinfo.m_jf;
		this.m_user.m_win = guser.gameinfo.m_win;
		this.m_user.m_lost = guser.gameinfo.m_lost;
		this.m_user.m_peace = guser.gameinfo.m_peace;
		this.m_user.m_escape = guser.gameinfo.m_escape;
		this.m_user.m_jy = guser.gameinfo.m_jy;
	  }
	
	/**
	 * When status is false, m_headID and m_name keep their earlier values, so the same seat is
	 * redrawn with the plain layout tables rather than cleared.
	 */
	public void attachUser(int nHeadId,long nVirtualId ,String name,boolean status)
	{
		if(status)
		{
			m_headID = nHeadId;
			m_virtualId = nVirtualId;
			m_name = name;
		}		
		
		attachHeadBg(status);
		attachHead(status);
		attachName(m_name,status);
	}
	
	/**
	 * The chat and user-info entries are closed and nulled only while gMain.validStartBG is set;
	 * otherwise they stay in gMain's arrays.
	 */
	public void detchUser()
	{
		detchHeadBg();
		detchHead();
		detchName();

		if(gMain.validStartBG)
		{
			if(gMain.m_chat[m_headID]!=null)
			{
				gMain.m_chat[m_headID].DetchSelf();
				gMain.m_chat[m_headID] = null;
			}
			
			if(gMain.m_userInfo[m_headID]!=null)
			{
				gMain.m_userInfo[m_headID].Hide();
				gMain.m_userInfo[m_headID] = null;
			}
		}	
	}
	
	/**
	 * The head image's attach state stands for the whole seat; this returns false after detchUser,
	 * because imgHead is nulled there.
	 */
	public boolean IsAttachUser()
	{
		if(imgHead != null){
			return imgHead.IsAttached();
		}
		return false;
	}
	
	/**
	 * Any existing label is detached first, so repeated calls leave one label. The Tishi box is
	 * made origin-based and only the table's left/top position it; e.g. a name rect of left 10,
	 * right 110, top 5, bottom 25 gives a 100x20 box drawn at (10,5).
	 */
	private void attachName(String name,boolean status) {
		detchName();
		
		if(status)
		{
			Rect rt = new Rect(0, 0, 0, 0);
			rt.right = rectXGame.nameRt_[m_headID].right - rectXGame.nameRt_[m_headID].left;
			rt.bottom = rectXGame.nameRt_[m_headID].bottom - rectXGame.nameRt_[m_headID].top;
			sName = new Tishi(null, rectXGame.fontSize, 0, rectXGame.nameClr_[m_headID],
					 rt, 1);
			sName.initText(name);
			sName.ShowNote(2000,constRes.LayerEnmu.BG_LAYER.ordinal(), rectXGame.nameRt_[m_headID].left,
							 rectXGame.nameRt_[m_headID].top, gMain.uiViewManager);
		}else{
			Rect rt = new Rect(0, 0, 0, 0);
			rt.right = rectXGame.nameRt[m_headID].right - rectXGame.nameRt[m_headID].left;
			rt.bottom = rectXGame.nameRt[m_headID].bottom - rectXGame.nameRt[m_headID].top;
			sName = new Tishi(null, rectXGame.fontSize, 0, rectXGame.nameClr[m_headID],
					 rt, 1);
			sName.initText(name);
			sName.ShowNote(2000,constRes.LayerEnmu.BG_LAYER.ordinal(), rectXGame.nameRt[m_headID].left,
							 rectXGame.nameRt[m_headID].top, gMain.uiViewManager);
		}
	}

	private void detchName() {
		if (sName != null) {
			sName.DetchSelf();
			sName = null;
		}
	}

	private void attachHeadBg(boolean status) {
		if(status)
		{
			// With status true, the underscored background bitmap is tried first and the plain one
			// is used when getBitmap returns null. Seats 3 and 4 share seat 1's background, and a
			// seat outside 0..4 leaves bmp null.
			Point pt = rectXGame.headBgPt_[m_headID];
			Bitmap bmp = null;
			if (m_headID == 0) {
				bmp = gMain.getBitmap(constRes.gameResID.res_mebg_);
				if(bmp==null)
					bmp = gMain.getBitmap(constRes.gameResID.res_mebg);
			} else if (m_headID == 1) {
				bmp = gMain.getBitmap(constRes.gameResID.res_userbg1_);
				if(bmp==null)
					bmp = gMain.getBitmap(constRes.gameResID.res_userbg1);
			} else if (m_headID == 2) {
				bmp = gMain.getBitmap(constRes.gameResID.res_userbg2_);
				if(bmp==null)
					bmp = gMain.getBitmap(constRes.gameResID.res_userbg2);
			}else if (m_headID == 3) {
				bmp = gMain.getBitmap(constRes.gameResID.res_userbg1_);
				if(bmp==null)
					bmp = gMain.getBitmap(constRes.gameResID.res_userbg1);
			}else if (m_headID == 4) {
				bmp = gMain.getBitmap(constRes.gameResID.res_userbg1_);
				if(bmp==null)
					bmp = gMain.getBitmap(constRes.gameResID.res_userbg1);
			}

			// An existing imgHeadBg is reused with the new bitmap.
			if (imgHeadBg == null) {
				imgHeadBg = new UtBsaeImg(bmp);
			}
			imgHeadBg.setImg(bmp);
			imgHeadBg.SetImage(constRes.LayerEnmu.BG_LAYER.ordinal(), pt.x,
					pt.y);
			imgHeadBg.AttachImage(gMain.uiViewManager);
		}else{
			Point pt = rectXGame.headBgPt[m_headID];
			Bitmap bmp = null;
			if (m_headID == 0) {
				bmp = gMain.getBitmap(constRes.gameResID.res_mebg);
			} else if (m_headID == 1) {
				bmp = gMain.getBitmap(constRes.gameResID.res_userbg1);
			} else if (m_headID == 2) {
				bmp = gMain.getBitmap(constRes.gameResID.res_userbg2);
			}else if (m_headID == 3) {
				bmp = gMain.getBitmap(constRes.gameResID.res_userbg1);
			}else if (m_headID == 4) {
				bmp = gMain.getBitmap(constRes.gameResID.res_userbg1);
			}

			if (imgHeadBg == null) {
				imgHeadBg = new UtBsaeImg(bmp);
			}
			imgHeadBg.setImg(bmp);
			imgHeadBg.SetImage(constRes.LayerEnmu.BG_LAYER.ordinal(), pt.x,
					pt.y);
			imgHeadBg.AttachImage(gMain.uiViewManager);
		}
	}

	private void detchHeadBg() {
		if (imgHeadBg != null) {
			imgHeadBg.DetchSelf();
			imgHeadBg = null;
		}
	}
	
	private void attachHead(boolean status) {
		Bitmap bmpFaces = null;
		if(m_headID == 0)
		{
			// Seat 0 draws from res_Faces and other seats draw from res_Faces2.
			bmpFaces = gMain.getBitmap(constRes.gameResID.res_Faces);
		}else{
			bmpFaces = gMain.getBitmap(constRes.gameResID.res_Faces2);
		}
	    // 服务器座位号对应的头像图块序号
	    int[] nTile = new int[5];
	    nTile[0] = 2;
	    nTile[1] = 0;
	    nTile[2] = 1;
	    nTile[3] = 4;
	    nTile[4] = 3;

	    // m_headID is a client seat, converted to a server seat to index nTile, so it must map
	    // into 0..4.
	    int i = gMain.SeatClientToServer(m_headID);
		// The face strip is split into five equal columns by integer division. For example, a
		// 500-px-wide strip with server seat 0 picks tile 2, a 100-px slice starting at x=200. Any
		// width remainder past the fifth column is never used.
		Bitmap bmp = Bitmap.createBitmap(bmpFaces, bmpFaces.getWidth() / 5 * nTile[i], 0, bmpFaces
								.getWidth() / 5, bmpFaces.getHeight());

		if(status)
		{
			Rect rc = rectXGame.headRt_[m_headID];
			if (imgHead == null) {
				imgHead = new UtBsaeImg(bmp);
			}
			imgHead.setImg(bmp);
			imgHead.SetImage(constRes.LayerEnmu.BG_LAYER.ordinal(), rc.left, rc.top,
					rc.width(), rc.height());
			imgHead.AttachImage(gMain.uiViewManager);
		}else{
			Rect rc = rectXGame.headRt[m_headID];
			if (imgHead == null) {
				imgHead = new UtBsaeImg(bmp);
			}
			imgHead.setImg(bmp);
			imgHead.SetImage(constRes.LayerEnmu.BG_LAYER.ordinal(), rc.left, rc.top,
					rc.width(), rc.height());
			imgHead.AttachImage(gMain.uiViewManager);
		}
	}

	private void detchHead() {
		if (imgHead != null) {
			imgHead.DetchSelf();
			imgHead = null;
		}
	}

	/**
	 * The image is reused if it already exists, and it is drawn on UNIT_LAYER rather than
	 * BG_LAYER, so it is layered apart from the seat's background pieces.
	 */
	public void attachHand() {
		Point pt = rectXGame.handPt_[m_headID];
		Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_hand);
		if (imgHand == null) {
			imgHand = new UtBsaeImg(bmp);
		}
		imgHand.setImg(bmp);
		imgHand.SetImage(constRes.LayerEnmu.UNIT_LAYER.ordinal(), pt.x, pt.y);
		imgHand.AttachImage(gMain.uiViewManager);
	}

	/**
	 * Hiding detaches but keeps imgHand, so a later call with true reattaches the same image;
	 * detchHand drops it, and after that only attachHand can show it again.
	 */
	public void visualHand(boolean bshow) {
		if (imgHand != null) {
			if (bshow) {
				imgHand.AttachImage(gMain.uiViewManager);
			} else {
				imgHand.DetchSelf();
			}
		}
	}

	public void detchHand() {
		if (imgHand != null) {
			imgHand.DetchSelf();
			imgHand = null;
		}
	}
	

	/**
	* 动作结束响应
	*/
	@Override
	public void onStop(int actID) 
	{
		
	}
}
