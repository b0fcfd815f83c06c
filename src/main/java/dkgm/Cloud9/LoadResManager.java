/*
 * Loads game and menu bitmaps on demand and caches them in two static arrays indexed by enum
 * ordinals from constRes. Callers ask by id through getBitmap or getMenuBmp. On a cache miss the
 * id is mapped to a file name by an if-else chain, given a density folder chosen by mWdType, and
 * read through BitmapLoader. The arrays, mWdType and the default activity are shared static state,
 * so a change of mWdType only affects ids not yet cached. getBitmaps and loadAllBitmap build on
 * getBitmap, while the free methods recycle cached bitmaps and clear slots so the next lookup
 * reads the file again.
 */
package dkgm.Cloud9;

import android.app.Activity;
import android.graphics.Bitmap;

import zy.gameUtil.BitmapLoader;

/**
 * All members are static, so every caller in the process shares one cache; there is no instance
 * state and nothing here guards against concurrent access.
 */
public class LoadResManager {
	/**
	 * Game bitmap cache, one slot per constRes.gameResID value below max; a slot is null until its
	 * id is first requested and again after it is freed.
	 */
	public static Bitmap[] bufferTexture = new Bitmap[constRes.gameResID.max.ordinal()];
	/**
	 * Density selector compared against WDTYPE ordinals: 1 picks the mpixle folders, 2 picks
	 * lpixle, and any other value, including the default 0, falls back to hpixle.
	 */
	public static int mWdType = 0;
	/**
	 * Menu bitmap cache, sized and indexed like bufferTexture but by constRes.menuResId ordinals,
	 * and filled only through getMenuBmp.
	 */
	public static Bitmap[] menuRes = new Bitmap[constRes.menuResId.max.ordinal()];
	/**
	 * Default activity used by the one-argument getBitmap; it must be assigned before that
	 * overload triggers a load, since it is passed straight to BitmapLoader.
	 */
	public static Activity activity = null;
	/**
	 * Only the ordinals of these constants are used, by comparison with mWdType; their declaration
	 * order therefore fixes which integer selects which folder.
	 */
	public enum WDTYPE{
		HPIXLE,
		MPIXLE,
		LPIXLE,
	}
	/**
	 * Convenience overload that loads through the shared activity field instead of a
	 * caller-supplied one; cached hits never touch the activity at all.
	 */
	public static Bitmap getBitmap(int nId){
		return getBitmap(nId, activity);
	}
	/**
	 * Returns the cached bitmap for a game id, loading and caching it on first use; ids at or
	 * beyond gameResID.max yield null without touching the cache.
	 */
	public static Bitmap getBitmap(int nId, Activity act){
		// Only the upper bound is tested here, so callers are expected to pass a non-negative
		// ordinal.
		if(nId >= constRes.gameResID.max.ordinal()){
			return null;
		}
		// The null test is the whole cache check: a bitmap that failed to load is stored as null,
		// so the next request for that id tries the file again.
		if(bufferTexture[nId] == null){
			// Folder choice is made per miss, so with mWdType equal to 1 a first request for
			// res_load reads "gameRes/mpixle/Loading/loading.png".
			String strPath = "gameRes/hpixle/";
			if(mWdType == WDTYPE.MPIXLE.ordinal())
				strPath = "gameRes/mpixle/";
			else if(mWdType == WDTYPE.LPIXLE.ordinal())
				strPath = "gameRes/lpixle/";
			
			// loadBitmap may return null for an id it has no file for; that null is stored and
			// returned as is.
			bufferTexture[nId] = loadBitmap(nId, strPath, act);
		}
		// Every hit returns the same Bitmap object, so a caller that recycles it invalidates it
		// for all other users of this id.
		return bufferTexture[nId];
	}
	/**
	 * Menu counterpart of getBitmap with its own cache and its own bound; there is no overload
	 * that falls back to the activity field.
	 */
	public static Bitmap getMenuBmp(int nId, Activity act){
		if(nId >= constRes.menuResId.max.ordinal()){
			return null;
		}
		// Like the game cache, a null slot means not yet loaded or freed, and a failed load leaves
		// it null so it is retried.
		if(menuRes[nId] == null){
			String strPath = "menuRes/hpixle/";
			if(mWdType == WDTYPE.MPIXLE.ordinal())
				strPath = "menuRes/mpixle/";
			else if(mWdType == WDTYPE.LPIXLE.ordinal())
				strPath = "menuRes/lpixle/";
			// The folder is chosen with the same mWdType rule as game resources, e.g. LPIXLE gives
			// "menuRes/lpixle/bg.png" for res_bg.
			menuRes[nId] = loadMenuBmp(nId, strPath, act);
		}
		return menuRes[nId];
	}
	/**
	 * Maps a menu id to its file under strPath; ids with no matching branch return null rather
	 * than throwing.
	 */
	private static Bitmap loadMenuBmp(int nId, String strPath, Activity act){
		// Each branch compares against one enum ordinal, so the first match decides and the order
		// of branches does not matter for distinct ordinals.
		if(nId == constRes.menuResId.res_bg.ordinal())
			return readRes(act, strPath + "bg.png");
		else if(nId == constRes.menuResId.res_close.ordinal())
			return readRes(act, strPath + "close.png");
		else if(nId == constRes.menuResId.res_exitbtn.ordinal())
			return readRes(act, strPath + "exit.png");
		else if(nId == constRes.menuResId.res_helpbtn.ordinal())
			return readRes(act, strPath + "help.png");
		else if(nId == constRes.menuResId.res_musicbtn.ordinal())
			return readRes(act, strPath + "music.png");
		else if(nId == constRes.menuResId.res_trustbtn.ordinal())
			return readRes(act, strPath + "trust.png");
		else return null;
	}
	/**
	 * Releases cached menu bitmaps; it is private and reached only through freeAllBitmap.
	 */
	private static void freeMenuBitmap(){
		// The loop starts at res_bg's ordinal, so any menu ids ordered before it in the enum are
		// not visited.
		for(int i=constRes.menuResId.res_bg.ordinal(); i<constRes.menuResId.max.ordinal(); ++i){
			if(menuRes[i] != null){
				// A slot is recycled and cleared only when it holds a live bitmap; an already
				// recycled one is left in place.
				if(!menuRes[i].isRecycled()){
					menuRes[i].recycle();
					menuRes[i] = null;
				}
			}
		}
	}
	/**
	 * Returns a fresh array of consecutive game bitmaps from start through end inclusive, each
	 * loaded or taken from the cache through getBitmap, with an optional null placeholder in
	 * front.
	 */
	public static Bitmap[] getBitmaps(boolean bHasNull, int nNum, constRes.gameResID start, constRes.gameResID end, 
			Activity act){
		// Offset of the first loaded bitmap in the result: 0 normally, 1 when slot 0 is reserved
		// for the placeholder.
		int nBaseIdx = 0;
		int nCnt = nNum;
		Bitmap[] subBmp = null;
		// The extra slot holds the placeholder, so the array length is nNum or nNum plus one.
		if(bHasNull){
			nCnt += 1;
		}
		// nNum must be at least the number of ids in the range, end ordinal minus start ordinal
		// plus one, or the loop writes past the array; any surplus slots stay null.
		subBmp = new Bitmap[nCnt];
		// Slot 0 is null already after allocation; the explicit assignment and the base shift keep
		// the loaded bitmaps starting at index 1.
		if(bHasNull){
			subBmp[0] = null;
			nBaseIdx++;
		}
		int nIdx = 0;
		int nStartId = start.ordinal();
		int nEndId = end.ordinal();
		// Inclusive range, so start equal to end loads one bitmap, and end before start loads none
		// and returns only nulls.
		for(int i=nStartId; i<=nEndId; ++i){
			// Worked example: start ordinal 10, end ordinal 12, bHasNull true and nNum 3 give an
			// array of 4 where slot 0 is null and slots 1, 2, 3 hold ids 10, 11, 12.
			nIdx = i - nStartId + nBaseIdx;
			subBmp[nIdx] = getBitmap(i, act);
		}
		return subBmp;
	}
	/**
	 * Forces every game id into the cache up front, so later getBitmap calls are pure array reads;
	 * menu bitmaps are not included.
	 */
	public static void loadAllBitmap(Activity act){
		for(int i=0; i<constRes.gameResID.max.ordinal(); ++i){
			// Ids that loadBitmap has no file for simply stay null; the return value is ignored
			// here.
			getBitmap(i, act);
		}
	}
	/**
	 * Releases one cached game bitmap so the next getBitmap for that id reads the file again;
	 * out-of-range ids above the bound are ignored.
	 */
	public static void freeBitmap(int nId){
		if(nId >= constRes.gameResID.max.ordinal())
			return ;
		// An empty slot needs no work, so freeing an id twice is harmless.
		if(bufferTexture[nId] != null){
			// The slot is only cleared together with a successful recycle; a bitmap someone else
			// already recycled stays cached.
			if(!bufferTexture[nId].isRecycled()){
				bufferTexture[nId].recycle();
				bufferTexture[nId] = null;
			}
		}
	}
	/**
	 * Frees the run of ids from res_load0 through res_load inclusive; which ids that covers
	 * depends on the declaration order in constRes, and if res_load0 comes after res_load the loop
	 * does nothing.
	 */
	public static void freeLoadRes(){
		// Only ordinals are compared, so ids declared between these two constants are freed as
		// well, whatever they are.
		for(int i=constRes.gameResID.res_load0.ordinal(); i<=constRes.gameResID.res_load.ordinal(); ++i){
			if(bufferTexture[i] != null){
				if(!bufferTexture[i].isRecycled()){
					bufferTexture[i].recycle();
					bufferTexture[i] = null;
				}
			}
		}
	}
	/**
	 * Releases every cached game bitmap and then the menu bitmaps, leaving both caches to be
	 * refilled lazily on the next request.
	 */
	public static void freeAllBitmap(){
		for(int i=0; i<constRes.gameResID.max.ordinal(); ++i){
			if(bufferTexture[i] != null){
				// Recycling is skipped for bitmaps that are already recycled, so calling this
				// after individual frees does not recycle twice.
				if(!bufferTexture[i].isRecycled())
					bufferTexture[i].recycle();
			}
			// Unlike freeBitmap and freeLoadRes, this clears the slot unconditionally, so even a
			// recycled bitmap is dropped from the cache.
			bufferTexture[i] = null;
		}
		// Menu slots are cleared by their own rule in freeMenuBitmap, which only clears live
		// bitmaps.
		freeMenuBitmap();
	}
	/**
	 * Maps a game id to a file path under strPath; the chain is scanned in order on every cache
	 * miss, and an id matching no branch falls through to the final null.
	 */
	private static Bitmap loadBitmap(int nId, String strPath, Activity act){
		// The loading-screen images sit in a Loading subfolder, e.g.
		// "gameRes/hpixle/Loading/loading.png" at the default density.
		if(nId == constRes.gameResID.res_load.ordinal()){
			return readRes(act, strPath + "Loading/loading.png");
		}
		else if(nId == constRes.gameResID.res_loadProgress.ordinal()){
			return readRes(act, strPath + "Loading/progress.png");
		}
		else if(nId == constRes.gameResID.res_loadMark.ordinal()){
			return readRes(act, strPath + "Loading/loadingMark.png");
		}
		else if(nId == constRes.gameResID.res_load0.ordinal()){
			// res_load0 and res_load1 are numbered frames in the same Loading subfolder.
			return readRes(act, strPath + "Loading/0.png");
		}
		else if(nId == constRes.gameResID.res_load1.ordinal()){
			return readRes(act, strPath + "Loading/1.png");
		}
		else if (nId == constRes.gameResID.res_bg.ordinal())
		{
			// Start-screen images come from the Start subfolder, which several later ids also read
			// from.
			return readRes(act, strPath +"Start/mainBG.png");
		} else if (nId == constRes.gameResID.res_userInfoBg.ordinal())
		{
			// The userInfo and exit groups that follow each have their own subfolder under the
			// density path.
			return readRes(act, strPath +"userInfo/userInfoBg.png");
		} else if (nId == constRes.gameResID.res_userInfoBtn1.ordinal())
		{
			return readRes(act, strPath +"userInfo/userInfoBtn1.png");
		} else if (nId == constRes.gameResID.res_userInfoBtn2.ordinal())
		{
			return readRes(act, strPath +"userInfo/userInfoBtn2.png");
		} else if (nId == constRes.gameResID.res_userInfoBtns.ordinal())
		{
			return readRes(act, strPath +"userInfo/userInfoBtns.png");
		} else if (nId == constRes.gameResID.res_exitBg.ordinal())
		{
			return readRes(act, strPath +"exit/exitBg.png");
		} else if (nId == constRes.gameResID.res_exitGray.ordinal())
		{
			return readRes(act, strPath +"exit/grayBG.png");
		} else if (nId == constRes.gameResID.res_exitOk.ordinal())
		{
			return readRes(act, strPath +"exit/exitOk.png");
		} else if (nId == constRes.gameResID.res_exitCancel.ordinal())
		{
			return readRes(act, strPath +"exit/exitCancel.png");
		} else if (nId == constRes.gameResID.res_cancelTuoGuan.ordinal())
		{
			// Several Start entries below share files with other ids; because caching is per id,
			// each such id decodes and holds its own Bitmap of the same file.
			return readRes(act, strPath +"Start/CancelTuoGuan.png");
		} else if (nId == constRes.gameResID.res_mebg.ordinal())
		{
			// res_mebg and res_mebg_ are distinct ids reading different files, Start/mebg.png here
			// and Ready/mebg.png further down.
			return readRes(act, strPath +"Start/mebg.png");
		} else if (nId == constRes.gameResID.res_userbg1.ordinal())
		{
			return readRes(act, strPath +"Start/userbg1.png");
		} else if (nId == constRes.gameResID.res_userbg2.ordinal())
		{
			// res_userbg2 reads the same file as res_userbg1, so both ids get identical images.
			return readRes(act, strPath +"Start/userbg1.png");
		} else if (nId == constRes.gameResID.res_cloud.ordinal())
		{
			return readRes(act, strPath +"Start/cloud.png");
		} else if (nId == constRes.gameResID.res_num.ordinal())
		{
			return readRes(act, strPath +"Start/num.png");
		} else if (nId == constRes.gameResID.res_clockBg.ordinal())
		{
			// res_clockBg, res_clockBg4Ready, res_clockBg4Restart and res_clockBg2 all read
			// Start/clockBg.png, giving four separate cached copies once all are requested.
			return readRes(act, strPath +"Start/clockBg.png");
		} else if (nId == constRes.gameResID.res_num4Ready.ordinal())
		{
			return readRes(act, strPath +"Start/num.png");
		} else if (nId == constRes.gameResID.res_clockBg4Ready.ordinal())
		{
			// Same file as res_clockBg; freeing one of these ids does not free the others.
			return readRes(act, strPath +"Start/clockBg.png");
		} else if (nId == constRes.gameResID.res_num4Restart.ordinal())
		{
			// The restart digits use num2.png, whereas res_num and res_num4Ready both read
			// num.png.
			return readRes(act, strPath +"Start/num2.png");
		} else if (nId == constRes.gameResID.res_clockBg4Restart.ordinal())
		{
			return readRes(act, strPath +"Start/clockBg.png");
		} else if (nId == constRes.gameResID.res_meFlash0.ordinal())
		{
			// Frame groups such as meFlash and otherFlash number their files from 0, one id per
			// frame, so a contiguous id range can be gathered with getBitmaps.
			return readRes(act, strPath +"meFlash/0.png");
		} else if (nId == constRes.gameResID.res_meFlash1.ordinal())
		{
			return readRes(act, strPath +"meFlash/1.png");
		} else if (nId == constRes.gameResID.res_meFlash2.ordinal())
		{
			return readRes(act, strPath +"meFlash/2.png");
		} else if (nId == constRes.gameResID.res_meFlash3.ordinal())
		{
			return readRes(act, strPath +"meFlash/3.png");
		} else if (nId == constRes.gameResID.res_meFlash4.ordinal())
		{
			return readRes(act, strPath +"meFlash/4.png");
		} else if (nId == constRes.gameResID.res_meFlash5.ordinal())
		{
			return readRes(act, strPath +"meFlash/5.png");
		} else if (nId == constRes.gameResID.res_otherFlash0.ordinal())
		{
			// Same six-frame layout as meFlash, read from the otherFlash subfolder.
			return readRes(act, strPath +"otherFlash/0.png");
		} else if (nId == constRes.gameResID.res_otherFlash1.ordinal())
		{
			return readRes(act, strPath +"otherFlash/1.png");
		} else if (nId == constRes.gameResID.res_otherFlash2.ordinal())
		{
			return readRes(act, strPath +"otherFlash/2.png");
		} else if (nId == constRes.gameResID.res_otherFlash3.ordinal())
		{
			return readRes(act, strPath +"otherFlash/3.png");
		} else if (nId == constRes.gameResID.res_otherFlash4.ordinal())
		{
			return readRes(act, strPath +"otherFlash/4.png");
		} else if (nId == constRes.gameResID.res_otherFlash5.ordinal())
		{
			return readRes(act, strPath +"otherFlash/5.png");
		} else if (nId == constRes.gameResID.res_readyBg.ordinal())
		{
			return readRes(act, strPath +"Ready/readyBg.png");
		} else if (nId == constRes.gameResID.res_userbg1_.ordinal())
		{
			// The Ready group mirrors some Start ids with a trailing underscore; res_userbg1_ and
			// res_userbg2_ both read Ready/userbg1.png.
			return readRes(act, strPath +"Ready/userbg1.png");
		} else if (nId == constRes.gameResID.res_userbg2_.ordinal())
		{
			// Same file as res_userbg1_, so these two ids also hold identical images.
			return readRes(act, strPath +"Ready/userbg1.png");
		} else if (nId == constRes.gameResID.res_mebg_.ordinal())
		{
			return readRes(act, strPath +"Ready/mebg.png");
		} else if (nId == constRes.gameResID.res_startBtn.ordinal())
		{
			return readRes(act, strPath +"Ready/startBtn.png");
		} else if (nId == constRes.gameResID.res_hand.ordinal())
		{
			// The file name differs from the id name here, so searching for the id name alone will
			// not find this asset.
			return readRes(act, strPath +"Ready/zhunbei.png");
		} else if (nId == constRes.gameResID.res_chatBg.ordinal())
		{
			return readRes(act, strPath +"chat/chatBg.png");
		} else if (nId == constRes.gameResID.res_chatScroll.ordinal())
		{
			return readRes(act, strPath +"chat/scroll.png");
		} else if (nId == constRes.gameResID.res_chatBtn.ordinal())
		{
			return readRes(act, strPath +"chat/chatBtn.png");
		} else if (nId == constRes.gameResID.res_chatSendBtn.ordinal())
		{
			return readRes(act, strPath +"chat/chatSendBtn.png");
		} else if (nId == constRes.gameResID.res_chatFaceBtn.ordinal())
		{
			return readRes(act, strPath +"chat/chatFaceBtn.png");
		} else if (nId == constRes.gameResID.res_chatHistBtn.ordinal())
		{
			return readRes(act, strPath +"chat/chatHistoryBtn.png");
		} else if (nId == constRes.gameResID.res_chatSpeedBtn.ordinal())
		{
			return readRes(act, strPath +"chat/chatSpeedBtn.png");
		} else if (nId == constRes.gameResID.res_chatOpBtns.ordinal())
		{
			return readRes(act, strPath +"chat/chatOpBtns.png");
		} else if (nId == constRes.gameResID.res_chatBallon0.ordinal())
		{
			return readRes(act, strPath +"chat/chatballon0.png");
		} else if (nId == constRes.gameResID.res_chatBallon1.ordinal())
		{
			return readRes(act, strPath +"chat/chatballon1.png");
		} else if (nId == constRes.gameResID.res_chatBallon2.ordinal())
		{
			return readRes(act, strPath +"chat/chatballon2.png");
		} else if (nId == constRes.gameResID.res_chatBallon3.ordinal())
		{
			// res_chatBallon3 reads chatballon0.png, the same file as res_chatBallon0.
			return readRes(act, strPath +"chat/chatballon0.png");
		} else if( nId == constRes.gameResID.res_helpBg.ordinal())
		{
			return readRes(act, strPath +"help/helpBg.png");
		} else if( nId == constRes.gameResID.res_help.ordinal())
		{
			return readRes(act, strPath +"help/help.png");
		} else if( nId == constRes.gameResID.res_helpScroll.ordinal())
		{
			return readRes(act, strPath +"help/helpScroll.png");
		}
		else if (nId == constRes.gameResID.res_gameOverDlg.ordinal())
		{
			// From here many files sit directly in the density folder with no subfolder, e.g.
			// "gameRes/hpixle/ScoreBack.png".
			return readRes(act, strPath +"ScoreBack.png");
		}
		else if( nId == constRes.gameResID.res_StartAni.ordinal())
		{
			return readRes(act, strPath +"AniStart.png");
		}
		else if( nId == constRes.gameResID.res_Faces.ordinal())
		{
			return readRes(act, strPath +"heads.png");
		}
		else if( nId == constRes.gameResID.res_Faces2.ordinal())
		{
			return readRes(act, strPath +"heads2.png");
		}
		else if( nId == constRes.gameResID.res_resultMinus.ordinal())
		{
			return readRes(act, strPath +"resultMinus.png");
		}
		else if( nId == constRes.gameResID.res_resultNum.ordinal())
		{
			return readRes(act, strPath +"resultNum.png");
		}
		else if( nId == constRes.gameResID.res_resultTaopao.ordinal())
		{
			return readRes(act, strPath +"ResultEscape.png");
		}
		else if( nId == constRes.gameResID.res_clockBg2.ordinal())
		{
			// Another id reading Start/clockBg.png, separate from the clock ids above.
			return readRes(act, strPath +"Start/clockBg.png");
		}
		else if( nId == constRes.gameResID.res_ContinueBtn.ordinal())
		{
			// The file name spelling differs from the id name, so the asset on disk must match
			// this exact string.
			return readRes(act, strPath +"btConitnue.png");
		}
		else if( nId == constRes.gameResID.res_Image_FtJumpStay0.ordinal())
		{
			return readRes(act, strPath +"FontJumpStay0.png");
		}
		else if( nId == constRes.gameResID.res_Image_FtJumpStay1.ordinal())
		{
			return readRes(act, strPath +"FontJumpStay1.png");
		}
		else if( nId == constRes.gameResID.res_Image_Escape.ordinal())
		{
			return readRes(act, strPath +"Escape.png");
		}
		else if( nId == constRes.gameResID.res_Image_Trust.ordinal())
		{
			return readRes(act, strPath +"TuoGuan.png");
		}
		else if( nId == constRes.gameResID.res_Image_Trust2.ordinal())
		{
			return readRes(act, strPath +"TuoGuan2.png");
		}
		else if( nId == constRes.gameResID.res_Image_NumPoint.ordinal())
		{
			return readRes(act, strPath +"NumPoint.png");
		}
		else if( nId == constRes.gameResID.res_Image_NumPoint2.ordinal())
		{
			return readRes(act, strPath +"NumPoint2.png");
		}
		else if( nId == constRes.gameResID.res_Image_Pilot.ordinal())
		{
			return readRes(act, strPath +"Pilot.png");
		}
		else if( nId == constRes.gameResID.res_Image_Pilot2.ordinal())
		{
			return readRes(act, strPath +"Pilot2.png");
		}
		else if( nId == constRes.gameResID.res_Image_BigDice.ordinal())
		{
			return readRes(act, strPath +"BigDice.png");
		}
		else if( nId == constRes.gameResID.res_Image_BigDiceBack.ordinal())
		{
			return readRes(act, strPath +"BigDiceBack.png");
		}
		else if( nId == constRes.gameResID.res_Image_SmallDice.ordinal())
		{
			return readRes(act, strPath +"SmallDice.png");
		}
		else if( nId == constRes.gameResID.res_Image_SmallDiceBack.ordinal())
		{
			return readRes(act, strPath +"SmallDiceBack.png");
		}
		else if( nId == constRes.gameResID.res_Image_Prompt1.ordinal())
		{
			return readRes(act, strPath +"Prompt1.png");
		}
		else if( nId == constRes.gameResID.res_Image_Prompt2.ordinal())
		{
			return readRes(act, strPath +"Prompt2.png");
		}
		else if( nId == constRes.gameResID.res_Image_Prompt3.ordinal())
		{
			return readRes(act, strPath +"Prompt3.png");
		}
		else if( nId == constRes.gameResID.res_Image_Card.ordinal())
		{
			return readRes(act, strPath +"Card.png");
		}
		else if( nId == constRes.gameResID.res_Image_CardNum.ordinal())
		{
			return readRes(act, strPath +"CardNum.png");
		}
		else if( nId == constRes.gameResID.res_Character.ordinal())
		{
			return readRes(act, strPath +"Character.png");
		}
		else if( nId == constRes.gameResID.res_BalloonBasket.ordinal())
		{
			return readRes(act, strPath +"BalloonBasket.png");
		}
		else if( nId == constRes.gameResID.res_BombBasket.ordinal())
		{
			return readRes(act, strPath +"BombBasket.png");
		}
		else if( nId == constRes.gameResID.res_PilotHat.ordinal())
		{
			return readRes(act, strPath +"PilotHat.png");
		}
		
		else if( nId == constRes.gameResID.res_FlashBombChar0.ordinal())
		{
			// This group has a single frame id in the chain.
			return readRes(act, strPath +"FlashBombChar/0.png");
		}
		
		else if( nId == constRes.gameResID.res_FlashFireCracker0.ordinal())
		{
			// Firecracker animation: ten frames, 0 through 9, one id each.
			return readRes(act, strPath +"FlashFireCracker/0.png");
		}
		else if( nId == constRes.gameResID.res_FlashFireCracker1.ordinal())
		{
			return readRes(act, strPath +"FlashFireCracker/1.png");
		}
		else if( nId == constRes.gameResID.res_FlashFireCracker2.ordinal())
		{
			return readRes(act, strPath +"FlashFireCracker/2.png");
		}
		else if( nId == constRes.gameResID.res_FlashFireCracker3.ordinal())
		{
			return readRes(act, strPath +"FlashFireCracker/3.png");
		}
		else if( nId == constRes.gameResID.res_FlashFireCracker4.ordinal())
		{
			return readRes(act, strPath +"FlashFireCracker/4.png");
		}
		else if( nId == constRes.gameResID.res_FlashFireCracker5.ordinal())
		{
			return readRes(act, strPath +"FlashFireCracker/5.png");
		}
		else if( nId == constRes.gameResID.res_FlashFireCracker6.ordinal())
		{
			return readRes(act, strPath +"FlashFireCracker/6.png");
		}
		else if( nId == constRes.gameResID.res_FlashFireCracker7.ordinal())
		{
			return readRes(act, strPath +"FlashFireCracker/7.png");
		}
		else if( nId == constRes.gameResID.res_FlashFireCracker8.ordinal())
		{
			return readRes(act, strPath +"FlashFireCracker/8.png");
		}
		else if( nId == constRes.gameResID.res_FlashFireCracker9.ordinal())
		{
			return readRes(act, strPath +"FlashFireCracker/9.png");
		}
		
		
		else if( nId == constRes.gameResID.res_Face0.ordinal())
		{
			// Face ids are numbered 0 through 11 while their files carry descriptive names, so the
			// id number says nothing about the file name.
			return readRes(act, strPath +"Face/FaceAlarm.png");
		}
		else if( nId == constRes.gameResID.res_Face1.ordinal())
		{
			return readRes(act, strPath +"Face/FaceBomb.png");
		}
		else if( nId == constRes.gameResID.res_Face2.ordinal())
		{
			return readRes(act, strPath +"Face/FaceCheer.png");
		}
		else if( nId == constRes.gameResID.res_Face3.ordinal())
		{
			return readRes(act, strPath +"Face/FaceFollow.png");
		}
		else if( nId == constRes.gameResID.res_Face4.ordinal())
		{
			return readRes(act, strPath +"Face/FaceLaugh.png");
		}
		else if( nId == constRes.gameResID.res_Face5.ordinal())
		{
			return readRes(act, strPath +"Face/FaceNo.png");
		}
		else if( nId == constRes.gameResID.res_Face6.ordinal())
		{
			return readRes(act, strPath +"Face/FaceLove.png");
		}
		else if( nId == constRes.gameResID.res_Face7.ordinal())
		{
			return readRes(act, strPath +"Face/FaceCuss.png");
		}
		else if( nId == constRes.gameResID.res_Face8.ordinal())
		{
			return readRes(act, strPath +"Face/FaceCry.png");
		}
		else if( nId == constRes.gameResID.res_Face9.ordinal())
		{
			return readRes(act, strPath +"Face/FaceWretched.png");
		}
		else if( nId == constRes.gameResID.res_Face10.ordinal())
		{
			return readRes(act, strPath +"Face/FaceHappy.png");
		}
		else if( nId == constRes.gameResID.res_Face11.ordinal())
		{
			return readRes(act, strPath +"Face/FaceSweat.png");
		}
		else if( nId == constRes.gameResID.res_AddScore1_0.ordinal())
		{
			// Each FlashAddScore group has eight frames, 0 through 7, in a subfolder named after
			// its number.
			return readRes(act, strPath +"FlashAddScore1/0.png");
		}
		else if( nId == constRes.gameResID.res_AddScore1_1.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore1/1.png");
		}
		else if( nId == constRes.gameResID.res_AddScore1_2.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore1/2.png");
		}
		else if( nId == constRes.gameResID.res_AddScore1_3.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore1/3.png");
		}
		else if( nId == constRes.gameResID.res_AddScore1_4.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore1/4.png");
		}
		else if( nId == constRes.gameResID.res_AddScore1_5.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore1/5.png");
		}
		else if( nId == constRes.gameResID.res_AddScore1_6.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore1/6.png");
		}
		else if( nId == constRes.gameResID.res_AddScore1_7.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore1/7.png");
		}
		
		else if( nId == constRes.gameResID.res_AddScore2_0.ordinal())
		{
			// Same eight-frame layout as the FlashAddScore1 group.
			return readRes(act, strPath +"FlashAddScore2/0.png");
		}
		else if( nId == constRes.gameResID.res_AddScore2_1.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore2/1.png");
		}
		else if( nId == constRes.gameResID.res_AddScore2_2.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore2/2.png");
		}
		else if( nId == constRes.gameResID.res_AddScore2_3.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore2/3.png");
		}
		else if( nId == constRes.gameResID.res_AddScore2_4.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore2/4.png");
		}
		else if( nId == constRes.gameResID.res_AddScore2_5.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore2/5.png");
		}
		else if( nId == constRes.gameResID.res_AddScore2_6.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore2/6.png");
		}
		else if( nId == constRes.gameResID.res_AddScore2_7.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore2/7.png");
		}
		
		
		else if( nId == constRes.gameResID.res_AddScore4_0.ordinal())
		{
			// Same eight-frame layout; the group numbers are not consecutive.
			return readRes(act, strPath +"FlashAddScore4/0.png");
		}
		else if( nId == constRes.gameResID.res_AddScore4_1.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore4/1.png");
		}
		else if( nId == constRes.gameResID.res_AddScore4_2.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore4/2.png");
		}
		else if( nId == constRes.gameResID.res_AddScore4_3.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore4/3.png");
		}
		else if( nId == constRes.gameResID.res_AddScore4_4.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore4/4.png");
		}
		else if( nId == constRes.gameResID.res_AddScore4_5.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore4/5.png");
		}
		else if( nId == constRes.gameResID.res_AddScore4_6.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore4/6.png");
		}
		else if( nId == constRes.gameResID.res_AddScore4_7.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore4/7.png");
		}
		
		else if( nId == constRes.gameResID.res_AddScore6_0.ordinal())
		{
			// Same eight-frame layout, read from the FlashAddScore6 subfolder.
			return readRes(act, strPath +"FlashAddScore6/0.png");
		}
		else if( nId == constRes.gameResID.res_AddScore6_1.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore6/1.png");
		}
		else if( nId == constRes.gameResID.res_AddScore6_2.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore6/2.png");
		}
		else if( nId == constRes.gameResID.res_AddScore6_3.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore6/3.png");
		}
		else if( nId == constRes.gameResID.res_AddScore6_4.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore6/4.png");
		}
		else if( nId == constRes.gameResID.res_AddScore6_5.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore6/5.png");
		}
		else if( nId == constRes.gameResID.res_AddScore6_6.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore6/6.png");
		}
		else if( nId == constRes.gameResID.res_AddScore6_7.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore6/7.png");
		}
		
		else if( nId == constRes.gameResID.res_AddScore9_0.ordinal())
		{
			// Same eight-frame layout, read from the FlashAddScore9 subfolder.
			return readRes(act, strPath +"FlashAddScore9/0.png");
		}
		else if( nId == constRes.gameResID.res_AddScore9_1.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore9/1.png");
		}
		else if( nId == constRes.gameResID.res_AddScore9_2.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore9/2.png");
		}
		else if( nId == constRes.gameResID.res_AddScore9_3.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore9/3.png");
		}
		else if( nId == constRes.gameResID.res_AddScore9_4.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore9/4.png");
		}
		else if( nId == constRes.gameResID.res_AddScore9_5.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore9/5.png");
		}
		else if( nId == constRes.gameResID.res_AddScore9_6.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore9/6.png");
		}
		else if( nId == constRes.gameResID.res_AddScore9_7.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore9/7.png");
		}
		
		else if( nId == constRes.gameResID.res_AddScore12_0.ordinal())
		{
			// Same eight-frame layout, read from the FlashAddScore12 subfolder.
			return readRes(act, strPath +"FlashAddScore12/0.png");
		}
		else if( nId == constRes.gameResID.res_AddScore12_1.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore12/1.png");
		}
		else if( nId == constRes.gameResID.res_AddScore12_2.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore12/2.png");
		}
		else if( nId == constRes.gameResID.res_AddScore12_3.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore12/3.png");
		}
		else if( nId == constRes.gameResID.res_AddScore12_4.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore12/4.png");
		}
		else if( nId == constRes.gameResID.res_AddScore12_5.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore12/5.png");
		}
		else if( nId == constRes.gameResID.res_AddScore12_6.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore12/6.png");
		}
		else if( nId == constRes.gameResID.res_AddScore12_7.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore12/7.png");
		}
		
		else if( nId == constRes.gameResID.res_AddScore15_0.ordinal())
		{
			// Same eight-frame layout, read from the FlashAddScore15 subfolder.
			return readRes(act, strPath +"FlashAddScore15/0.png");
		}
		else if( nId == constRes.gameResID.res_AddScore15_1.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore15/1.png");
		}
		else if( nId == constRes.gameResID.res_AddScore15_2.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore15/2.png");
		}
		else if( nId == constRes.gameResID.res_AddScore15_3.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore15/3.png");
		}
		else if( nId == constRes.gameResID.res_AddScore15_4.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore15/4.png");
		}
		else if( nId == constRes.gameResID.res_AddScore15_5.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore15/5.png");
		}
		else if( nId == constRes.gameResID.res_AddScore15_6.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore15/6.png");
		}
		else if( nId == constRes.gameResID.res_AddScore15_7.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore15/7.png");
		}
		
		else if( nId == constRes.gameResID.res_AddScore20_0.ordinal())
		{
			// Same eight-frame layout, read from the FlashAddScore20 subfolder.
			return readRes(act, strPath +"FlashAddScore20/0.png");
		}
		else if( nId == constRes.gameResID.res_AddScore20_1.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore20/1.png");
		}
		else if( nId == constRes.gameResID.res_AddScore20_2.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore20/2.png");
		}
		else if( nId == constRes.gameResID.res_AddScore20_3.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore20/3.png");
		}
		else if( nId == constRes.gameResID.res_AddScore20_4.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore20/4.png");
		}
		else if( nId == constRes.gameResID.res_AddScore20_5.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore20/5.png");
		}
		else if( nId == constRes.gameResID.res_AddScore20_6.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore20/6.png");
		}
		else if( nId == constRes.gameResID.res_AddScore20_7.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore20/7.png");
		}
		
		else if( nId == constRes.gameResID.res_AddScore25_0.ordinal())
		{
			// Same eight-frame layout, read from the FlashAddScore25 subfolder.
			return readRes(act, strPath +"FlashAddScore25/0.png");
		}
		else if( nId == constRes.gameResID.res_AddScore25_1.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore25/1.png");
		}
		else if( nId == constRes.gameResID.res_AddScore25_2.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore25/2.png");
		}
		else if( nId == constRes.gameResID.res_AddScore25_3.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore25/3.png");
		}
		else if( nId == constRes.gameResID.res_AddScore25_4.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore25/4.png");
		}
		else if( nId == constRes.gameResID.res_AddScore25_5.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore25/5.png");
		}
		else if( nId == constRes.gameResID.res_AddScore25_6.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore25/6.png");
		}
		else if( nId == constRes.gameResID.res_AddScore25_7.ordinal())
		{
			return readRes(act, strPath +"FlashAddScore25/7.png");
		}
		
		else if( nId == constRes.gameResID.res_FaceExpressBtn.ordinal())
		{
			// Button and panel images below are single files at the top of the density folder.
			return readRes(act, strPath +"FaceExBtn.png");
		}
		else if( nId == constRes.gameResID.res_MagicFaceView.ordinal())
		{
			return readRes(act, strPath +"MagicFaceView.png");
		}
		else if( nId == constRes.gameResID.res_WildCardTishi.ordinal())
		{
			return readRes(act, strPath +"WildCardTishi.png");
		}
		else if( nId == constRes.gameResID.res_RollBtn.ordinal())
		{
			// Again the file name differs in word order from the id name.
			return readRes(act, strPath +"BtnRoll.png");
		}
		else if( nId == constRes.gameResID.res_Btns.ordinal())
		{
			return readRes(act, strPath +"Btns.png");
		}
		else if( nId == constRes.gameResID.res_chupaiBtn.ordinal())
		{
			return readRes(act, strPath +"chupaiBtn.png");
		}
		else if( nId == constRes.gameResID.res_FaceBtn.ordinal())
		{
			return readRes(act, strPath +"FaceBtn.png");
		}
		else if( nId == constRes.gameResID.res_bgPointNum.ordinal())
		{
			return readRes(act, strPath +"bgPointNum.png");
		}
		else if( nId == constRes.gameResID.res_Score.ordinal())
		{
			return readRes(act, strPath +"Score.png");
		}
		else if( nId == constRes.gameResID.res_Image_FlashDice0.ordinal())
		{
			// Dice animation: ten frames, 0 through 9.
			return readRes(act, strPath +"FlashDice/0.png");
		}
		else if( nId == constRes.gameResID.res_Image_FlashDice1.ordinal())
		{
			return readRes(act, strPath +"FlashDice/1.png");
		}
		else if( nId == constRes.gameResID.res_Image_FlashDice2.ordinal())
		{
			return readRes(act, strPath +"FlashDice/2.png");
		}
		else if( nId == constRes.gameResID.res_Image_FlashDice3.ordinal())
		{
			return readRes(act, strPath +"FlashDice/3.png");
		}
		else if( nId == constRes.gameResID.res_Image_FlashDice4.ordinal())
		{
			return readRes(act, strPath +"FlashDice/4.png");
		}
		else if( nId == constRes.gameResID.res_Image_FlashDice5.ordinal())
		{
			return readRes(act, strPath +"FlashDice/5.png");
		}
		else if( nId == constRes.gameResID.res_Image_FlashDice6.ordinal())
		{
			return readRes(act, strPath +"FlashDice/6.png");
		}
		else if( nId == constRes.gameResID.res_Image_FlashDice7.ordinal())
		{
			return readRes(act, strPath +"FlashDice/7.png");
		}
		else if( nId == constRes.gameResID.res_Image_FlashDice8.ordinal())
		{
			return readRes(act, strPath +"FlashDice/8.png");
		}
		else if( nId == constRes.gameResID.res_Image_FlashDice9.ordinal())
		{
			return readRes(act, strPath +"FlashDice/9.png");
		}
		else if( nId == constRes.gameResID.res_Note.ordinal())
		{
			// A lone image between the dice and timer frame groups.
			return readRes(act, strPath +"Note.png");
		}
		else if( nId == constRes.gameResID.res_FlashTimer0.ordinal())
		{
			// Timer animation: seven frames, 0 through 6.
			return readRes(act, strPath +"FlashTimer/0.png");
		}
		else if( nId == constRes.gameResID.res_FlashTimer1.ordinal())
		{
			return readRes(act, strPath +"FlashTimer/1.png");
		}
		else if( nId == constRes.gameResID.res_FlashTimer2.ordinal())
		{
			return readRes(act, strPath +"FlashTimer/2.png");
		}
		else if( nId == constRes.gameResID.res_FlashTimer3.ordinal())
		{
			return readRes(act, strPath +"FlashTimer/3.png");
		}
		else if( nId == constRes.gameResID.res_FlashTimer4.ordinal())
		{
			return readRes(act, strPath +"FlashTimer/4.png");
		}
		else if( nId == constRes.gameResID.res_FlashTimer5.ordinal())
		{
			return readRes(act, strPath +"FlashTimer/5.png");
		}
		else if( nId == constRes.gameResID.res_FlashTimer6.ordinal())
		{
			return readRes(act, strPath +"FlashTimer/6.png");
		}
		else if( nId == constRes.gameResID.res_FlashBomb0.ordinal())
		{
			// Bomb animation: five frames, 0 through 4.
			return readRes(act, strPath +"FlashBomb/0.png");
		}
		else if( nId == constRes.gameResID.res_FlashBomb1.ordinal())
		{
			return readRes(act, strPath +"FlashBomb/1.png");
		}
		else if( nId == constRes.gameResID.res_FlashBomb2.ordinal())
		{
			return readRes(act, strPath +"FlashBomb/2.png");
		}
		else if( nId == constRes.gameResID.res_FlashBomb3.ordinal())
		{
			return readRes(act, strPath +"FlashBomb/3.png");
		}
		else if( nId == constRes.gameResID.res_FlashBomb4.ordinal())
		{
			return readRes(act, strPath +"FlashBomb/4.png");
		}
		else if( nId == constRes.gameResID.res_FlashBigSun0.ordinal())
		{
			// Big-sun animation: thirteen frames, 0 through 12; file names are plain frame
			// numbers, so "10.png" is the eleventh frame.
			return readRes(act, strPath +"FlashBigSun/0.png");
		}
		else if( nId == constRes.gameResID.res_FlashBigSun1.ordinal())
		{
			return readRes(act, strPath +"FlashBigSun/1.png");
		}
		else if( nId == constRes.gameResID.res_FlashBigSun2.ordinal())
		{
			return readRes(act, strPath +"FlashBigSun/2.png");
		}
		else if( nId == constRes.gameResID.res_FlashBigSun3.ordinal())
		{
			return readRes(act, strPath +"FlashBigSun/3.png");
		}
		else if( nId == constRes.gameResID.res_FlashBigSun4.ordinal())
		{
			return readRes(act, strPath +"FlashBigSun/4.png");
		}
		else if( nId == constRes.gameResID.res_FlashBigSun5.ordinal())
		{
			return readRes(act, strPath +"FlashBigSun/5.png");
		}
		else if( nId == constRes.gameResID.res_FlashBigSun6.ordinal())
		{
			return readRes(act, strPath +"FlashBigSun/6.png");
		}
		else if( nId == constRes.gameResID.res_FlashBigSun7.ordinal())
		{
			return readRes(act, strPath +"FlashBigSun/7.png");
		}
		
		else if( nId == constRes.gameResID.res_FlashBigSun8.ordinal())
		{
			// Frames 8 through 12 continue the same FlashBigSun sequence.
			return readRes(act, strPath +"FlashBigSun/8.png");
		}
		else if( nId == constRes.gameResID.res_FlashBigSun9.ordinal())
		{
			return readRes(act, strPath +"FlashBigSun/9.png");
		}
		else if( nId == constRes.gameResID.res_FlashBigSun10.ordinal())
		{
			return readRes(act, strPath +"FlashBigSun/10.png");
		}
		else if( nId == constRes.gameResID.res_FlashBigSun11.ordinal())
		{
			return readRes(act, strPath +"FlashBigSun/11.png");
		}
		else if( nId == constRes.gameResID.res_FlashBigSun12.ordinal())
		{
			return readRes(act, strPath +"FlashBigSun/12.png");
		}

		
		else if( nId == constRes.gameResID.res_FlashSmallSun0.ordinal())
		{
			// Small-sun animation with the same thirteen-frame layout as FlashBigSun.
			return readRes(act, strPath +"FlashSmallSun/0.png");
		}
		else if( nId == constRes.gameResID.res_FlashSmallSun1.ordinal())
		{
			return readRes(act, strPath +"FlashSmallSun/1.png");
		}
		else if( nId == constRes.gameResID.res_FlashSmallSun2.ordinal())
		{
			return readRes(act, strPath +"FlashSmallSun/2.png");
		}
		else if( nId == constRes.gameResID.res_FlashSmallSun3.ordinal())
		{
			return readRes(act, strPath +"FlashSmallSun/3.png");
		}
		else if( nId == constRes.gameResID.res_FlashSmallSun4.ordinal())
		{
			return readRes(act, strPath +"FlashSmallSun/4.png");
		}
		else if( nId == constRes.gameResID.res_FlashSmallSun5.ordinal())
		{
			return readRes(act, strPath +"FlashSmallSun/5.png");
		}
		else if( nId == constRes.gameResID.res_FlashSmallSun6.ordinal())
		{
			return readRes(act, strPath +"FlashSmallSun/6.png");
		}
		else if( nId == constRes.gameResID.res_FlashSmallSun7.ordinal())
		{
			return readRes(act, strPath +"FlashSmallSun/7.png");
		}
		
		else if( nId == constRes.gameResID.res_FlashSmallSun8.ordinal())
		{
			// Frames 8 through 12 continue the same FlashSmallSun sequence.
			return readRes(act, strPath +"FlashSmallSun/8.png");
		}
		else if( nId == constRes.gameResID.res_FlashSmallSun9.ordinal())
		{
			return readRes(act, strPath +"FlashSmallSun/9.png");
		}
		else if( nId == constRes.gameResID.res_FlashSmallSun10.ordinal())
		{
			return readRes(act, strPath +"FlashSmallSun/10.png");
		}
		else if( nId == constRes.gameResID.res_FlashSmallSun11.ordinal())
		{
			return readRes(act, strPath +"FlashSmallSun/11.png");
		}
		else if( nId == constRes.gameResID.res_FlashSmallSun12.ordinal())
		{
			return readRes(act, strPath +"FlashSmallSun/12.png");
		}

		else if( nId == constRes.gameResID.res_FlashTriangle0.ordinal())
		{
			// Triangle animation: four frames, 0 through 3.
			return readRes(act, strPath +"FlashTriangle/0.png");
		}
		else if( nId == constRes.gameResID.res_FlashTriangle1.ordinal())
		{
			return readRes(act, strPath +"FlashTriangle/1.png");
		}
		else if( nId == constRes.gameResID.res_FlashTriangle2.ordinal())
		{
			return readRes(act, strPath +"FlashTriangle/2.png");
		}
		else if( nId == constRes.gameResID.res_FlashTriangle3.ordinal())
		{
			return readRes(act, strPath +"FlashTriangle/3.png");
		}
		
		else if( nId == constRes.gameResID.res_FlashPentagon0.ordinal())
		{
			// Pentagon animation: four frames, 0 through 3.
			return readRes(act, strPath +"FlashPentagon/0.png");
		}
		else if( nId == constRes.gameResID.res_FlashPentagon1.ordinal())
		{
			return readRes(act, strPath +"FlashPentagon/1.png");
		}
		else if( nId == constRes.gameResID.res_FlashPentagon2.ordinal())
		{
			return readRes(act, strPath +"FlashPentagon/2.png");
		}
		else if( nId == constRes.gameResID.res_FlashPentagon3.ordinal())
		{
			return readRes(act, strPath +"FlashPentagon/3.png");
		}
		
		// Reached for any id with no branch above; getBitmap stores this null and will look the id
		// up again on the next request.
		return null;
	}
	/**
	 * Single point where a path becomes a Bitmap; both caches load through here, passing the path
	 * and activity on to BitmapLoader.LoadRes unchanged.
	 */
	private static Bitmap readRes(Activity act, String file){
		return BitmapLoader.LoadRes(file, act);
	}
}
