/*
 * Flies one card image in a straight line from a start point to an end point over a set time, then
 * asks the table view to draw that card in place. setImg must come first to set the endpoints and
 * the speed per millisecond. setCard then picks the card's frame and starts the flight, and the
 * caller's Play(now) calls move the unit and its float rect until arrival.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import lvdraw.CViewManager;
import lvdraw.CViewUnit;

public class _SendOneCardView extends CViewUnit {
	
	private Point ptB = null;
	private Point ptE = null;
	
	private Bitmap bmp = null;
	
	private int nw = 0;
	private int nh = 0;
	private long nLngTime = 0;
	private long nCurrentTime = 0;
	
	private float vx = 0;
	private float vy = 0;
	private boolean bStart = false;
	
	private RectF myRect = null; 
	
	
	private int layer = 0;

	private Rect rcSrc = null;
	
	private tableView m_tableView = null;
	
	private int nCardId = 0;
	public _SendOneCardView(tableView tbView,Bitmap bitmap)
	{	
		m_tableView = tbView;
		myRect = new RectF();
		
		nw = rectXGame.tCardW;
		nh = rectXGame.tCardH;
		rcSrc = new Rect(0,0,nw,nh);
		bmp = bitmap;
	}
	
	public RectF getMyRect()
	{
		return myRect;
	}
	
	public void AttachImage(CViewManager uiViewManager) 
	{
		LVShow(1);
		AttachSelf(uiViewManager, layer);
		LVRefresh();		
	}
	
	public void setImg(int nLayer, Point pt1,Point pt2,long nlngT)
	{
		nCurrentTime = System.currentTimeMillis();
		nLngTime = nlngT;
		ptB = pt1;
		ptE = pt2;
		layer = nLayer;
		
		
		LVChangeRect(ptB.x,ptB.y,ptB.x + nw,ptB.y + nh);		
		myRect.set(ptB.x,ptB.y,ptB.x + nw,ptB.y + nh);
		
		getXYV();
	}
	
	/**
	 * The card id must be 0 to 4 and maps to source column 1, 2, 3, 0 or 4, so id 3 reads the
	 * left-most card at x 0. The clock restarts here, so the flight time counts from this call.
	 */
	public void setCard(int nId)
	{
		nCurrentTime = System.currentTimeMillis();
		Point ptSrc = new Point();
		{
			nCardId = nId;
			int[] cardFrame={1,2,3,0,4};
			ptSrc.y = 0;
			ptSrc.x = cardFrame[nCardId]*rectXGame.tCardW;				
		}
		moveSrcTo(ptSrc.x,ptSrc.y);
		
		LVChangeRect(ptB.x,ptB.y,ptB.x + nw,ptB.y + nh);		
		myRect.set(ptB.x,ptB.y,ptB.x + nw,ptB.y + nh);

		bStart = true;
	}
	
	private void moveSrcTo(int x,int y)
	{
		rcSrc.offsetTo(x, y);
		LVRefresh();
	}
	
	/**
	 * nLngTime must be positive. Going from (0,0) to (300,150) over 600 ms gives 0.5 and 0.25
	 * pixels per ms.
	 */
	private void getXYV()
	{
		vx = (ptE.x - ptB.x)/(nLngTime*1.0f);
		vy = (ptE.y - ptB.y)/(nLngTime*1.0f);
	}
	
	public boolean IsMoving()
	{
		return bStart;
	}
	
	public void Play(long now)
	{
		if (bStart)
		{
			// Capping elapsed at nLngTime puts the last position on ptE and lets the equality test
			// below fire.
			long elapsed = now - nCurrentTime;
			if (elapsed > nLngTime)
				elapsed = nLngTime;
			float dx = elapsed*vx + ptB.x;
			float dy = elapsed*vy + ptB.y;
			LVMoveTo((int)dx,(int)dy);
		 	myRect.offsetTo(dx,dy);
		 	
			// On arrival (the flight time has run out), drawing stops and the table view gets the
			// same id-to-column table as setCard. Keep the two tables in step.
			if (elapsed == nLngTime)
			{
				LVChangeRect(ptB.x,ptB.y,ptB.x + nw,ptB.y + nh);
				bStart = false;
				nCurrentTime = now;
				int[] cardFrame={1,2,3,0,4};
				m_tableView.drawCard(nCardId,cardFrame[nCardId] ,0);
			}	
		}
	}
	
	@Override
	protected int OnDraw(Canvas canvas, int x, int y, Rect rcInMyRect, Object reserved, Object context) 
	{	
		// Draws only while the unit is attached and moving, scaling the chosen card frame into the
		// unit's current rect.
		if ( IsAttached() == true && bStart)
		{
			canvas.drawBitmap(bmp,rcSrc, GetRect(),null);
		}
		return 0;
	}
	
}
