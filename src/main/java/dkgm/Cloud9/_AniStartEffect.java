/*
 * Slides one bitmap in three timed phases. It moves in from the start point to a spot centred
 * between the two x positions, pauses there, then moves out until its right edge meets the end x.
 * The constructor builds the image and phase tables, StartAni attaches the image, and the caller's
 * Play(tick) calls move it and step the phase. When the last phase ends, StopAni detaches the
 * image and calls gMain.tTableView.stopAniStartEffect.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;
import android.graphics.Point;

import lvdraw.UtBsaeImg;

public class _AniStartEffect  {
	
	private boolean m_bPlaying ;
	private int m_nAniState;
	private double[] m_nDurationTime = new double[3];
	private int[] m_xSource = new int[3];
	private int[] m_ySource = new int[3];
	private int[] m_xTarget = new int[3];
	private int[] m_yTarget = new int[3];
	private long m_dwStartTick;
	private long m_dwLastTick;
	private int m_nLayer;
	
	private UtBsaeImg m_img = null;
	private Bitmap m_bmp = null;

	private Cloud9Game gMain = null;
	
	/**
	 * bmp must not be null, since its width is read at once. The middle x centres the image
	 * between ePt.x and sPt.x: with sPt.x 800, ePt.x 0 and width 200 it is (800 - 0 - 200)/2 =
	 * 300, and the out phase ends at -200.
	 */
	public _AniStartEffect(Cloud9Game _gMain,int nLayer,Bitmap bmp,Point sPt,Point ePt,long nTotalTime,long nStayTime)
	{
		m_bPlaying = false;
		m_nAniState = 0;
		m_dwStartTick = 0;
		m_dwLastTick = 0;
		m_nLayer = 0;
		m_img = null;
		m_bmp = null;
		gMain = _gMain;
		
		m_bmp = bmp;
		m_nLayer = nLayer;
		int nw = m_bmp.getWidth();
		m_xSource[0] = sPt.x;
		m_ySource[0] = sPt.y;
		m_xTarget[0] = ePt.x + (sPt.x - ePt.x - nw)/2; 
		m_yTarget[0] = ePt.y;
		m_xSource[1] = m_xTarget[0];
		m_ySource[1] = sPt.y;
		m_xTarget[1] = m_xTarget[1];
		m_yTarget[1] = ePt.y;
		m_xSource[2] = m_xTarget[0];
		m_ySource[2] = sPt.y;
		m_xTarget[2] = ePt.x - nw;
		m_yTarget[2] = ePt.y;
		
		// move in, stay, move out
		m_nDurationTime[0] = (nTotalTime - nStayTime)/2;
		// The halving is long division done before storage, so a total of 3001 with a stay of 1000
		// gives 1000 ms for each move.
		m_nDurationTime[1] = nStayTime;
		m_nDurationTime[2] = m_nDurationTime[0];
		
		m_bPlaying = false;
		m_nAniState = 0;
		
		if (m_img != null){
			m_img.DetchSelf();
			m_img = null;
		}
		m_img = new UtBsaeImg(m_bmp);
		m_img.SetImage(m_nLayer,0,0,m_bmp.getWidth(),m_bmp.getHeight(),0,0,m_bmp.getWidth(),m_bmp.getHeight());
	}
	
	public void StartAni(){
		m_bPlaying = true;
		m_dwStartTick = System.currentTimeMillis();
		m_dwLastTick = m_dwStartTick;
		AttachBg(m_xSource[m_nAniState],m_ySource[m_nAniState]);
		m_img.AttachImage(gMain.uiViewManager);
	}
	
	public void AttachBg(int _x,int _y){
		m_img.LVMoveTo(_x,_y);
	}
	
	/**
	 * m_img is null afterwards, so StartAni must not run again on this object.
	 */
	public void StopAni(){
		m_bPlaying = false;
		if (m_img != null){
			m_img.DetchSelf();
			m_img = null;
		}
		gMain.tTableView.stopAniStartEffect();
	}
	
	/**
	 * tick must be on the System.currentTimeMillis scale that StartAni records. Callers must stop
	 * calling Play once IsPlaying is false, since state 3 would index past the three-element
	 * tables.
	 */
	public void Play(long tick){
		m_dwLastTick = tick;
		if (m_nAniState!= 1)
		{
			// Distance covered is the elapsed fraction of the state's duration, at most 1, times the
			// span. The sign checks below set the direction. For example, source 800, target 300,
			// 250 of 1000 ms gives 125, so x = 675.
			double fraction = Math.min(tick-m_dwStartTick, m_nDurationTime[m_nAniState])/m_nDurationTime[m_nAniState];
			int xPos = (int)(fraction*Math.abs((m_xSource[m_nAniState] - m_xTarget[m_nAniState])));
			int yPos = (int)(fraction*Math.abs(m_ySource[m_nAniState] - m_yTarget[m_nAniState]));
			if (m_xTarget[m_nAniState] > m_xSource[m_nAniState])
				xPos += m_xSource[m_nAniState];
			else
				xPos = m_xSource[m_nAniState] - xPos;
								
			if (m_yTarget[m_nAniState] > m_ySource[m_nAniState])
				yPos += m_ySource[m_nAniState];
			else
				yPos = m_ySource[m_nAniState] - yPos;
			AttachBg(xPos,yPos);
		}

		// State 3 ends the animation. Entering state 2 calls StartAni, which restarts the clock
		// from state 2's source. Entering state 1 restarts the clock only.
		if ( (tick-m_dwStartTick) > m_nDurationTime[m_nAniState]){
			m_nAniState++;
			
			if (m_nAniState == 3)
				StopAni();
			else if (m_nAniState != 1)
				StartAni();
			else
				m_dwStartTick = tick;
		}
	}
	
	public boolean IsPlaying() 
	{
		return m_bPlaying;
	}
}
