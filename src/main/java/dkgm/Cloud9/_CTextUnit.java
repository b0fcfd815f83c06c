/*
 * Draws one line of text as a view unit in a lvdraw view manager, with an optional filled
 * background. setText with a layer and rect places the text, the style setters adjust the Paint,
 * and AttachImage adds the unit to the manager at that layer so that OnDraw paints it.
 */
package dkgm.Cloud9;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import lvdraw.CViewManager;
import lvdraw.CViewUnit;

public class _CTextUnit extends CViewUnit
{
	private String sText = "";
	private int nColor = 0 ;
	private Paint paint = null;
	private Paint bgPaint = null;
	private int layer = 0;
	private Rect rcSrc = null;
	public _CTextUnit()
	{
		if (paint == null)
			paint = new Paint();
		paint.setTextAlign(Paint.Align.LEFT);
	}
	
	/**
	 * Resets the colour to nColor and the size to 12, so setColor and setSize must be called after
	 * this, as UserInfoView does.
	 */
	public void setText(int _layer,String sTxt,int x,int y,int nw,int nh)
	{
		layer = _layer;
		rcSrc = new Rect(0,0,nw,nh);
		LVChangeRect(x,y,x + nw,y + nh);
		paint.setColor(nColor);
		paint.setTextSize(12);
		sText = sTxt;
	}
	
	public void setText(String sTxt)
	{
		sText = sTxt;
		LVRefresh();
	}
	
	/**
	 * Alpha is set last because Paint.setColor also replaces the alpha channel.
	 */
	public void setStyle(int color,int alpha,int size)
	{
		nColor = color;
		paint.setColor(nColor);
		paint.setTextSize(size);
		paint.setAlpha(alpha);
	}
	
	public void setbold(){
		Typeface font = Typeface.create("宋体", Typeface.BOLD);
		if(paint != null)
		paint.setTypeface(font);	
	}
	
	public void setSize(int size)
	{		
		paint.setTextSize(size);		
	}
	
	public void setAlpha(int alpha)
	{
		paint.setAlpha(alpha);		
	}
	
	public void setColor(int color)
	{
		nColor = color;
		paint.setColor(color);
	}
	
	public void setBgStyle(int color,int alpha)
	{
		if (bgPaint == null)
			bgPaint = new Paint();
		bgPaint.setColor(color);
		bgPaint.setAlpha(alpha);
	}
	
	public void AttachImage(CViewManager viewm)
	{
		LVShow(1);
		AttachSelf(viewm, layer);
		LVRefresh();
	}
	
	@Override
	protected int OnDraw(Canvas canvas, int x, int y, Rect rcInMyRect, Object reserved, Object context) 
	{

		// sText must not be null, since its length is read. Text over 15 chars is cut, so a
		// 20-char name draws as its first 15 chars plus "...".
		String sText2;
		if (sText.length() > 15)
			sText2 = sText.substring(0,15) + "...";
		else 
			sText2 = sText;
		
		int nx = x;
		int nsize = (int)paint.getTextSize();
		int nRh = GetRect().height();
		// vertically centre the baseline in the unit's rect
		int ny = nRh/2 + y + nsize/4;
		
		if (bgPaint != null){
			Rect rc = new Rect();
			rc.set(x, y,GetRect().width() + x, y + nRh);
			canvas.drawRect(rc, bgPaint);
		}
		canvas.drawText(sText2, nx, ny, paint);
		return 0;
	}

}
