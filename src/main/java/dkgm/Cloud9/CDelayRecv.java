/*
 * Blocks message receiving on Cloud9Game for a set time: StartDelay records the start and blocks,
 * the caller polls OnDelay, and StopDelay unblocks and clears the state.
 */
package dkgm.Cloud9;

import android.util.Log;

public class CDelayRecv
{

	private long m_dwStartTick;
	private long m_dwDelay;   //多长时间作为判定延时的界准
	private boolean  m_bDelay;
	
Cloud9Game gMain = null;
	public
		CDelayRecv(Cloud9Game _gMain)
	{

		m_dwStartTick = 0;
		m_dwDelay = 0;
		m_bDelay = false;
		gMain = _gMain;
		InitData();
	}
	
	boolean IsDelay()
	{
		return m_bDelay;
	}

	public
		void InitData()
	{
		m_dwStartTick = 0;
		m_dwDelay = 0;
	}

	public
		void StartDelay(long dwDelay)
	{
		Log.d("xxx","xxx - StartDelayRecv+++++++++++++++");
		m_dwStartTick = System.currentTimeMillis();
		m_dwDelay = dwDelay;

		gMain.BlockRecv();
		m_bDelay = true;
	}

	public
		void OnDelay(long now)
	{
		// now must use currentTimeMillis units; a start of 1000 with a delay of 500 stops at 1500
		// or later.
		if (now >= m_dwStartTick + m_dwDelay)
		{
			StopDelay();
		}
	}

	public
		void StopDelay()
	{
		Log.d("xxx","xxx - StopDelayRecv+++++++++++++++");
		gMain.UnBlockRecv(false);
		m_dwDelay = 0;
		m_dwStartTick = 0;
		m_bDelay = false;
	}
}
