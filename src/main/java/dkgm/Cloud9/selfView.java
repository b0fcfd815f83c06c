/*
 * The local player's own seat view, built on playerView, with a start button, a cancel-TuoGuan
 * button and a scrollable help overlay. onTouch routes every touch: while the help background is
 * shown, a press drives the help content, the scroll arrows, the track or the thumb, and otherwise
 * it goes to the two buttons. Their clicks return through onClick to the table. helpDy is the
 * scroll state for the help overlay, and MoveHelp redraws both the content and the thumb from it.
 * setTable has to be called before a button click, since both click handlers use table.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;

import lvdraw.BtnClkInterface;
import lvdraw.CBtnBase;
import lvdraw.UtBsaeImg;

public class selfView extends playerView implements BtnClkInterface{
	
	private final int SHOW_NOTIFY_TIME = 2000;
	
	// 开始
	private CBtnBase btnStart = null;
	private tableView table = null;
	/**
	 * Server seat of the local player, read from gMain in setTable.
	 */
	private int mySvrSt = 0;
	
	private CBtnBase cancelTuoGuanBtn = null;
	public UtBsaeImg helpBg = null;
	private UtBsaeImg helpGray = null;
	private UtBsaeImg help = null;
	private UtBsaeImg helpScroll1 = null;
	private UtBsaeImg helpScroll2 = null;
	private UtBsaeImg helpScroll3 = null;
	/**
	 * Vertical offset into the help bitmap of the visible window; MoveHelp clamps it to 0 through
	 * helpH - helpRt.height().
	 */
	private int helpDy = 0;
	/**
	 * True while a drag that started inside the help text area scrolls the content directly.
	 */
	private boolean bHelp = false;
	private boolean bScrollPick = false;
	/**
	 * Distance from the thumb top to the touch point when the thumb is picked, so dragging keeps
	 * that grip instead of jumping.
	 */
	private int scrollDy = 0;
	/**
	 * Last touch point, used to turn move events into incremental deltas.
	 */
	private Point prePt = new Point(); 
	private Point downPt = new Point(); 
	
	
	public selfView(Cloud9Game gv)	{
		super(gv);
		btnStart = null;
		table = null;
		mySvrSt = 0;
	}
	
	public void setTable(tableView tb)	{
		table = tb;	
		mySvrSt = gMain.GetMyServerSeat();
		AttachBtnOp();
	}
	
	/**
	 * Only players get this button. Any previous one is detached first, so repeated calls leave a
	 * single button attached.
	 */
	public void	AttachCancelTuoGuan()	{
		// 不是旁观者
		if (gMain.GetMyInfo().IsPlayer())	{
			DetchCancelTuoGuan();	
			Point pt = rectXGame.cancelTuoGuanPt;
			Bitmap ptm = gMain.getBitmap(constRes.gameResID.res_cancelTuoGuan);	
			cancelTuoGuanBtn = new CBtnBase(
				constRes.btnEnmu.IDC_CANCELTUOGUAN.ordinal(),ptm);
			// The bitmap is a horizontal strip of three equal frames for the button states; a 300
			// px wide strip gives frames at x = 0, 100 and 200, each 100 wide.
			int nw = ptm.getWidth()/3;
			int nh = ptm.getHeight();
			Point pt0 = new Point(0,0);
			Point pt1 = new Point(nw, 0);
			Point pt2 = new Point(nw*2, 0);
			cancelTuoGuanBtn.setBtn(pt0, pt1, pt2);
			cancelTuoGuanBtn.setImg(
				constRes.LayerEnmu.DLG_BUTTON_LAYER.ordinal(),
				pt.x, pt.y, nw, nh);
			cancelTuoGuanBtn.addListener(this);
			cancelTuoGuanBtn.AttachImage(gMain.uiViewManager);
		}
	}
	
	public void DetchCancelTuoGuan()	{
		if (cancelTuoGuanBtn != null)	{
			cancelTuoGuanBtn.DetchSelf();
			cancelTuoGuanBtn = null;
		}
	}
	
	/**
	 * Edges are inclusive, so a point on the right or bottom edge counts as inside, unlike
	 * Rect.contains.
	 */
	public boolean pointInRect(Point pt, Rect rect)	{
		if (pt.x >= rect.left && pt.x <= rect.right
			&& pt.y >= rect.top && pt.y <= rect.bottom)	
			return true;
		return false;
	}
	
	/**
	 * Null checks let this run when nothing is shown. It also clears the drag flags so a later
	 * touch cannot keep scrolling.
	 */
	public void HideHelp()	{
		if (helpGray != null)	{
			helpGray.DetchSelf();
			helpGray = null;
		}
		if (helpBg != null)	{
			helpBg.DetchSelf();
			helpBg = null;
		}
		if (help != null)	{
			help.DetchSelf();
			help = null;
		}
		if (helpScroll1 != null)	{
			helpScroll1.DetchSelf();
			helpScroll1 = null;
		}
		if (helpScroll2 != null)	{
			helpScroll2.DetchSelf();
			helpScroll2 = null;
		}
		if (helpScroll3 != null)	{
			helpScroll3.DetchSelf();
			helpScroll3 = null;
		}
		bHelp = false;
		bScrollPick = false;
		scrollDy  = 0;
	}
	
	/**
	 * Acts as a toggle: a second call hides the overlay. Otherwise it draws the gray backdrop and
	 * the background, then resets to the top and draws the content through MoveHelp.
	 */
	public void ShowHelp()	{
		if (helpBg != null)	{
			HideHelp();
		} else	{
			Log.d("xxx", "xxx- Show Help---------------------");
			HideHelp();
			Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_exitGray);
			helpGray = new UtBsaeImg(bmp);
			helpGray.SetImage(constRes.LayerEnmu.HELP_BG_LAYER.ordinal(),
				rectXGame.grayBGPt.x, rectXGame.grayBGPt.y, bmp.getWidth(), bmp.getHeight(),
				0, 0, bmp.getWidth(), bmp.getHeight());
			helpGray.AttachImage(gMain.uiViewManager);
			
			bmp = gMain.getBitmap(constRes.gameResID.res_helpBg);
			helpBg = new UtBsaeImg(bmp);
			helpBg.SetImage(constRes.LayerEnmu.HELP_BG_LAYER.ordinal(), 
				rectXGame.helpBgPt.x, rectXGame.helpBgPt.y, bmp.getWidth(), bmp.getHeight(), 
				0, 0, bmp.getWidth(), bmp.getHeight());
			helpBg.AttachImage(gMain.uiViewManager);
			helpDy = 0;
			MoveHelp();
		}
	}
	
	/**
	 * The content image and the three thumb slices are rebuilt from helpDy on every call rather
	 * than moved.
	 */
	public void	MoveHelp()	{
		if (help != null)	{
			help.DetchSelf();
			help = null;
		}
		if (helpDy < 0)	
			helpDy = 0;
		// With helpH 1000 and a window 300 high, helpDy stays within 0 to 700.
		if (helpDy >= rectXGame.helpH - rectXGame.helpRt.height())
			helpDy = rectXGame.helpH - rectXGame.helpRt.height();
		Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_help);
		help = new UtBsaeImg(bmp);
		help.SetImage(constRes.LayerEnmu.HELP_BG_LAYER.ordinal(), 
			rectXGame.helpRt.left, rectXGame.helpRt.top, 
			rectXGame.helpRt.width(), rectXGame.helpRt.height(), 
			0, helpDy, 
			rectXGame.helpRt.width(), rectXGame.helpRt.height());
		help.AttachImage(gMain.uiViewManager);
		
		if (helpScroll1 != null)	{
			helpScroll1.DetchSelf();
			helpScroll1 = null;
		}
		if (helpScroll2 != null)	{
			helpScroll2.DetchSelf();
			helpScroll2 = null;
		}
		if (helpScroll3 != null)	{
			helpScroll3.DetchSelf();
			helpScroll3 = null;
		}
		bmp = gMain.getBitmap(constRes.gameResID.res_helpScroll);
		if (bmp != null)	{
			int nw = bmp.getWidth();
			// Thumb height is proportional to the visible fraction: a 400 px track times 300/1000
			// gives 120, but never less than the thumb bitmap's own height.
			int nh = rectXGame.helpScrollRt.height() * rectXGame.helpRt.height()/rectXGame.helpH;
			if (nh < bmp.getHeight())	
				nh = bmp.getHeight();
			// Thumb top scales helpDy into the free track space: helpDy 350 of 700 with 400 - 120
			// free gives top + 140.
			int y = rectXGame.helpScrollRt.top + helpDy * (rectXGame.helpScrollRt.height()-nh)/(rectXGame.helpH - rectXGame.helpRt.height());
			int x = (rectXGame.helpScrollRt.left+rectXGame.helpScrollRt.right-nw)/2;
			int _uph, _downh;
			// The thumb is drawn as a top cap, a stretched middle and a bottom cap. A 21 px bitmap
			// gives caps of 10 and 10 with 1 source row stretched to nh - 20. A 20 px bitmap gives
			// 10 and 9, again with 1 middle row.
			if (bmp.getHeight()%2 == 1)	{
				_uph = bmp.getHeight()/2;
				_downh = _uph;
			}  else	{
				_uph = bmp.getHeight()/2;
				_downh = _uph-1;
			}
			helpScroll1 = new UtBsaeImg(bmp);
			helpScroll1.SetImage(constRes.LayerEnmu.HELP_BG_LAYER.ordinal(), 
				x, y, nw, _uph, 0,0, nw, _uph);
			helpScroll1.AttachImage(gMain.uiViewManager);

			helpScroll2 = new UtBsaeImg(bmp);
			helpScroll2.SetImage(constRes.LayerEnmu.HELP_BG_LAYER.ordinal(), 
				x, y + _uph, nw, nh-_uph-_downh,
				0, _uph, nw, bmp.getHeight() - _uph-_downh);
			helpScroll2.AttachImage(gMain.uiViewManager);
			
			helpScroll3 = new UtBsaeImg(bmp);
			helpScroll3.SetImage(constRes.LayerEnmu.HELP_BG_LAYER.ordinal(), 
				x, y+nh-_downh, nw, _downh,
				0, bmp.getHeight()-_downh, nw, _downh);
			helpScroll3.AttachImage(gMain.uiViewManager);
		}
	}
	
	
	// 显示开始按钮
	public void AttachBtnStart()	{
		Point pt = rectXGame.startPt_;
		Bitmap ptm = gMain.getBitmap(constRes.gameResID.res_startBtn);	
		// The button is created once and then reused. Its bitmap is refreshed and it is
		// re-attached on every call.
		if (btnStart == null)	{	
			btnStart = new CBtnBase(
				constRes.btnEnmu.IDC_START.ordinal(), ptm);
			int nw = ptm.getWidth()/3;
			int nh = ptm.getHeight();
			Point pt0 = new Point(0,0);
			Point pt1 = new Point(nw, 0);
			Point pt2 = new Point(nw*2, 0);
			btnStart.setBtn(pt0, pt1, pt2);
			btnStart.setImg(constRes.LayerEnmu.BUTTON_LAYER.ordinal(), 
								pt.x, pt.y, nw, nh);
			btnStart.addListener(this);
		}
		if (btnStart != null)	{
			btnStart.setImg(ptm);
		}
		btnStart.AttachImage(gMain.uiViewManager);
	}
	
	public void		DetachBtnStart()	{
		if (btnStart != null)	{
			btnStart.DetchSelf();
			btnStart = null;
		}
	}

	public void	HideBtnStart()	{
		if (btnStart != null)	{
			btnStart.ShowButton(false);	
		}
	}
	
	/**
	 * Hides the button, stops the table's ready timer and sends the ready message before the table
	 * handles the start.
	 */
	private void	OnBtnStart()	{
		// 表示已经准备，不需要再有开始按钮
		btnStart.ShowButton(false);
		table.DetchTimer4Ready();
		gMain.SendGameReady();
		table.OnStart();
	}
	
	@Override
	public void attachHand()	{
		// Once a hand is attached, the start button is hidden if it exists.
		super.attachHand();
		if (btnStart != null)	{
			btnStart.ShowButton(false);
		}
	}
	
	public void	onTouch(MotionEvent event)	{
		int		x = (int)event.getX();
		int		y = (int)event.getY();
		Point	pt = new Point(x,y);
		switch(event.getAction())	{
		case MotionEvent.ACTION_DOWN:
			// While help is shown, press events never reach the buttons.
			if (helpBg != null)	{
				prePt.x = pt.x;
				prePt.y = pt.y;
				downPt.x = pt.x; downPt.y = pt.y;
				bHelp = false;
				bScrollPick = false;
				Rect upRt = new Rect(0,0,0,0);
				Rect downRt = new Rect(0,0,0,0);
				Rect scrollRt = new Rect(0,0,0,0);
				int nh = 0;
				
				// Recomputes the thumb geometry exactly as MoveHelp does, to hit-test the track
				// above the thumb (upRt), below it (downRt) and the thumb itself.
				Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_helpScroll);
				if (bmp != null)	{
					int nw = bmp.getWidth();
					nh = rectXGame.helpScrollRt.height() * rectXGame.helpRt.height()/rectXGame.helpH;
					if (nh < bmp.getHeight())	
						nh = bmp.getHeight();
					int y_ = rectXGame.helpScrollRt.top + helpDy * 
						(rectXGame.helpScrollRt.height()-nh)/(rectXGame.helpH - rectXGame.helpRt.height());
					int x_ = (rectXGame.helpScrollRt.left+rectXGame.helpScrollRt.right-nw)/2;
					upRt = new Rect(x_, rectXGame.helpScrollRt.top, x_+nw, y_);
					downRt = new Rect(x_, y_+nh, x_ + nw, rectXGame.helpScrollRt.bottom);
					scrollRt = new Rect(x_, y_, x_+nw, y_ + nh);
				}
				Bitmap helpBgBmp = gMain.getBitmap(constRes.gameResID.res_helpBg);
				Rect _helpBgRt = new Rect(rectXGame.helpBgPt.x, 
											rectXGame.helpBgPt.y, 
											rectXGame.helpBgPt.x+helpBgBmp.getWidth(), 
											rectXGame.helpBgPt.y+helpBgBmp.getHeight());
				// Without a close rect, a tap outside the help background closes the overlay; with
				// one, only a tap inside it does. ShowHelp toggles, so this hides.
				if ((rectXGame.helpCloseRt == null && !pointInRect(pt, _helpBgRt))
					|| (rectXGame.helpCloseRt != null && pointInRect(pt, rectXGame.helpCloseRt)))	
					ShowHelp();
				else if (pointInRect(pt, rectXGame.helpUpRt))	{
					// Without a thumb bitmap the arrows page by window height minus helpStep; with
					// one they move by helpStep only.
					if (bmp == null)
						helpDy -= rectXGame.helpRt.height() - rectXGame.helpStep;
					else
						helpDy -= rectXGame.helpStep;
					MoveHelp();
				} else if (pointInRect(pt, rectXGame.helpDownRt))	{
					if (bmp == null)
						helpDy += rectXGame.helpRt.height() - rectXGame.helpStep;
					else
						helpDy += rectXGame.helpStep;
					MoveHelp();
				} else if (bmp != null && pointInRect(pt, upRt))	{
					// A tap on the track above or below the thumb pages by window height minus
					// helpStep.
					helpDy -= rectXGame.helpRt.height() - rectXGame.helpStep;
					MoveHelp();
				} else if (bmp != null && pointInRect(pt, downRt))	{	
					helpDy += rectXGame.helpRt.height() - rectXGame.helpStep;
					MoveHelp();
				} else if (bmp != null && pointInRect(pt, scrollRt))	{
					int y_ = rectXGame.helpScrollRt.top + helpDy * 
					(rectXGame.helpScrollRt.height()-nh)/(rectXGame.helpH - rectXGame.helpRt.height());
					// Offset of the touch within the thumb, using the same thumb-top formula as
					// MoveHelp.
					scrollDy = y - y_;
					bScrollPick = true;
				} else if (pointInRect(pt, rectXGame.helpRt))	{
					bHelp = true;
				}
			} else	{
				if (btnStart != null)	
					btnStart.OnLButtonDown(pt);
				if (cancelTuoGuanBtn != null)	
					cancelTuoGuanBtn.OnLButtonDown(pt);
			}
			break;
			
		case MotionEvent.ACTION_UP:
			// Release always goes to the buttons and ends any help drag, even while help is shown.
			if (btnStart != null)	{
				btnStart.OnLButtonUp(pt);
			}	
			if (cancelTuoGuanBtn != null)	{
				cancelTuoGuanBtn.OnLButtonUp(pt);	
			}
			bHelp = false;
			bScrollPick = false;
			scrollDy = 0;
			break;
		
		case MotionEvent.ACTION_MOVE:
			int nDy = pt.y - prePt.y;
			if (btnStart != null)
				btnStart.OnMouseMove(pt);
			if (cancelTuoGuanBtn != null)	
				cancelTuoGuanBtn.OnMouseMove(pt);
			// A content drag ends as soon as the finger leaves the text area.
			if (bHelp)	{
				if (!pointInRect(pt, rectXGame.helpRt))	
					bHelp = false;
			}
			Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_helpScroll);
			Rect scrollRt = new Rect(0,0,0,0);
			int nh = 0;
			if (bmp != null)	{
				int nw = bmp.getWidth();
				nh = rectXGame.helpScrollRt.height() * rectXGame.helpRt.height()/rectXGame.helpH;
				if (nh < bmp.getHeight())	
					nh = bmp.getHeight();
				// A band around the track, widened by half the thumb width on each side; leaving
				// it drops the thumb drag.
				scrollRt = new Rect(rectXGame.helpScrollRt.left-nw/2, 
									rectXGame.helpScrollRt.top + scrollDy, 
									rectXGame.helpScrollRt.right+nw/2, 
									rectXGame.helpScrollRt.bottom - (bmp.getHeight() - scrollDy));
			}
			if (bScrollPick)	{
				if (!pointInRect(pt, scrollRt))	{
					bScrollPick = false;
					scrollDy = 0;
				}
			}
			
			if (bHelp)	{
				// Moving the finger down 20 px lowers helpDy by 20, revealing earlier content.
				helpDy -= nDy;
				MoveHelp();
			}
			if (bScrollPick)	{
				// Inverse of the thumb-top formula: the thumb top (y - scrollDy) maps back to
				// helpDy, and MoveHelp clamps the result.
				helpDy = (y - scrollDy - rectXGame.helpScrollRt.top)*(rectXGame.helpH - rectXGame.helpRt.height())/(rectXGame.helpScrollRt.height() - nh);
				MoveHelp();
			}
			prePt.x = pt.x;
			prePt.y = pt.y;
			break;
		}	
	
	}
	
	/**
	 * Dispatches by button id; the cancel-TuoGuan button hands off to the table.
	 */
	@Override
	public void onClick(int btnId)		{
		// 是开始按钮
		if (btnId == constRes.btnEnmu.IDC_START.ordinal())	{
			OnBtnStart();
		}
		if (btnId == constRes.btnEnmu.IDC_CANCELTUOGUAN.ordinal())	{
			// 取消托管
			table.OnTuoGuanCancel();	
		}
	}
	
	@Override
	public void onStop(int actID)	{
		super.onStop(actID);
	}
	
	/**
	 * setTable calls this; its body is empty.
	 */
	public void	AttachBtnOp()	{
	
	}
	
	public void DetachBtnOp()	{
	
	}
	
}
