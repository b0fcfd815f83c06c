/*
 * Holds screen coordinates, box sizes, colors and per-frame {x, y} offset tables as static fields,
 * and fills them in one call to InitTableViewRect. The caller sets nMoveX and nMoveY first, then
 * passes an ntype that is compared with LoadResManager.WDTYPE ordinals: the LPIXLE value writes
 * nothing, the MPIXLE value writes one set of numbers, and any other value writes a second set.
 * Screen positions get nMoveX and nMoveY added at call time, while sizes, the ten-entry NumSrc
 * tables and several relative points do not. Readers use the fields directly, and until a filling
 * call they hold null, zero or arrays of nulls.
 */
package dkgm.Cloud9;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

/**
 * Every member is static, so one layout is shared by all code in the process, and each call to
 * InitTableViewRect replaces the stored objects for every reader at once. Arrays are allocated
 * once at class load with fixed lengths (3, 4, 5, 8, 9 or 10), and every index written in the
 * method stays inside those lengths.
 */
class rectXGame {
    /**
     * Horizontal offset added to most screen positions at the moment InitTableViewRect runs. The
     * method reads it and never writes it, so it must hold its final value before the call;
     * changing it later leaves the Points and Rects already built where they were until the method
     * runs again.
     */
    public static int nMoveX = 0;
    /**
     * Vertical counterpart of nMoveX, with the same timing rule. Example: with nMoveY = 20 and the
     * MPIXLE branch, startPt_ gets y = 20 + 196 = 216.
     */
    public static int nMoveY = 0;
    /**
     * Anchor for the help rects: helpUpRt, helpDownRt, helpRt and helpScrollRt are all computed
     * from its x and y, which is why each branch assigns it before them.
     */
    public static Point helpBgPt = null;
    /**
     * Both filling branches set this to null, so any reader has to cope with null here.
     */
    public static Rect helpCloseRt = null;
    public static Rect helpUpRt = null;
    public static Rect helpDownRt = null;
    public static Rect helpRt = null;
    public static int helpH = 0;
    public static Rect helpScrollRt = null;
    /**
     * Within a branch helpStep and chatStep get the same value: 15 in MPIXLE and 20 otherwise.
     */
    public static int helpStep = 0;
    public static int fontSize = 0;
    /**
     * nameClr_ and nameClr are two separate five-entry arrays that receive one and the same color
     * for every index in both branches; writing to one does not change the other.
     */
    public static int[] nameClr_ = new int[5];
    public static int[] nameClr = new int[5];
    /**
     * startPt_ and handPt_ have no partner field with the plain name, unlike the other underscored
     * tables here.
     */
    public static Point startPt_ = null;
    /**
     * Index 0 lies low on the screen and indices 1 to 4 share one row near the top with x rising:
     * steps of 79 or 80 pixels in MPIXLE (13, 92, 172, 252 plus nMoveX) and 117 to 120 pixels
     * otherwise.
     */
    public static Point[] handPt_ = new Point[5];
    /**
     * headRt_ and headRt are filled with equal numbers in both branches but hold distinct Rect
     * objects, so a change to one box does not show in the other.
     */
    public static Rect[] headRt_ = new Rect[5];
    /**
     * Some entries go negative when the offsets are zero, for example MPIXLE headBgPt_[1] = (19 -
     * 20, 17 - 20) = (-1, -3).
     */
    public static Point[] headBgPt_ = new Point[5];
    public static Rect[] nameRt_ = new Rect[5];
    /**
     * In MPIXLE timerPt_ equals timerPt entry for entry; in the other branch only index 0 matches,
     * and timerPt_[1] to [4] all collapse to (nMoveX, nMoveY) while timerPt keeps a real row at y
     * = 81 + nMoveY.
     */
    public static Point[] timerPt_ = new Point[5];
    public static Rect[] headRt = new Rect[5];
    public static Point[] headBgPt = new Point[5];
    public static Rect[] nameRt = new Rect[5];
    public static Point[] timerPt = new Point[5];
    /**
     * Sits close to timerPt[0]: (65, 367) against (60, 372) in MPIXLE and (70, 632) against (88,
     * 630) otherwise, at zero offset.
     */
    public static Point timerPt4Restart = null;
    /**
     * Both tables have six {x, y} rows in either branch and pair by name with szMeFlash and
     * szOtherFlash. The other-table and szOtherFlash get the same numbers in both branches; the
     * me-table differs only in rows 1 to 3 (x = 0 in MPIXLE, x = 1 otherwise).
     */
    public static int[][] ptMeFlashOffset = null;
    public static int[][] ptOtherFlashOffset = null;
    public static Point szMeFlash = null;
    public static Point szOtherFlash = null;
    /**
     * Three cloud rects. Sizes given as integer divisions drop their fractions.
     */
    public static Rect[] cloudRt = new Rect[3];
    /**
     * loadWH and the two-row ptLoadOffset change with the branch, but loadProgressRt and
     * loadMarkPt get the same numbers in both, so only nMoveX and nMoveY move them.
     */
    public static Point loadWH = null;
    public static int[][] ptLoadOffset = null;
    public static Rect loadProgressRt = null;
    public static Point loadMarkPt = null;
    /**
     * Font sizes are 12 in and 10 out for MPIXLE, 15 for both otherwise.
     */
    public static int chatInFontSize = 0;
    public static int chatOutFontSize = 0;
    /**
     * The four chat colors and chatBallonClr are set only here at class load; InitTableViewRect
     * never writes them, so they do not depend on ntype. chatClr, otherChatClr and chatParseClr
     * share one value, and Color.rgb packs each into an int with full alpha.
     */
    public static int chatClr = Color.rgb(239, 0, 0);
    public static int meChatClr = Color.rgb(21, 19, 3);
    public static int otherChatClr = Color.rgb(239, 0, 0);
    public static int chatParseClr = Color.rgb(239, 0, 0);
    public static int chatBallonClr = Color.WHITE;
    public static int chatpadding = 0;
    /**
     * chatOutRt, chatInRt, chatUpRt, chatDownRt and the btnchat points are filled without nMoveX
     * or nMoveY, so shifting the layout does not move them.
     */
    public static Rect chatOutRt = null;
    public static Rect chatInRt = null;
    public static Point chatBtnPt_ = null;
    public static Point chatBtnPt = null;
    /**
     * Zero width in both branches: all zeros in MPIXLE, and left = right = 493 with a height of
     * 150 otherwise.
     */
    public static Rect chatScrollRt = null;
    public static Rect chatUpRt = null;
    public static Rect chatDownRt = null;
    public static int chatStep = 0;
    public static Point btnchatSendPt = null;
    public static Point btnchatFacePt = null;
    public static Point btnchatHistPt = null;
    public static Point btnchatSpeedPt = null;
    /**
     * Filled with the same numbers as chatBallonPt. Index 0 lies low (y 354 or 613 plus nMoveY);
     * indices 1, 3 and 4 share y = 45 and index 2 sits a few pixels lower (52 or 51).
     */
    public static Point[] chatBallonPt_ = new Point[5];
    public static Point[] chatBallonPt = new Point[5];
    public static int chatBallonFontSize = 0;
    public static int chatBallonVPadding = 0;
    /**
     * No offsets are applied. In MPIXLE index 0 is 80 by 35, and indices 1 to 4 share a 79 by 33
     * box whose top is 17 pixels lower.
     */
    public static Rect[] chatBallonRt = new Rect[5];
    /**
     * A fixed pair, 320 by 54 or 480 by 74, with no offset.
     */
    public static Point sizeMenu = null;
    /**
     * Equal to userInfoPt in both branches; indices 3 and 4 coincide in MPIXLE and differ by one
     * pixel of x otherwise.
     */
    public static Point[] userInfoPt_ = new Point[5];
    public static Point[] userInfoPt = new Point[5];
    /**
     * Eight boxes, matching the eight-entry color and font arrays filled by the loops in the
     * method. Rows group them: in MPIXLE indices 3, 4 and 5 share top 78 and bottom 96, and
     * indices 6 and 7 share 99 to 116.
     */
    public static Rect[] userInfoTxtRt = new Rect[8];
    public static Rect userInfoHeadRt = null;
    public static Rect userInfoVipRt = null;
    public static int[] userInfoTxtClr = new int[8];
    public static int[] userInfoTextFont = new int[8];
    /**
     * The two points share y and carry no offset: (20, 120) and (120, 120) in MPIXLE, (27, 162)
     * and (162, 162) otherwise.
     */
    public static Point userInfoBtnPt1 = null;
    public static Point userInfoBtnPt2 = null;

    /**
     * exitOkPt and exitCancelPt carry no offset, and each branch gives ID_BT_WILL_CARDCARD_Pt and
     * ID_BT_GIVE_UP1_Pt the same numbers: (35, 75) and (119, 75) in MPIXLE, (49, 130) and (180,
     * 130) otherwise.
     */
    public static Point exitOkPt = null;

    public static Point exitCancelPt = null;

    /**
     * In the second branch this lands one pixel above ID_BT_TRUST_OFF_Pt, (139, 253) against (139,
     * 254) before offsets; in MPIXLE it is (87, 162).
     */
    public static Point cancelTuoGuanPt = null;

    /**
     * The bare offset (nMoveX, nMoveY) in both branches.
     */
    public static Point grayBGPt = null;

    public static Point gameOverDlgPt = null;


    /**
     * The two points share y; x differs by 350 in MPIXLE and 520 otherwise, and the _e point sits
     * at x = nMoveX.
     */
    public static Point aniStart_sPt = null;
    public static Point aniStart_ePt = null;

    /**
     * One box per row, with tops about 34 or 35 pixels apart in MPIXLE and 55 to 61 pixels apart
     * otherwise.
     */
    public static Rect[] resultNameRt = new Rect[5];
    /**
     * Fixed x per branch (215 or 337 plus nMoveX) with one y per result row.
     */
    public static Point[] resultMinusPt = new Point[5];

    public static Point[] resultFigPt = new Point[5];

    /**
     * Ten points with no offset. In both branches x rises from index 1 to index 9 and index 0 has
     * the largest x (125 or 143), unlike pointNumSrcPt, where index 0 sits at x = 0.
     */
    public static Point[] resultNumSrcPt = new Point[10];
    public static int resultFontSize = 0;
    public static Point ID_BT_CONTINUE_Pt = null;
    /**
     * pointNumSrcPt and pointNumSrcPt2 hold the same ten values in MPIXLE; in the other branch
     * pointNumSrcPt2 steps x by exactly 12 (0 to 108) while pointNumSrcPt steps by 12 to 14.
     */
    public static Point[] pointNumSrcPt = new Point[10];
    public static Point[] pointNumSrcPt2 = new Point[10];
    /**
     * PilotPt, NumPointPt, NumCardCntPt, JumpFollow, EscapePt and ScorePt follow the handPt_
     * layout, with index 0 low and indices 1 to 4 in the top row. NumCardCntPt lies a little below
     * NumPointPt at nearly the same x.
     */
    public static Point[] PilotPt = new Point[5];
    public static Point[] NumPointPt = new Point[5];
    public static Point[] NumCardCntPt = new Point[5];
    public static Point[] JumpFollow = new Point[5];
    /**
     * MPIXLE gives EscapePt[0] the same numbers as EscapePt[1], both in the top row, whereas the
     * other branch places index 0 low at y = 714.
     */
    public static Point[] EscapePt = new Point[5];
    /**
     * SmallDicePt is SmallDiceBackPt shifted by (5, 5) in MPIXLE and by (7, 7) otherwise.
     */
    public static Point SmallDiceBackPt = null;
    public static Point SmallDicePt = null;
    public static Point BigDiceBackPt = null;
    /**
     * Four offset-free corners of a two-by-two grid: columns 67 apart and rows 61 apart in MPIXLE,
     * 100 and 102 apart otherwise, starting at (12, 15) or (20, 25).
     */
    public static Point[] BigDicePt = new Point[4];
    public static Point OutCardTargetPt = null;
    /**
     * Ten {x, y} rows in both branches, paired by name with szFlashDice. Row 4 is {0, 0} in both,
     * and in MPIXLE the last row repeats the first, {15, 44}.
     */
    public static int[][] ptFlashDiceOffset = null;
    public static Point szFlashDice = null;
    /**
     * Nine-entry tables. Both branches fill indices 0 to 8, and index 8 gets the smallest y of
     * CloudPt.
     */
    public static Point[] CloudPt = new Point[9];
    /**
     * For indices 1, 3, 5 and 7, x is nMoveX + 1 in both branches, while indices 0, 2, 4 and 6 lie
     * far right (83 to 85, or 122 to 142), and index 8 falls between the two.
     */
    public static Point[] m_promptWndPt = new Point[9];
    /**
     * Plain sizes: 31 by 34 in MPIXLE and 46 by 56 otherwise.
     */
    public static int tCardW = 0;
    public static int tCardH = 0;
    /**
     * Five positions on one row (y 426 or 711 plus nMoveY). Sorted by x they run 3, 0, 1, 2, 4, so
     * index 0 is not the leftmost.
     */
    public static Point[] cardPt = new Point[5];
    public static Point cardFlyStPt = null;
    public static Point[] cardNumSrcPt = new Point[10];
    /**
     * In MPIXLE each CardNumPt is the cardPt of the same index moved 15 right and 37 down; the
     * other branch moves 21 to 24 right and 64 down.
     */
    public static Point[] CardNumPt = new Point[5];
    /**
     * Five {x, y} rows in both branches whose values never grow from one row to the next and end
     * at {0, 0}; paired by name with szFlashBomb.
     */
    public static int[][] ptFlashBombOffset = null;
    public static Point szFlashBomb = null;

    /**
     * 25 in MPIXLE and 38 otherwise.
     */
    public static int CharacterLeave_Dy = 0;

    /**
     * No offset; x rises with index by about 22 in MPIXLE and by 31 to 37 otherwise, and
     * characterPt[0] has a negative x in both.
     */
    public static Point[] characterPt = new Point[5];
    /**
     * All five entries share one value per branch, with negative components: (-9, -11) or (-10,
     * -16). ChatFace likewise uses (12, -19) or (17, -27).
     */
    public static Point[] PilotHatPt = new Point[5];
    public static Point[] ChatFace = new Point[5];
    public static Point[] ScorePt = new Point[5];
    /**
     * 30 by 30 in MPIXLE and 40 by 41 otherwise.
     */
    public static Point FaceWH = null;
    /**
     * Must be assigned before the twelve FACE points, which read its x and y.
     */
    public static Point MagicFaceWnd = null;
    /**
     * Twelve points on a three-column, four-row grid whose offsets from MagicFaceWnd are the same
     * in both branches: x + 20, + 85, + 149 and y + 20, + 85, + 148, + 215.
     */
    public static Point FACE1_BTN_Pt = null;
    public static Point FACE2_BTN_Pt = null;
    public static Point FACE3_BTN_Pt = null;
    public static Point FACE4_BTN_Pt = null;
    public static Point FACE5_BTN_Pt = null;
    public static Point FACE6_BTN_Pt = null;
    public static Point FACE7_BTN_Pt = null;
    public static Point FACE8_BTN_Pt = null;
    public static Point FACE9_BTN_Pt = null;
    public static Point FACE10_BTN_Pt = null;
    public static Point FACE11_BTN_Pt = null;
    public static Point FACE12_BTN_Pt = null;
    public static Point WildCardTishiPt = null;
    /**
     * ID_BT_OUT_CARD_Pt and ID_BT_GIVE_UP_Pt get identical numbers in both branches, stored as
     * separate Point objects.
     */
    public static Point[] ID_BT_OUT_CARD_Pt = new Point[9];
    public static Point[] ID_BT_FOLLOW_Pt = new Point[9];
    public static Point[] ID_BT_JUMP_Pt = new Point[9];
    public static Point[] ID_BT_GIVE_UP_Pt = new Point[9];
    public static Point ID_BT_GIVE_UP1_Pt = null;
    public static Point ID_BT_WILL_CARDCARD_Pt = null;
    public static Point ID_BT_FACE_Pt = null;
    /**
     * Gets (139, 254) plus offsets in both branches.
     */
    public static Point ID_BT_TRUST_OFF_Pt = null;
    /**
     * ptFlashBigSun and ptFlashSmallSun have thirteen rows each in both branches, and
     * ptFlashTriangle and ptFlashPentagon have four. BigSun starts at {0, 0} and ends at {1, 3} in
     * both.
     */
    public static int[][] ptFlashBigSun = null;
    public static Point szFlashBigSun = null;
    public static int[][] ptFlashSmallSun = null;
    public static Point szFlashSmallSun = null;
    public static int[][] ptFlashTriangle = null;
    public static Point szFlashTriangle = null;
    public static int[][] ptFlashPentagon = null;
    public static Point szFlashPentagon = null;
    /**
     * Ten offset-free entries with x rising from index 0 at x = 0, as in pointNumSrcPt.
     */
    public static Point[] bgPointNumSrcPt = new Point[10];
    /**
     * Nine entries whose y falls with every index in both branches, alternating between a right
     * and a left column for indices 0 to 7, like CloudPt.
     */
    public static Point[] bgLevelPointPt = new Point[9];

    /**
     * Sits close to CloudPt[8]: (163, 92) against (163, 98) in MPIXLE and (240, 168) against (243,
     * 174) otherwise, at zero offset.
     */
    public static Point FlashFireCrackerPt = null;
    /**
     * Nine offset tables with eight {x, y} rows each in both branches, each paired with a size.
     * Within a branch the tables for 1, 2, 4, 6 and 9 share one width (54 or 63) and those for 12,
     * 15, 20 and 25 another (61 or 71), with a common height of 68 or 80.
     */
    public static int[][] ptAddScore1_Offset = null;
    public static Point szAddScore1_ = null;
    public static int[][] ptAddScore2_Offset = null;
    public static Point szAddScore2_ = null;
    public static int[][] ptAddScore4_Offset = null;
    public static Point szAddScore4_ = null;
    public static int[][] ptAddScore6_Offset = null;
    public static Point szAddScore6_ = null;
    public static int[][] ptAddScore9_Offset = null;
    public static Point szAddScore9_ = null;
    public static int[][] ptAddScore12_Offset = null;
    public static Point szAddScore12_ = null;
    public static int[][] ptAddScore15_Offset = null;
    public static Point szAddScore15_ = null;
    public static int[][] ptAddScore20_Offset = null;
    public static Point szAddScore20_ = null;
    public static int[][] ptAddScore25_Offset = null;
    public static Point szAddScore25_ = null;
    /**
     * 7 in MPIXLE and 10 otherwise.
     */
    public static int timerAniOffset = 0;

    /**
     * 9 in MPIXLE and 13 otherwise.
     */
    public static int pilotXia_H=0;

    /**
     * Picks a layout by comparing ntype with LoadResManager.WDTYPE ordinals. The LPIXLE value
     * writes nothing, so on a first call every field stays null, zero or an array of nulls. The
     * MPIXLE value runs the first block, and any other int, including values outside the enum's
     * range, runs the second. Each run puts new objects into every field it writes, so references
     * taken earlier still hold the old numbers.
     */
    public static void InitTableViewRect(int ntype) {
        if (ntype == LoadResManager.WDTYPE.LPIXLE.ordinal()) {
            // nothing is set up for LPIXLE
        }else if (ntype == LoadResManager.WDTYPE.MPIXLE.ordinal()){
            // helpBgPt comes first because the next four rects read it. At zero offset helpUpRt =
            // (33 + 100, 64 + 33, 33 + 135, 64 + 52) = (133, 97, 168, 116), a 35 by 19 box.
            helpBgPt = new Point(nMoveX + 33, nMoveY + 64);
            helpCloseRt = null;
            helpUpRt = new Rect(helpBgPt.x + 100, helpBgPt.y + 33, helpBgPt.x + 135, helpBgPt.y + 52);
            helpDownRt = new Rect(helpBgPt.x + 100, helpBgPt.y + 341, helpBgPt.x + 135, helpBgPt.y + 360);
            helpRt = new Rect(helpBgPt.x + 11, helpBgPt.y + 59, 229 + helpBgPt.x, 335 + helpBgPt.y);
            helpH = 1169;
            // Every term is helpBgPt plus zero, so the rect has zero width and zero height and
            // sits at helpBgPt.
            helpScrollRt = new Rect(helpBgPt.x + 0, helpBgPt.y + 0, helpBgPt.x + 0, 0 + helpBgPt.y);
            helpStep = 15;
            fontSize = 10;

            // One color for all five entries of both name-color arrays.
            nameClr_[0] = Color.rgb(216, 246, 254);
            nameClr_[1] = Color.rgb(216, 246, 254);
            nameClr_[2] = Color.rgb(216, 246, 254);
            nameClr_[3] = Color.rgb(216, 246, 254);
            nameClr_[4] = Color.rgb(216, 246, 254);

            nameClr[0] = Color.rgb(216, 246, 254);
            nameClr[1] = Color.rgb(216, 246, 254);
            nameClr[2] = Color.rgb(216, 246, 254);
            nameClr[3] = Color.rgb(216, 246, 254);
            nameClr[4] = Color.rgb(216, 246, 254);

            startPt_ = new Point(nMoveX + 88, nMoveY + 196);
            handPt_[0] = new Point(nMoveX + 21, nMoveY + 431);
            handPt_[1] = new Point(nMoveX + 13, nMoveY + 21);
            handPt_[2] = new Point(nMoveX + 13 + 79, nMoveY + 21);
            handPt_[3] = new Point(nMoveX + 175 - 3, nMoveY + 21);
            handPt_[4] = new Point(nMoveX + 252, nMoveY + 21);

            // Index 3 in the top row of this branch carries an extra -3 in x, so headRt_[3] ends
            // up 22 wide while the other top-row boxes are 24; index 0 is 32 by 32.
            headRt_[0] = new Rect(nMoveX + 17, nMoveY + 421, nMoveX + 49, nMoveY + 453);
            headRt_[1] = new Rect(nMoveX + 12, nMoveY + 14, nMoveX + 36, nMoveY + 38);
            headRt_[2] = new Rect(nMoveX + 12 + 79, nMoveY + 14, nMoveX + 36 + 79, nMoveY + 38);
            headRt_[3] = new Rect(nMoveX + 174 - 3, nMoveY + 14, nMoveX + 196 - 3, nMoveY + 38);
            headRt_[4] = new Rect(nMoveX + 251, nMoveY + 14, nMoveX + 275, nMoveY + 38);

            headBgPt_[0] = new Point(nMoveX + 12, nMoveY + 407);
            // Written as a base minus 20 on both axes, so at zero offset this is (-1, -3).
            headBgPt_[1] = new Point(nMoveX + 19 - 20, nMoveY + 17 - 20);
            headBgPt_[2] = new Point(nMoveX + 19 - 20 + 79, nMoveY + 17 - 20);
            headBgPt_[3] = new Point(nMoveX + 181 - 20 - 3, nMoveY + 17 - 20);
            headBgPt_[4] = new Point(nMoveX + 258 - 20, nMoveY + 17 - 20);

            // Each top is a base minus 7; at zero offset nameRt_[0] is (2, 455, 89, 472), 87 by
            // 17.
            nameRt_[0] = new Rect(nMoveX + 5 - 3, nMoveY + 462 - 7, nMoveX + 86 + 3, nMoveY + 472);
            nameRt_[1] = new Rect(nMoveX + 10 - 3, nMoveY + 48 - 7, nMoveX + 68 + 3, nMoveY + 61);
            nameRt_[2] = new Rect(nMoveX + 10 - 3 + 79, nMoveY + 48 - 7, nMoveX + 68 + 3 + 79, nMoveY + 61);
            nameRt_[3] = new Rect(nMoveX + 172 - 3 - 3, nMoveY + 48 - 7, nMoveX + 230 + 3 - 3, nMoveY + 61);
            nameRt_[4] = new Rect(nMoveX + 249 - 3, nMoveY + 48 - 7, nMoveX + 307 + 3, nMoveY + 61);

            timerPt_[0] = new Point(nMoveX + 60, nMoveY + 372);
            timerPt_[1] = new Point(nMoveX + 15, nMoveY + 70);
            timerPt_[2] = new Point(nMoveX + 15 + 79, nMoveY + 70);
            timerPt_[3] = new Point(nMoveX + 178 - 3, nMoveY + 69);
            timerPt_[4] = new Point(nMoveX + 254, nMoveY + 68);

            // headRt, headBgPt, nameRt and timerPt below repeat the underscored tables value for
            // value in this branch.
            headRt[0] = new Rect(nMoveX + 17, nMoveY + 421, nMoveX + 49, nMoveY + 453);
            headRt[1] = new Rect(nMoveX + 12, nMoveY + 14, nMoveX + 36, nMoveY + 38);
            headRt[2] = new Rect(nMoveX + 12 + 79, nMoveY + 14, nMoveX + 36 + 79, nMoveY + 38);
            headRt[3] = new Rect(nMoveX + 174 - 3, nMoveY + 14, nMoveX + 196 - 3, nMoveY + 38);
            headRt[4] = new Rect(nMoveX + 251, nMoveY + 14, nMoveX + 275, nMoveY + 38);

            headBgPt[0] = new Point(nMoveX + 12, nMoveY + 407);
            headBgPt[1] = new Point(nMoveX + 19 - 20, nMoveY + 17 - 20);
            headBgPt[2] = new Point(nMoveX + 19 - 20 + 79, nMoveY + 17 - 20);
            headBgPt[3] = new Point(nMoveX + 181 - 20 - 3, nMoveY + 17 - 20);
            headBgPt[4] = new Point(nMoveX + 258 - 20, nMoveY + 17 - 20);

            nameRt[0] = new Rect(nMoveX + 5 - 3, nMoveY + 462 - 7, nMoveX + 86 + 3, nMoveY + 472);
            nameRt[1] = new Rect(nMoveX + 10 - 3, nMoveY + 48 - 7, nMoveX + 68 + 3, nMoveY + 61);
            nameRt[2] = new Rect(nMoveX + 10 - 3 + 79, nMoveY + 48 - 7, nMoveX + 68 + 3 + 79, nMoveY + 61);
            nameRt[3] = new Rect(nMoveX + 172 - 3 - 3, nMoveY + 48 - 7, nMoveX + 230 + 3 - 3, nMoveY + 61);
            nameRt[4] = new Rect(nMoveX + 249 - 3, nMoveY + 48 - 7, nMoveX + 307 + 3, nMoveY + 61);

            timerPt[0] = new Point(nMoveX + 60, nMoveY + 372);
            timerPt[1] = new Point(nMoveX + 15, nMoveY + 70);
            timerPt[2] = new Point(nMoveX + 15 + 79, nMoveY + 70);
            timerPt[3] = new Point(nMoveX + 178 - 3, nMoveY + 69);
            timerPt[4] = new Point(nMoveX + 254, nMoveY + 68);

            timerPt4Restart = new Point(65 + nMoveX, 367 + nMoveY);
            // Rows 1 to 3 differ between the two tables here: {0, 0} for the me-table, {1, 0} for
            // the other.
            ptMeFlashOffset = new int[][]{{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 1}};
            ptOtherFlashOffset = new int[][]{{0, 0}, {1, 0}, {1, 0}, {1, 0}, {0, 0}, {0, 1}};
            szMeFlash = new Point(59, 64);
            szOtherFlash = new Point(73, 78);
            loadWH = new Point(178, 55);
            ptLoadOffset = new int[][]{{0, 19}, {0, 14}};
            // The same numbers appear in the other branch, so only nMoveX and nMoveY move these
            // two.
            loadProgressRt = new Rect(nMoveX + 254, nMoveY + 377, nMoveX + 583, nMoveY + 409);
            loadMarkPt = new Point(386 + nMoveX, 361 + nMoveY);

            cloudRt[0] = new Rect(nMoveX + 70, nMoveY + 47, 70 + nMoveX + 55, 47 + nMoveY + 18);
            // 408 / 5 is integer division and gives 81, so at zero offset the right edge is 319 +
            // 81 = 400; 120 / 5 is exactly 24, giving a bottom of 48.
            cloudRt[1] = new Rect(nMoveX + 319, nMoveY + 24, 319 + nMoveX + 408 / 5, 24 + nMoveY + 120 / 5);
            cloudRt[2] = new Rect(nMoveX + 220, nMoveY + 151, 220 + nMoveX + 57, 151 + nMoveY + 17);

            chatInFontSize = 12;
            chatOutFontSize = 10;

            chatpadding = 4;

            // These chat rects and the btnchat points below get no nMoveX or nMoveY.
            chatInRt = new Rect(18, 13, 184, 36);
            chatOutRt = new Rect(27, 100, 230, 241);
            chatBtnPt_ = new Point(nMoveX + 278, nMoveY + 340);
            chatBtnPt = new Point(nMoveX + 278, nMoveY + 340);
            // An all-zero rect, empty in both width and height.
            chatScrollRt = new Rect(0, 0, 0, 0);
            chatUpRt = new Rect(110, 82, 149, 99);
            chatDownRt = new Rect(110, 224, 150, 260);
            chatStep = 15;
            btnchatSendPt = new Point(190, 11);
            btnchatFacePt = new Point(174, 47);
            btnchatSpeedPt = new Point(97, 47);
            btnchatHistPt = new Point(21, 47);
            // chatBallonPt_ and chatBallonPt receive the same five points; index 2 is the only
            // top-row entry at y = 52 instead of 45.
            chatBallonPt_[0] = new Point(nMoveX + 0, nMoveY + 354);
            chatBallonPt_[1] = new Point(nMoveX + 0, nMoveY + 45);
            chatBallonPt_[2] = new Point(nMoveX + 71, nMoveY + 52);
            chatBallonPt_[3] = new Point(nMoveX + 124, nMoveY + 45);
            chatBallonPt_[4] = new Point(nMoveX + 207, nMoveY + 45);

            chatBallonPt[0] = new Point(nMoveX + 0, nMoveY + 354);
            chatBallonPt[1] = new Point(nMoveX + 0, nMoveY + 45);
            chatBallonPt[2] = new Point(nMoveX + 71, nMoveY + 52);
            chatBallonPt[3] = new Point(nMoveX + 124, nMoveY + 45);
            chatBallonPt[4] = new Point(nMoveX + 207, nMoveY + 45);

            chatBallonFontSize = 14;
            chatBallonVPadding = 5;

            chatBallonRt[0] = new Rect(12, 17, 92, 52);
            chatBallonRt[1] = new Rect(12, 34, 91, 67);
            chatBallonRt[2] = new Rect(12, 34, 91, 67);
            chatBallonRt[3] = new Rect(12, 34, 91, 67);
            chatBallonRt[4] = new Rect(12, 34, 91, 67);

            sizeMenu = new Point(320, 54);

            userInfoPt_[0] = new Point(nMoveX + 0, nMoveY + 245);
            userInfoPt_[1] = new Point(nMoveX + 2, nMoveY + 67);
            userInfoPt_[2] = new Point(nMoveX + 49, nMoveY + 76);
            userInfoPt_[3] = new Point(nMoveX + 99, nMoveY + 66);
            userInfoPt_[4] = new Point(nMoveX + 99, nMoveY + 66);

            userInfoPt[0] = new Point(nMoveX + 0, nMoveY + 245);
            userInfoPt[1] = new Point(nMoveX + 2, nMoveY + 67);
            userInfoPt[2] = new Point(nMoveX + 49, nMoveY + 76);
            userInfoPt[3] = new Point(nMoveX + 99, nMoveY + 66);
            userInfoPt[4] = new Point(nMoveX + 99, nMoveY + 66);

            // Rows share edges: 3, 4 and 5 span 78 to 96, and 6 and 7 span 99 to 116.
            userInfoTxtRt[0] = new Rect(90, 13, 204, 34);
            userInfoTxtRt[1] = new Rect(89, 38, 202, 58);
            userInfoTxtRt[2] = new Rect(52, 58, 209, 75);
            userInfoTxtRt[3] = new Rect(34, 78, 72, 96);
            userInfoTxtRt[4] = new Rect(102, 78, 141, 96);
            userInfoTxtRt[5] = new Rect(167, 78, 209, 96);
            userInfoTxtRt[6] = new Rect(34, 99, 71, 116);
            userInfoTxtRt[7] = new Rect(117, 99, 206, 116);

            userInfoHeadRt = new Rect(11, 13, 44, 46);
            userInfoVipRt = new Rect(0, 0, 10, 10);

            // Both loops run to 8, the length these arrays were given at declaration.
            for (int i = 0; i < 8; i++)
                userInfoTxtClr[i] = Color.rgb(10, 73, 81);
            for (int i = 0; i < 8; i++)
                userInfoTextFont[i] = 15;
            userInfoBtnPt1 = new Point(20, 120);
            userInfoBtnPt2 = new Point(120, 120);

            // Offset-free; ID_BT_WILL_CARDCARD_Pt and ID_BT_GIVE_UP1_Pt later get these same two
            // points.
            exitOkPt = new Point(35, 75);

            exitCancelPt = new Point(119, 75);

            cancelTuoGuanPt = new Point(87 + nMoveX, 162 + nMoveY);

            grayBGPt = new Point(nMoveX + 0, nMoveY + 0);

            gameOverDlgPt = new Point(4 + nMoveX, 52 + nMoveY);

            aniStart_sPt = new Point(350 + nMoveX, nMoveY + 196);
            aniStart_ePt = new Point(0 + nMoveX, nMoveY + 196);

            // Each top subtracts 5; row 0 at zero offset is (34, 195, 129, 221), and the tops step
            // by 34 or 35.
            resultNameRt[0] = new Rect(34 + nMoveX, 200 + nMoveY - 5, 129 + nMoveX, 221 + nMoveY);
            resultNameRt[1] = new Rect(34 + nMoveX, 235 + nMoveY - 5, 129 + nMoveX, 256 + nMoveY);
            resultNameRt[2] = new Rect(34 + nMoveX, 269 + nMoveY - 5, 130 + nMoveX, 290 + nMoveY);
            resultNameRt[3] = new Rect(34 + nMoveX, 303 + nMoveY - 5, 131 + nMoveX, 324 + nMoveY);
            resultNameRt[4] = new Rect(34 + nMoveX, 338 + nMoveY - 5, 130 + nMoveX, 357 + nMoveY);
            resultMinusPt[0] = new Point(215 + nMoveX, 207 + nMoveY);
            resultMinusPt[1] = new Point(215 + nMoveX, 243 + nMoveY);
            resultMinusPt[2] = new Point(215 + nMoveX, 279 + nMoveY);
            resultMinusPt[3] = new Point(215 + nMoveX, 313 + nMoveY);
            resultMinusPt[4] = new Point(215 + nMoveX, 347 + nMoveY);
            // Each y subtracts 1, and x drifts between 125 and 127 across the rows.
            resultFigPt[0] = new Point(125 + nMoveX, 196 + nMoveY - 1);
            resultFigPt[1] = new Point(126 + nMoveX, 232 + nMoveY - 1);
            resultFigPt[2] = new Point(126 + nMoveX, 267 + nMoveY - 1);
            resultFigPt[3] = new Point(126 + nMoveX, 301 + nMoveY - 1);
            resultFigPt[4] = new Point(127 + nMoveX, 335 + nMoveY - 1);
            // Index 0 holds the largest x, 125; indices 1 to 9 rise from 0 to 112.
            resultNumSrcPt[0] = new Point(125, 15);
            resultNumSrcPt[1] = new Point(0, 8);
            resultNumSrcPt[2] = new Point(14, 13);
            resultNumSrcPt[3] = new Point(29, 13);
            resultNumSrcPt[4] = new Point(41, 15);
            resultNumSrcPt[5] = new Point(56, 13);
            resultNumSrcPt[6] = new Point(70, 13);
            resultNumSrcPt[7] = new Point(84, 14);
            resultNumSrcPt[8] = new Point(98, 13);
            resultNumSrcPt[9] = new Point(112, 13);
            resultFontSize = 13;
            ID_BT_CONTINUE_Pt = new Point(134 + nMoveX, 374 + nMoveY);
            // pointNumSrcPt2 below repeats these ten values exactly in this branch.
            pointNumSrcPt[0] = new Point(0, 11);
            pointNumSrcPt[1] = new Point(12, 8);
            pointNumSrcPt[2] = new Point(22, 11);
            pointNumSrcPt[3] = new Point(33, 11);
            pointNumSrcPt[4] = new Point(44, 11);
            pointNumSrcPt[5] = new Point(55, 11);
            pointNumSrcPt[6] = new Point(66, 11);
            pointNumSrcPt[7] = new Point(77, 11);
            pointNumSrcPt[8] = new Point(88, 11);
            pointNumSrcPt[9] = new Point(99, 11);
            pointNumSrcPt2[0] = new Point(0, 11);
            pointNumSrcPt2[1] = new Point(12, 8);
            pointNumSrcPt2[2] = new Point(22, 11);
            pointNumSrcPt2[3] = new Point(33, 11);
            pointNumSrcPt2[4] = new Point(44, 11);
            pointNumSrcPt2[5] = new Point(55, 11);
            pointNumSrcPt2[6] = new Point(66, 11);
            pointNumSrcPt2[7] = new Point(77, 11);
            pointNumSrcPt2[8] = new Point(88, 11);
            pointNumSrcPt2[9] = new Point(99, 11);
            // Index 0 lies low at y 417; indices 1 to 4 share y 25 with column steps of about 79,
            // and index 3 carries the extra -3.
            PilotPt[0] = new Point(54 + nMoveX, 417 + nMoveY);
            PilotPt[1] = new Point(22 + nMoveX, 25 + nMoveY);
            PilotPt[2] = new Point(22 + nMoveX + 79, 25 + nMoveY);
            PilotPt[3] = new Point(183 + nMoveX - 3, 25 + nMoveY);
            PilotPt[4] = new Point(261 + nMoveX, 25 + nMoveY);
            NumPointPt[0] = new Point(120 + nMoveX, 430 + nMoveY);
            NumPointPt[1] = new Point(64 + nMoveX, 12 + nMoveY);
            NumPointPt[2] = new Point(64 + nMoveX + 79, 8 + nMoveY);
            NumPointPt[3] = new Point(226 + nMoveX - 3, 12 + nMoveY);
            NumPointPt[4] = new Point(304 + nMoveX, 12 + nMoveY);
            NumCardCntPt[0] = new Point(120 + nMoveX, 454 + nMoveY);
            NumCardCntPt[1] = new Point(64 + nMoveX, 29 + nMoveY);
            NumCardCntPt[2] = new Point(64 + nMoveX + 79, 30 + nMoveY);
            NumCardCntPt[3] = new Point(227 + nMoveX - 3, 29 + nMoveY);
            NumCardCntPt[4] = new Point(304 + nMoveX, 29 + nMoveY);
            JumpFollow[0] = new Point(nMoveX + 21, nMoveY + 424);
            JumpFollow[1] = new Point(nMoveX + 11, nMoveY + 13);
            JumpFollow[2] = new Point(nMoveX + 11 + 79, nMoveY + 16);
            JumpFollow[3] = new Point(nMoveX + 173 - 3, nMoveY + 13);
            JumpFollow[4] = new Point(nMoveX + 250, nMoveY + 13);
            // Index 0 gets the same numbers as index 1, so both sit in the top row here.
            EscapePt[0] = new Point(nMoveX + 13 + 4, nMoveY + 21 - 5);
            EscapePt[1] = new Point(nMoveX + 13 + 4, nMoveY + 21 - 5);
            EscapePt[2] = new Point(nMoveX + 13 + 4 + 79, nMoveY + 22 - 5);
            EscapePt[3] = new Point(nMoveX + 175 + 4 - 3, nMoveY + 21 - 5);
            EscapePt[4] = new Point(nMoveX + 252 + 4, nMoveY + 21 - 5);
            // SmallDicePt is SmallDiceBackPt plus (5, 5).
            SmallDiceBackPt = new Point(164 + nMoveX, 388 + nMoveY);
            SmallDicePt = new Point(169 + nMoveX, 393 + nMoveY);
            BigDiceBackPt = new Point(79 + nMoveX, 261 + nMoveY);
            // A two-by-two grid with no offset: columns 67 apart, rows 61 apart.
            BigDicePt[0] = new Point(12, 15);
            BigDicePt[1] = new Point(12 + 67, 15);
            BigDicePt[2] = new Point(12, 15 + 61);
            BigDicePt[3] = new Point(12 + 67, 15 + 61);
            OutCardTargetPt = new Point(154 + nMoveX, 210 + nMoveY);
            // Ten rows; row 4 is {0, 0} and the last row repeats the first.
            ptFlashDiceOffset = new int[][]{{15, 44}, {7, 43}, {19, 34}, {5, 18}, {0, 0}, {27, 1}, {4, 18}, {19, 34}, {20, 44}, {15, 44}};
            szFlashDice = new Point(109, 126);
            // x alternates between 213 or 214 and 84 for indices 0 to 7, and y falls with every
            // index, from 359 to 98 at zero offset once the + 5 is included.
            CloudPt[0] = new Point(nMoveX + 213, nMoveY + 354 + 5);
            CloudPt[1] = new Point(nMoveX + 84, nMoveY + 327 + 5);
            CloudPt[2] = new Point(nMoveX + 214, nMoveY + 292 + 5);
            CloudPt[3] = new Point(nMoveX + 84, nMoveY + 267 + 5);
            CloudPt[4] = new Point(nMoveX + 213, nMoveY + 233 + 5);
            CloudPt[5] = new Point(nMoveX + 84, nMoveY + 207 + 5);
            CloudPt[6] = new Point(nMoveX + 213, nMoveY + 173 + 5);
            CloudPt[7] = new Point(nMoveX + 84, nMoveY + 142 + 5);
            CloudPt[8] = new Point(nMoveX + 163, nMoveY + 93 + 5);
            // Odd indices sit at x = 1; even indices 0 to 6 sit at 83 to 85, and index 8 at 34.
            m_promptWndPt[0] = new Point(nMoveX + 83, nMoveY + 141);
            m_promptWndPt[1] = new Point(nMoveX + 1, nMoveY + 116);
            m_promptWndPt[2] = new Point(nMoveX + 83, nMoveY + 80);
            m_promptWndPt[3] = new Point(nMoveX + 1, nMoveY + 318);
            m_promptWndPt[4] = new Point(nMoveX + 83, nMoveY + 281);
            m_promptWndPt[5] = new Point(nMoveX + 1, nMoveY + 258);
            m_promptWndPt[6] = new Point(nMoveX + 85, nMoveY + 222);
            m_promptWndPt[7] = new Point(nMoveX + 1, nMoveY + 195);
            m_promptWndPt[8] = new Point(nMoveX + 34, nMoveY + 141);
            tCardW = 31;
            tCardH = 34;
            // Columns are about 35 apart; index 3 (142) is left of index 0 (177), and index 4
            // (283) is rightmost.
            cardPt[0] = new Point(nMoveX + 177, nMoveY + 426);
            cardPt[1] = new Point(nMoveX + 177 + 36, nMoveY + 426);
            cardPt[2] = new Point(nMoveX + 177 + 71, nMoveY + 426);
            cardPt[3] = new Point(nMoveX + 142, nMoveY + 426);
            cardPt[4] = new Point(nMoveX + 142 + 141, nMoveY + 426);
            cardFlyStPt = new Point(310 + nMoveX, 349 + nMoveY);
            cardNumSrcPt[0] = new Point(0, 12);
            cardNumSrcPt[1] = new Point(13, 11);
            cardNumSrcPt[2] = new Point(24, 12);
            cardNumSrcPt[3] = new Point(37, 11);
            cardNumSrcPt[4] = new Point(48, 12);
            cardNumSrcPt[5] = new Point(61, 11);
            cardNumSrcPt[6] = new Point(73, 11);
            cardNumSrcPt[7] = new Point(85, 11);
            cardNumSrcPt[8] = new Point(97, 11);
            cardNumSrcPt[9] = new Point(109, 11);
            // Each entry is cardPt of the same index plus (15, 37); for example, index 3 gives
            // (142 + 15, 426 + 37) = (157, 463) at zero offset.
            CardNumPt[0] = new Point(192 + nMoveX, 463 + nMoveY);
            CardNumPt[1] = new Point(192 + nMoveX + 36, 463 + nMoveY);
            CardNumPt[2] = new Point(192 + nMoveX + 71, 463 + nMoveY);
            CardNumPt[3] = new Point(192 + nMoveX - 35, 463 + nMoveY);
            CardNumPt[4] = new Point(192 + nMoveX + 106, 463 + nMoveY);
            // x shrinks 40, 9, 4, 3, 0 and y 37, 6, 1, 1, 0.
            ptFlashBombOffset = new int[][]{{40, 37}, {9, 6}, {4, 1}, {3, 1}, {0, 0}};
            szFlashBomb = new Point(250, 256);
            CharacterLeave_Dy = 25;
            // No offset; x steps by about 22 from -2.
            characterPt[0] = new Point(-2, 50);
            characterPt[1] = new Point(20, 51);
            characterPt[2] = new Point(42, 46);
            characterPt[3] = new Point(65, 49);
            characterPt[4] = new Point(87, 53);
            // One shared value for all five entries, as for ChatFace below.
            PilotHatPt[0] = new Point(-9, -11);
            PilotHatPt[1] = new Point(-9, -11);
            PilotHatPt[2] = new Point(-9, -11);
            PilotHatPt[3] = new Point(-9, -11);
            PilotHatPt[4] = new Point(-9, -11);
            ChatFace[0] = new Point(12, -19);
            ChatFace[1] = new Point(12, -19);
            ChatFace[2] = new Point(12, -19);
            ChatFace[3] = new Point(12, -19);
            ChatFace[4] = new Point(12, -19);
            ScorePt[0] = new Point(nMoveX + 120, nMoveY + 436);
            ScorePt[1] = new Point(nMoveX + 64, nMoveY + 18);
            ScorePt[2] = new Point(nMoveX + 151, nMoveY + 16);
            ScorePt[3] = new Point(nMoveX + 226, nMoveY + 18);
            ScorePt[4] = new Point(nMoveX + 303, nMoveY + 18);

            FaceWH = new Point(30, 30);
            // Assigned before the FACE points, which read it. At zero offset FACE12 = (54 + 149,
            // 135 + 150 + 65) = (203, 350).
            MagicFaceWnd = new Point(nMoveX + 54, nMoveY + 135);
            FACE1_BTN_Pt = new Point(MagicFaceWnd.x + 20, MagicFaceWnd.y + 20);
            FACE2_BTN_Pt = new Point(MagicFaceWnd.x + 85, MagicFaceWnd.y + 20);
            FACE3_BTN_Pt = new Point(MagicFaceWnd.x + 149, MagicFaceWnd.y + 20);
            FACE4_BTN_Pt = new Point(MagicFaceWnd.x + 20, MagicFaceWnd.y + 85);
            FACE5_BTN_Pt = new Point(MagicFaceWnd.x + 85, MagicFaceWnd.y + 85);
            FACE6_BTN_Pt = new Point(MagicFaceWnd.x + 149, MagicFaceWnd.y + 85);
            FACE7_BTN_Pt = new Point(MagicFaceWnd.x + 20, MagicFaceWnd.y + 85 + 63);
            FACE8_BTN_Pt = new Point(MagicFaceWnd.x + 85, MagicFaceWnd.y + 85 + 63);
            FACE9_BTN_Pt = new Point(MagicFaceWnd.x + 149, MagicFaceWnd.y + 85 + 63);
            FACE10_BTN_Pt = new Point(MagicFaceWnd.x + 20, MagicFaceWnd.y + 150 + 65);
            FACE11_BTN_Pt = new Point(MagicFaceWnd.x + 85, MagicFaceWnd.y + 150 + 65);
            FACE12_BTN_Pt = new Point(MagicFaceWnd.x + 149, MagicFaceWnd.y + 150 + 65);

            WildCardTishiPt = new Point(nMoveX + 52, nMoveY + 175);
            // ID_BT_GIVE_UP_Pt below receives these nine points unchanged.
            ID_BT_OUT_CARD_Pt[0] = new Point(169 + nMoveX, 193 + nMoveY);
            ID_BT_OUT_CARD_Pt[1] = new Point(40 + nMoveX, 166 + nMoveY);
            ID_BT_OUT_CARD_Pt[2] = new Point(167 + nMoveX, 297 + nMoveY);
            ID_BT_OUT_CARD_Pt[3] = new Point(42 + nMoveX, 274 + nMoveY);
            ID_BT_OUT_CARD_Pt[4] = new Point(169 + nMoveX, 239 + nMoveY);
            ID_BT_OUT_CARD_Pt[5] = new Point(42 + nMoveX, 213 + nMoveY);
            ID_BT_OUT_CARD_Pt[6] = new Point(173 + nMoveX, 179 + nMoveY);
            ID_BT_OUT_CARD_Pt[7] = new Point(45 + nMoveX, 150 + nMoveY);
            ID_BT_OUT_CARD_Pt[8] = new Point(122 + nMoveX, 100 + nMoveY);
            // ID_BT_FOLLOW_Pt and ID_BT_JUMP_Pt share each row's y except at indices 4 and 6.
            // JUMP is about 95 px to the right.
            ID_BT_FOLLOW_Pt[0] = new Point(123 + nMoveX, 194 + nMoveY);
            ID_BT_FOLLOW_Pt[1] = new Point(39 + nMoveX, 170 + nMoveY);
            ID_BT_FOLLOW_Pt[2] = new Point(123 + nMoveX, 132 + nMoveY);
            ID_BT_FOLLOW_Pt[3] = new Point(38 + nMoveX, 275 + nMoveY);
            ID_BT_FOLLOW_Pt[4] = new Point(124 + nMoveX, 236 + nMoveY);
            ID_BT_FOLLOW_Pt[5] = new Point(39 + nMoveX, 213 + nMoveY);
            ID_BT_FOLLOW_Pt[6] = new Point(124 + nMoveX, 179 + nMoveY);
            ID_BT_FOLLOW_Pt[7] = new Point(37 + nMoveX, 150 + nMoveY);
            ID_BT_FOLLOW_Pt[8] = new Point(75 + nMoveX, 98 + nMoveY);
            ID_BT_JUMP_Pt[0] = new Point(218 + nMoveX, 194 + nMoveY);
            ID_BT_JUMP_Pt[1] = new Point(133 + nMoveX, 170 + nMoveY);
            ID_BT_JUMP_Pt[2] = new Point(217 + nMoveX, 132 + nMoveY);
            ID_BT_JUMP_Pt[3] = new Point(132 + nMoveX, 275 + nMoveY);
            ID_BT_JUMP_Pt[4] = new Point(219 + nMoveX, 239 + nMoveY);
            ID_BT_JUMP_Pt[5] = new Point(132 + nMoveX, 213 + nMoveY);
            ID_BT_JUMP_Pt[6] = new Point(219 + nMoveX, 180 + nMoveY);
            ID_BT_JUMP_Pt[7] = new Point(134 + nMoveX, 150 + nMoveY);
            ID_BT_JUMP_Pt[8] = new Point(170 + nMoveX, 98 + nMoveY);
            ID_BT_GIVE_UP_Pt[0] = new Point(169 + nMoveX, 193 + nMoveY);
            ID_BT_GIVE_UP_Pt[1] = new Point(40 + nMoveX, 166 + nMoveY);
            ID_BT_GIVE_UP_Pt[2] = new Point(167 + nMoveX, 297 + nMoveY);
            ID_BT_GIVE_UP_Pt[3] = new Point(42 + nMoveX, 274 + nMoveY);
            ID_BT_GIVE_UP_Pt[4] = new Point(169 + nMoveX, 239 + nMoveY);
            ID_BT_GIVE_UP_Pt[5] = new Point(42 + nMoveX, 213 + nMoveY);
            ID_BT_GIVE_UP_Pt[6] = new Point(173 + nMoveX, 179 + nMoveY);
            ID_BT_GIVE_UP_Pt[7] = new Point(45 + nMoveX, 150 + nMoveY);
            ID_BT_GIVE_UP_Pt[8] = new Point(122 + nMoveX, 100 + nMoveY);
            // Same numbers as exitCancelPt, with no offset, as ID_BT_WILL_CARDCARD_Pt has with
            // exitOkPt.
            ID_BT_GIVE_UP1_Pt = new Point(119, 75);
            ID_BT_WILL_CARDCARD_Pt = new Point(35 , 75);
            ID_BT_FACE_Pt = new Point(279 + nMoveX, nMoveY + 384);
            ID_BT_TRUST_OFF_Pt = new Point(139 + nMoveX, 254 + nMoveY);
            // Thirteen rows: {0, 0}, {1, 2}, ten rows of {2, 3}, then {1, 3}.
            ptFlashBigSun = new int[][]{{0, 0}, {1, 2}, {2, 3}, {2, 3}, {2, 3}, {2, 3}, {2, 3}, {2, 3}, {2, 3}, {2, 3}, {2, 3}, {2, 3}, {1, 3}};
            szFlashBigSun = new Point(66, 67);
            ptFlashSmallSun = new int[][]{{0, 1}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 1}, {1, 1}, {0, 1}, {0, 0}, {0, 1}, {0, 1}, {0, 1}};
            szFlashSmallSun = new Point(52, 53);
            // Four rows each for the triangle and pentagon tables, starting with two {0, 0} rows.
            ptFlashTriangle = new int[][]{{0, 0}, {0, 0}, {4, 3}, {13, 10}};
            szFlashTriangle = new Point(17, 13);
            ptFlashPentagon = new int[][]{{0, 0}, {0, 0}, {3, 4}, {10, 8}};
            szFlashPentagon = new Point(19, 17);
            // y falls from 368 to 105 at zero offset; x alternates near 171 and 42 for indices 0
            // to 7, with index 8 at 120.
            bgLevelPointPt[0] = new Point(nMoveX + 172, nMoveY + 368);
            bgLevelPointPt[1] = new Point(nMoveX + 42, nMoveY + 340);
            bgLevelPointPt[2] = new Point(nMoveX + 171, nMoveY + 306);
            bgLevelPointPt[3] = new Point(nMoveX + 42, nMoveY + 281);
            bgLevelPointPt[4] = new Point(nMoveX + 171, nMoveY + 247);
            bgLevelPointPt[5] = new Point(nMoveX + 43, nMoveY + 221);
            bgLevelPointPt[6] = new Point(nMoveX + 170, nMoveY + 186);
            bgLevelPointPt[7] = new Point(nMoveX + 41, nMoveY + 155);
            bgLevelPointPt[8] = new Point(nMoveX + 120, nMoveY + 105);
            bgPointNumSrcPt[0] = new Point(0, 11);
            bgPointNumSrcPt[1] = new Point(12, 8);
            bgPointNumSrcPt[2] = new Point(22, 10);
            bgPointNumSrcPt[3] = new Point(33, 10);
            bgPointNumSrcPt[4] = new Point(44, 11);
            bgPointNumSrcPt[5] = new Point(55, 10);
            bgPointNumSrcPt[6] = new Point(66, 10);
            bgPointNumSrcPt[7] = new Point(77, 10);
            bgPointNumSrcPt[8] = new Point(88, 10);
            bgPointNumSrcPt[9] = new Point(99, 10);

            FlashFireCrackerPt = new Point(163 + nMoveX, 92 + nMoveY);
            // The tables for 1, 2, 4, 6 and 9 are identical in this branch, all sized 54 by 68.
            ptAddScore1_Offset = new int[][]{{13, 27}, {8, 35}, {8, 27}, {6, 15}, {4, 11}, {2, 7}, {0, 4}, {8, 0}};
            szAddScore1_ = new Point(54, 68);
            ptAddScore2_Offset = new int[][]{{13, 27}, {8, 35}, {8, 27}, {6, 15}, {4, 11}, {2, 7}, {0, 4}, {8, 0}};
            szAddScore2_ = new Point(54, 68);
            ptAddScore4_Offset = new int[][]{{13, 27}, {8, 35}, {8, 27}, {6, 15}, {4, 11}, {2, 7}, {0, 4}, {8, 0}};
            szAddScore4_ = new Point(54, 68);
            ptAddScore6_Offset = new int[][]{{13, 27}, {8, 35}, {8, 27}, {6, 15}, {4, 11}, {2, 7}, {0, 4}, {8, 0}};
            szAddScore6_ = new Point(54, 68);
            ptAddScore9_Offset = new int[][]{{13, 27}, {8, 35}, {8, 27}, {6, 15}, {4, 11}, {2, 7}, {0, 4}, {8, 0}};
            szAddScore9_ = new Point(54, 68);
            // The tables for 12 and 20 are identical, as are those for 15 and 25; the two pairs
            // differ only in the y of row 1 (35 against 34).
            ptAddScore12_Offset = new int[][]{{7, 27}, {0, 35}, {7, 27}, {10, 15}, {5, 11}, {6, 7}, {4, 4}, {7, 0}};
            szAddScore12_ = new Point(61, 68);
            ptAddScore15_Offset = new int[][]{{7, 27}, {0, 34}, {7, 27}, {10, 15}, {5, 11}, {6, 7}, {4, 4}, {7, 0}};
            szAddScore15_ = new Point(61, 68);
            ptAddScore20_Offset = new int[][]{{7, 27}, {0, 35}, {7, 27}, {10, 15}, {5, 11}, {6, 7}, {4, 4}, {7, 0}};
            szAddScore20_ = new Point(61, 68);
            ptAddScore25_Offset = new int[][]{{7, 27}, {0, 34}, {7, 27}, {10, 15}, {5, 11}, {6, 7}, {4, 4}, {7, 0}};
            szAddScore25_ = new Point(61, 68);

            pilotXia_H=9;

            timerAniOffset = 7;

        }else{

            // Same order rule as in MPIXLE. At zero offset helpUpRt = (53 + 143, 131 + 56, 53 +
            // 223, 131 + 80) = (196, 187, 276, 211), an 80 by 24 box.
            helpBgPt = new Point(nMoveX + 53, nMoveY + 131);
            helpCloseRt = null;


            helpUpRt = new Rect(helpBgPt.x + 143, helpBgPt.y + 56, helpBgPt.x + 223, helpBgPt.y + 80);
            helpDownRt = new Rect(helpBgPt.x + 143, helpBgPt.y + 523, helpBgPt.x + 223, 544 + helpBgPt.y);
            helpRt = new Rect(helpBgPt.x + 30, helpBgPt.y + 86, 332 + helpBgPt.x, 516 + helpBgPt.y);
            helpH = 1078;

            // Left and right are both helpBgPt.x + 391, so the rect has zero width and is 172
            // tall.
            helpScrollRt = new Rect(helpBgPt.x + 391, helpBgPt.y + 76, helpBgPt.x + 391, 248 + helpBgPt.y);
            helpStep = 20;
            fontSize = 13;

            // 0xd8, 0xf6 and 0xfe are 216, 246 and 254, the same color the MPIXLE branch uses.
            nameClr_[0] = Color.rgb(0xd8, 0xf6, 0xfe);
            nameClr_[1] = Color.rgb(0xd8, 0xf6, 0xfe);
            nameClr_[2] = Color.rgb(0xd8, 0xf6, 0xfe);
            nameClr_[3] = Color.rgb(0xd8, 0xf6, 0xfe);
            nameClr_[4] = Color.rgb(0xd8, 0xf6, 0xfe);

            nameClr[0] = Color.rgb(0xd8, 0xf6, 0xfe);
            nameClr[1] = Color.rgb(0xd8, 0xf6, 0xfe);
            nameClr[2] = Color.rgb(0xd8, 0xf6, 0xfe);
            nameClr[3] = Color.rgb(0xd8, 0xf6, 0xfe);
            nameClr[4] = Color.rgb(0xd8, 0xf6, 0xfe);

            startPt_ = new Point(nMoveX + 139, nMoveY + 309);

            // Top-row x runs 21, 141, 260, 377, steps of 120, 119 and 117.
            handPt_[0] = new Point(nMoveX + 29, nMoveY + 724);
            handPt_[1] = new Point(nMoveX + 21, nMoveY + 16);
            handPt_[2] = new Point(nMoveX + 21 + 120, nMoveY + 16);
            handPt_[3] = new Point(nMoveX + 265 - 5, nMoveY + 16);
            handPt_[4] = new Point(nMoveX + 377, nMoveY + 16);

            // Index 0 is 50 by 48, and the top-row boxes are about 23 pixels square.
            headRt_[0] = new Rect(nMoveX + 25, nMoveY + 704, nMoveX + 75, nMoveY + 752);
            headRt_[1] = new Rect(nMoveX + 22, nMoveY + 20, nMoveX + 45, nMoveY + 43);
            headRt_[2] = new Rect(nMoveX + 22 + 120, nMoveY + 20, nMoveX + 45 + 120, nMoveY + 43);
            headRt_[3] = new Rect(nMoveX + 266 - 5, nMoveY + 20, nMoveX + 290 - 5, nMoveY + 43);
            headRt_[4] = new Rect(nMoveX + 378, nMoveY + 20, nMoveX + 401, nMoveY + 43);

            headBgPt_[0] = new Point(nMoveX + 19, nMoveY + 696);
            // With zero offsets every top-row entry has y = -3.
            headBgPt_[1] = new Point(nMoveX + 30 - 20, nMoveY + 17 - 20);
            headBgPt_[2] = new Point(nMoveX + 130, nMoveY - 3);
            headBgPt_[3] = new Point(nMoveX + 249, nMoveY - 3);
            headBgPt_[4] = new Point(nMoveX + 366, nMoveY - 3);

            nameRt_[0] = new Rect(nMoveX + 6, nMoveY + 773 - 10, nMoveX + 130, nMoveY + 784);
            nameRt_[1] = new Rect(nMoveX + 21, nMoveY + 58 - 9, nMoveX + 94, nMoveY + 71);
            nameRt_[2] = new Rect(nMoveX + 141, nMoveY + 58 - 9, nMoveX + 214, nMoveY + 71);
            nameRt_[3] = new Rect(nMoveX + 260, nMoveY + 58 - 9, nMoveX + 333, nMoveY + 71);
            nameRt_[4] = new Rect(nMoveX + 377, nMoveY + 58 - 9, nMoveX + 450, nMoveY + 71);

            // Indices 1 to 4 collapse to the bare offset here, while timerPt below gets a real
            // row.
            timerPt_[0] = new Point(nMoveX + 88, nMoveY + 630);
            timerPt_[1] = new Point(nMoveX + 0, nMoveY + 0);
            timerPt_[2] = new Point(nMoveX + 0, nMoveY + 0);
            timerPt_[3] = new Point(nMoveX + 0, nMoveY + 0);
            timerPt_[4] = new Point(nMoveX + 0, nMoveY + 0);

            headRt[0] = new Rect(nMoveX + 25, nMoveY + 704, nMoveX + 75, nMoveY + 752);
            headRt[1] = new Rect(nMoveX + 22, nMoveY + 20, nMoveX + 45, nMoveY + 43);
            headRt[2] = new Rect(nMoveX + 22 + 120, nMoveY + 20, nMoveX + 45 + 120, nMoveY + 43);
            headRt[3] = new Rect(nMoveX + 266 - 5, nMoveY + 20, nMoveX + 290 - 5, nMoveY + 43);
            headRt[4] = new Rect(nMoveX + 378, nMoveY + 20, nMoveX + 401, nMoveY + 43);

            headBgPt[0] = new Point(nMoveX + 19, nMoveY + 696);
            headBgPt[1] = new Point(nMoveX + 30 - 20, nMoveY + 17 - 20);
            headBgPt[2] = new Point(nMoveX + 130, nMoveY - 3);
            headBgPt[3] = new Point(nMoveX + 249, nMoveY - 3);
            headBgPt[4] = new Point(nMoveX + 366, nMoveY - 3);

            nameRt[0] = new Rect(nMoveX + 6, nMoveY + 773 - 10, nMoveX + 130, nMoveY + 784);
            nameRt[1] = new Rect(nMoveX + 21, nMoveY + 58 - 9, nMoveX + 94, nMoveY + 71);
            nameRt[2] = new Rect(nMoveX + 141, nMoveY + 58 - 9, nMoveX + 214, nMoveY + 71);
            nameRt[3] = new Rect(nMoveX + 260, nMoveY + 58 - 9, nMoveX + 333, nMoveY + 71);
            nameRt[4] = new Rect(nMoveX + 377, nMoveY + 58 - 9, nMoveX + 450, nMoveY + 71);

            timerPt[0] = new Point(nMoveX + 88, nMoveY + 630);
            // Top-row timer points share y = 81 + nMoveY with columns about 120 apart.
            timerPt[1] = new Point(nMoveX + 23, nMoveY + 81);
            timerPt[2] = new Point(nMoveX + 23 + 120, nMoveY + 81);
            timerPt[3] = new Point(nMoveX + 266 - 5, nMoveY + 81);
            timerPt[4] = new Point(nMoveX + 375, nMoveY + 81);

            timerPt4Restart = new Point(70 + nMoveX, 632 + nMoveY);
            // In this branch both flash offset tables are identical.
            ptMeFlashOffset = new int[][]{{0, 0}, {1, 0}, {1, 0}, {1, 0}, {0, 0}, {0, 1}};
            ptOtherFlashOffset = new int[][]{{0, 0}, {1, 0}, {1, 0}, {1, 0}, {0, 0}, {0, 1}};
            szMeFlash = new Point(100, 107);
            szOtherFlash = new Point(73, 78);
            loadWH = new Point(276, 84);
            ptLoadOffset = new int[][]{{0, 30}, {0, 21}};
            loadProgressRt = new Rect(nMoveX + 254, nMoveY + 377, nMoveX + 583, nMoveY + 409);
            loadMarkPt = new Point(386 + nMoveX, 361 + nMoveY);

            // All four divisions here are exact (546 / 6 = 91, 162 / 6 = 27, 1080 / 8 = 135, 264 /
            // 8 = 33), so cloudRt[0] at zero offset is (116, 70, 207, 97).
            cloudRt[0] = new Rect(nMoveX + 116, nMoveY + 70, 116 + nMoveX + 546 / 6, 70 + nMoveY + 162 / 6);
            cloudRt[1] = new Rect(nMoveX + 533, nMoveY + 38, 533 + nMoveX + 1080 / 8, 38 + nMoveY + 264 / 8);
            cloudRt[2] = new Rect(nMoveX + 370, nMoveY + 229, 370 + nMoveX + 546 / 6, 229 + nMoveY + 162 / 6);

            chatInFontSize = 15;
            chatOutFontSize = 15;
            chatBallonFontSize = 14;
            chatpadding = 5;

            // No offsets on these chat rects or on the btnchat points.
            chatInRt = new Rect(23, 25, 265, 57);
            chatOutRt = new Rect(37, 153, 333, 361);
            chatBtnPt_ = new Point(nMoveX + 425, nMoveY + 580);
            chatBtnPt = new Point(nMoveX + 425, nMoveY + 580);
            // Zero width at x = 493, spanning 150 pixels of height.
            chatScrollRt = new Rect(493, 120, 493, 270);
            chatUpRt = new Rect(155, 129, 223, 151);
            chatDownRt = new Rect(155, 362, 223, 400);
            chatStep = 20;
            btnchatSendPt = new Point(275, 22);
            btnchatSpeedPt = new Point(139, 75);
            btnchatFacePt = new Point(254, 75);
            btnchatHistPt = new Point(25, 75);

            // Index 0 sits low at y 613; index 2 is the only top-row entry at y 51 instead of 45.
            chatBallonPt_[0] = new Point(nMoveX + 0, nMoveY + 613);
            chatBallonPt_[1] = new Point(nMoveX + 0, nMoveY + 45);
            chatBallonPt_[2] = new Point(nMoveX + 100, nMoveY + 51);
            chatBallonPt_[3] = new Point(nMoveX + 207, nMoveY + 45);
            chatBallonPt_[4] = new Point(nMoveX + 319, nMoveY + 45);

            chatBallonPt[0] = new Point(nMoveX + 0, nMoveY + 613);
            chatBallonPt[1] = new Point(nMoveX + 0, nMoveY + 45);
            chatBallonPt[2] = new Point(nMoveX + 100, nMoveY + 51);
            chatBallonPt[3] = new Point(nMoveX + 207, nMoveY + 45);
            chatBallonPt[4] = new Point(nMoveX + 319, nMoveY + 45);

            chatBallonFontSize = 14;
            chatBallonVPadding = 1;

            // Index 0's box is 22 px higher than the shared box of indices 1 to 4. Each box is 105
            // by 9.
            chatBallonRt[0] = new Rect(12, 28, 117, 37);
            chatBallonRt[1] = new Rect(12, 50, 117, 59);
            chatBallonRt[2] = new Rect(12, 50, 117, 59);
            chatBallonRt[3] = new Rect(12, 50, 117, 59);
            chatBallonRt[4] = new Rect(12, 50, 117, 59);

            sizeMenu = new Point(480, 74);

            // Indices 3 and 4 differ by one pixel of x.
            userInfoPt_[0] = new Point(nMoveX + 2, nMoveY + 466);
            userInfoPt_[1] = new Point(nMoveX + 2, nMoveY + 80);
            userInfoPt_[2] = new Point(nMoveX + 52, nMoveY + 99);
            userInfoPt_[3] = new Point(nMoveX + 182, nMoveY + 80);
            userInfoPt_[4] = new Point(nMoveX + 181, nMoveY + 80);

            userInfoPt[0] = new Point(nMoveX + 2, nMoveY + 466);
            userInfoPt[1] = new Point(nMoveX + 2, nMoveY + 80);
            userInfoPt[2] = new Point(nMoveX + 52, nMoveY + 99);
            userInfoPt[3] = new Point(nMoveX + 182, nMoveY + 80);
            userInfoPt[4] = new Point(nMoveX + 181, nMoveY + 80);


            // Indices 3, 4 and 5 share 99 to 122, and 6 and 7 share 128 to 152.
            userInfoTxtRt[0] = new Rect(131, 12, 276, 36);
            userInfoTxtRt[1] = new Rect(132, 36, 273, 65);
            userInfoTxtRt[2] = new Rect(68, 70, 278, 97);
            userInfoTxtRt[3] = new Rect(43, 99, 100, 122);
            userInfoTxtRt[4] = new Rect(135, 99, 188, 122);
            userInfoTxtRt[5] = new Rect(223, 99, 283, 122);
            userInfoTxtRt[6] = new Rect(43, 128, 100, 152);
            userInfoTxtRt[7] = new Rect(159, 128, 273, 152);

            userInfoHeadRt = new Rect(11, 10, 60, 59);
            userInfoVipRt = new Rect(0, 0, 10, 10);

            // Same color as in MPIXLE; the font value is 23 here.
            for (int i = 0; i < 8; i++)
                userInfoTxtClr[i] = Color.rgb(10, 73, 81);
            for (int i = 0; i < 8; i++)
                userInfoTextFont[i] = 23;
            userInfoBtnPt1 = new Point(27, 162);
            userInfoBtnPt2 = new Point(162, 162);

            exitOkPt = new Point(49, 130);

            exitCancelPt = new Point(180, 130);

            cancelTuoGuanPt = new Point(139 + nMoveX, 253 + nMoveY);

            grayBGPt = new Point(nMoveX + 0, nMoveY + 0);

            gameOverDlgPt = new Point(15 + nMoveX, 98 + nMoveY);

            aniStart_sPt = new Point(520 + nMoveX, nMoveY + 330);
            aniStart_ePt = new Point(0 + nMoveX, nMoveY + 330);

            // Left gets + 10 and right - 10; row 0 at zero offset is (71, 336, 191, 368), 120
            // wide.
            resultNameRt[0] = new Rect(61 + nMoveX + 10, 341 + nMoveY - 5, 201 + nMoveX - 10, 368 + nMoveY);
            resultNameRt[1] = new Rect(60 + nMoveX + 10, 402 + nMoveY - 5, 202 + nMoveX - 10, 429 + nMoveY);
            resultNameRt[2] = new Rect(58 + nMoveX + 10, 461 + nMoveY - 5, 203 + nMoveX - 10, 489 + nMoveY);
            resultNameRt[3] = new Rect(59 + nMoveX + 10, 516 + nMoveY - 5, 203 + nMoveX - 10, 547 + nMoveY);
            resultNameRt[4] = new Rect(59 + nMoveX + 10, 574 + nMoveY - 5, 203 + nMoveX - 10, 603 + nMoveY);
            resultMinusPt[0] = new Point(337 + nMoveX, 353 + nMoveY);
            resultMinusPt[1] = new Point(337 + nMoveX, 412 + nMoveY);
            resultMinusPt[2] = new Point(337 + nMoveX, 471 + nMoveY);
            resultMinusPt[3] = new Point(337 + nMoveX, 529 + nMoveY);
            resultMinusPt[4] = new Point(337 + nMoveX, 585 + nMoveY);
            // Each y subtracts 2 here.
            resultFigPt[0] = new Point(204 + nMoveX, 338 + nMoveY - 2);
            resultFigPt[1] = new Point(205 + nMoveX, 399 + nMoveY - 2);
            resultFigPt[2] = new Point(206 + nMoveX, 458 + nMoveY - 2);
            resultFigPt[3] = new Point(206 + nMoveX, 512 + nMoveY - 2);
            resultFigPt[4] = new Point(206 + nMoveX, 570 + nMoveY - 2);
            // Index 0 again holds the largest x, 143.
            resultNumSrcPt[0] = new Point(143, 17);
            resultNumSrcPt[1] = new Point(0, 9);
            resultNumSrcPt[2] = new Point(16, 15);
            resultNumSrcPt[3] = new Point(33, 15);
            resultNumSrcPt[4] = new Point(47, 17);
            resultNumSrcPt[5] = new Point(63, 16);
            resultNumSrcPt[6] = new Point(80, 15);
            resultNumSrcPt[7] = new Point(96, 16);
            resultNumSrcPt[8] = new Point(112, 15);
            resultNumSrcPt[9] = new Point(128, 15);
            resultFontSize = 20;
            ID_BT_CONTINUE_Pt = new Point(210 + nMoveX, 633 + nMoveY);
            pointNumSrcPt[0] = new Point(0, 13);
            pointNumSrcPt[1] = new Point(14, 10);
            pointNumSrcPt[2] = new Point(26, 13);
            pointNumSrcPt[3] = new Point(39, 12);
            pointNumSrcPt[4] = new Point(51, 14);
            pointNumSrcPt[5] = new Point(65, 13);
            pointNumSrcPt[6] = new Point(78, 13);
            pointNumSrcPt[7] = new Point(91, 13);
            pointNumSrcPt[8] = new Point(104, 13);
            pointNumSrcPt[9] = new Point(117, 13);
            // pointNumSrcPt2 differs from pointNumSrcPt in this branch: x steps by exactly 12.
            pointNumSrcPt2[0] = new Point(0, 12);
            pointNumSrcPt2[1] = new Point(12, 11);
            pointNumSrcPt2[2] = new Point(24, 12);
            pointNumSrcPt2[3] = new Point(36, 11);
            pointNumSrcPt2[4] = new Point(48, 11);
            pointNumSrcPt2[5] = new Point(60, 11);
            pointNumSrcPt2[6] = new Point(72, 12);
            pointNumSrcPt2[7] = new Point(84, 11);
            pointNumSrcPt2[8] = new Point(96, 12);
            pointNumSrcPt2[9] = new Point(108, 12);
            // Top-row x runs 30, 150, 269, 386 with index 3 carrying -5.
            PilotPt[0] = new Point(nMoveX + 87, nMoveY + 704);
            PilotPt[1] = new Point(nMoveX + 30, nMoveY + 29);
            PilotPt[2] = new Point(nMoveX + 30 + 120, nMoveY + 29);
            PilotPt[3] = new Point(nMoveX + 274 - 5, nMoveY + 29);
            PilotPt[4] = new Point(nMoveX + 386, nMoveY + 29);
            NumPointPt[0] = new Point(nMoveX + 180, nMoveY + 718);
            NumPointPt[1] = new Point(nMoveX + 83, nMoveY + 14);
            NumPointPt[2] = new Point(nMoveX + 83 + 120, nMoveY + 14);
            NumPointPt[3] = new Point(nMoveX + 325 - 5, nMoveY + 14);
            NumPointPt[4] = new Point(nMoveX + 437, nMoveY + 14);
            NumCardCntPt[0] = new Point(nMoveX + 180, nMoveY + 759);
            NumCardCntPt[1] = new Point(nMoveX + 83, nMoveY + 34);
            NumCardCntPt[2] = new Point(nMoveX + 83 + 120, nMoveY + 34);
            NumCardCntPt[3] = new Point(nMoveX + 325 - 5, nMoveY + 34);
            NumCardCntPt[4] = new Point(nMoveX + 437, nMoveY + 34);
            JumpFollow[0] = new Point(nMoveX + 36, nMoveY + 703);
            JumpFollow[1] = new Point(nMoveX + 16, nMoveY + 10);
            JumpFollow[2] = new Point(nMoveX + 16 + 120, nMoveY + 10);
            JumpFollow[3] = new Point(nMoveX + 260 - 5, nMoveY + 10);
            JumpFollow[4] = new Point(nMoveX + 372, nMoveY + 10);
            // Unlike MPIXLE, index 0 lies low here at y = 714.
            EscapePt[0] = new Point(nMoveX + 44 + 8, nMoveY + 718 - 4);
            EscapePt[1] = new Point(nMoveX + 22 + 8, nMoveY + 27 - 4);
            EscapePt[2] = new Point(nMoveX + 22 + 8 + 120, nMoveY + 27 - 4);
            EscapePt[3] = new Point(nMoveX + 267 + 8 - 5, nMoveY + 27 - 4);
            EscapePt[4] = new Point(nMoveX + 380 + 8, nMoveY + 27 - 4);
            // SmallDicePt is SmallDiceBackPt plus (7, 7).
            SmallDiceBackPt = new Point(242 + nMoveX, 653 + nMoveY);
            SmallDicePt = new Point(249 + nMoveX, 660 + nMoveY);
            // The extra + 40 puts y at 434 for a zero offset.
            BigDiceBackPt = new Point(130 + nMoveX, 394 + nMoveY + 40);
            // Columns are 100 apart and rows 102 apart.
            BigDicePt[0] = new Point(20, 25);
            BigDicePt[1] = new Point(20 + 100, 25);
            BigDicePt[2] = new Point(20, 25 + 102);
            BigDicePt[3] = new Point(20 + 100, 25 + 102);
            OutCardTargetPt = new Point(240 + nMoveX, 354 + nMoveY);
            // Ten rows, with row 4 {0, 0}; here the last row does not repeat the first.
            ptFlashDiceOffset = new int[][]{{25, 45}, {8, 43}, {31, 34}, {9, 18}, {0, 0}, {0, 43}, {7, 18}, {32, 34}, {33, 44}, {27, 45}};
            szFlashDice = new Point(158, 163);
            // Every entry adds 3 to x and 6 to y; y then falls with each index, from 603 to 174 at
            // zero offset.
            CloudPt[0] = new Point(nMoveX + 315 + 3, nMoveY + 597 + 6);
            CloudPt[1] = new Point(nMoveX + 121 + 3, nMoveY + 551 + 6);
            CloudPt[2] = new Point(nMoveX + 315 + 3, nMoveY + 493 + 6);
            CloudPt[3] = new Point(nMoveX + 120 + 3, nMoveY + 452 + 6);
            CloudPt[4] = new Point(nMoveX + 315 + 3, nMoveY + 395 + 6);
            CloudPt[5] = new Point(nMoveX + 122 + 3, nMoveY + 351 + 6);
            CloudPt[6] = new Point(nMoveX + 315 + 3, nMoveY + 296 + 6);
            CloudPt[7] = new Point(nMoveX + 120 + 3, nMoveY + 244 + 6);
            CloudPt[8] = new Point(nMoveX + 240 + 3, nMoveY + 168 + 6);
            // Odd indices sit at x = 1 and even indices 0 to 6 at 122 to 142.
            m_promptWndPt[0] = new Point(nMoveX + 122, nMoveY + 268);
            m_promptWndPt[1] = new Point(nMoveX + 1, nMoveY + 225);
            m_promptWndPt[2] = new Point(nMoveX + 137, nMoveY + 552);
            m_promptWndPt[3] = new Point(nMoveX + 1, nMoveY + 516);
            m_promptWndPt[4] = new Point(nMoveX + 142, nMoveY + 458);
            m_promptWndPt[5] = new Point(nMoveX + 1, nMoveY + 416);
            m_promptWndPt[6] = new Point(nMoveX + 133, nMoveY + 361);
            m_promptWndPt[7] = new Point(nMoveX + 1, nMoveY + 309);
            m_promptWndPt[8] = new Point(nMoveX + 52, nMoveY + 228);
            tCardW = 46;
            tCardH = 56;
            // Spaced exactly 53 apart when sorted by x: 213, 266, 319, 372, 425.
            cardPt[0] = new Point(nMoveX + 266, nMoveY + 711);
            cardPt[1] = new Point(nMoveX + 266 + 53, nMoveY + 711);
            cardPt[2] = new Point(nMoveX + 266 + 106, nMoveY + 711);
            cardPt[3] = new Point(nMoveX + 213, nMoveY + 711);
            cardPt[4] = new Point(nMoveX + 425, nMoveY + 711);
            cardFlyStPt = new Point(463 + nMoveX, 651 + nMoveY);
            cardNumSrcPt[0] = new Point(0, 12);
            cardNumSrcPt[1] = new Point(12, 12);
            cardNumSrcPt[2] = new Point(24, 12);
            cardNumSrcPt[3] = new Point(36, 12);
            cardNumSrcPt[4] = new Point(48, 12);
            cardNumSrcPt[5] = new Point(60, 11);
            cardNumSrcPt[6] = new Point(72, 12);
            cardNumSrcPt[7] = new Point(84, 12);
            cardNumSrcPt[8] = new Point(96, 12);
            cardNumSrcPt[9] = new Point(108, 12);
            // Each is 21 to 24 right of and 64 below the cardPt of the same index.
            CardNumPt[0] = new Point(290 + nMoveX, 775 + nMoveY);
            CardNumPt[1] = new Point(290 + nMoveX + 52, 775 + nMoveY);
            CardNumPt[2] = new Point(290 + nMoveX + 105, 775 + nMoveY);
            CardNumPt[3] = new Point(290 + nMoveX - 56, 775 + nMoveY);
            CardNumPt[4] = new Point(290 + nMoveX + 157, 775 + nMoveY);
            // x shrinks 72, 17, 8, 5, 0 and y 67, 11, 3, 3, 0.
            ptFlashBombOffset = new int[][]{{72, 67}, {17, 11}, {8, 3}, {5, 3}, {0, 0}};
            szFlashBomb = new Point(424, 466);

            CharacterLeave_Dy = 38;

            // x steps by 31 to 37 from -1.
            characterPt[0] = new Point(-1, 88);
            characterPt[1] = new Point(34, 91);
            characterPt[2] = new Point(67, 85);
            characterPt[3] = new Point(98, 82);
            characterPt[4] = new Point(135, 92);
            PilotHatPt[0] = new Point(-10, -16);
            PilotHatPt[1] = new Point(-10, -16);
            PilotHatPt[2] = new Point(-10, -16);
            PilotHatPt[3] = new Point(-10, -16);
            PilotHatPt[4] = new Point(-10, -16);
            ChatFace[0] = new Point(17, -27);
            ChatFace[1] = new Point(17, -27);
            ChatFace[2] = new Point(17, -27);
            ChatFace[3] = new Point(17, -27);
            ChatFace[4] = new Point(17, -27);
            ScorePt[0] = new Point(nMoveX + 168, nMoveY + 714);
            ScorePt[1] = new Point(nMoveX + 72, nMoveY + 13);
            ScorePt[2] = new Point(nMoveX + 206, nMoveY + 13);
            ScorePt[3] = new Point(nMoveX + 316, nMoveY + 13);
            ScorePt[4] = new Point(nMoveX + 427, nMoveY + 13);

            FaceWH = new Point(40, 41);
            // At zero offset FACE12 lands at (200 + 149, 411 + 215) = (349, 626).
            MagicFaceWnd = new Point(nMoveX + 200, nMoveY + 411);
            FACE1_BTN_Pt = new Point(MagicFaceWnd.x + 20, MagicFaceWnd.y + 20);
            FACE2_BTN_Pt = new Point(MagicFaceWnd.x + 85, MagicFaceWnd.y + 20);
            FACE3_BTN_Pt = new Point(MagicFaceWnd.x + 149, MagicFaceWnd.y + 20);
            FACE4_BTN_Pt = new Point(MagicFaceWnd.x + 20, MagicFaceWnd.y + 85);
            FACE5_BTN_Pt = new Point(MagicFaceWnd.x + 85, MagicFaceWnd.y + 85);
            FACE6_BTN_Pt = new Point(MagicFaceWnd.x + 149, MagicFaceWnd.y + 85);
            FACE7_BTN_Pt = new Point(MagicFaceWnd.x + 20, MagicFaceWnd.y + 85 + 63);
            FACE8_BTN_Pt = new Point(MagicFaceWnd.x + 85, MagicFaceWnd.y + 85 + 63);
            FACE9_BTN_Pt = new Point(MagicFaceWnd.x + 149, MagicFaceWnd.y + 85 + 63);
            // 85 + 130 = 215, the same row offset that MPIXLE writes as 150 + 65.
            FACE10_BTN_Pt = new Point(MagicFaceWnd.x + 20, MagicFaceWnd.y + 85 + 130);
            FACE11_BTN_Pt = new Point(MagicFaceWnd.x + 85, MagicFaceWnd.y + 85 + 130);
            FACE12_BTN_Pt = new Point(MagicFaceWnd.x + 149, MagicFaceWnd.y + 85 + 130);
            WildCardTishiPt = new Point(83 + nMoveX, 318 + nMoveY);
            ID_BT_OUT_CARD_Pt[0] = new Point(256 + nMoveX, 347 + nMoveY);
            ID_BT_OUT_CARD_Pt[1] = new Point(63 + nMoveX, 299 + nMoveY);
            ID_BT_OUT_CARD_Pt[2] = new Point(256 + nMoveX, 506 + nMoveY);
            ID_BT_OUT_CARD_Pt[3] = new Point(62 + nMoveX, 462 + nMoveY);
            ID_BT_OUT_CARD_Pt[4] = new Point(257 + nMoveX, 410 + nMoveY);
            ID_BT_OUT_CARD_Pt[5] = new Point(63 + nMoveX, 368 + nMoveY);
            ID_BT_OUT_CARD_Pt[6] = new Point(259 + nMoveX, 310 + nMoveY);
            ID_BT_OUT_CARD_Pt[7] = new Point(66 + nMoveX, 259 + nMoveY);
            ID_BT_OUT_CARD_Pt[8] = new Point(176 + nMoveX, 183 + nMoveY);
            // In this branch FOLLOW and JUMP share y in all nine rows, and JUMP sits 140 to 143
            // pixels to the right.
            ID_BT_FOLLOW_Pt[0] = new Point(176 + nMoveX, 348 + nMoveY);
            ID_BT_FOLLOW_Pt[1] = new Point(51 + nMoveX, 302 + nMoveY);
            ID_BT_FOLLOW_Pt[2] = new Point(191 + nMoveX, 498 + nMoveY);
            ID_BT_FOLLOW_Pt[3] = new Point(50 + nMoveX, 455 + nMoveY);
            ID_BT_FOLLOW_Pt[4] = new Point(195 + nMoveX, 400 + nMoveY);
            ID_BT_FOLLOW_Pt[5] = new Point(52 + nMoveX, 359 + nMoveY);
            ID_BT_FOLLOW_Pt[6] = new Point(185 + nMoveX, 303 + nMoveY);
            ID_BT_FOLLOW_Pt[7] = new Point(52 + nMoveX, 246 + nMoveY);
            ID_BT_FOLLOW_Pt[8] = new Point(106 + nMoveX, 168 + nMoveY);
            ID_BT_JUMP_Pt[0] = new Point(318 + nMoveX, 348 + nMoveY);
            ID_BT_JUMP_Pt[1] = new Point(192 + nMoveX, 302 + nMoveY);
            ID_BT_JUMP_Pt[2] = new Point(333 + nMoveX, 498 + nMoveY);
            ID_BT_JUMP_Pt[3] = new Point(193 + nMoveX, 455 + nMoveY);
            ID_BT_JUMP_Pt[4] = new Point(337 + nMoveX, 400 + nMoveY);
            ID_BT_JUMP_Pt[5] = new Point(192 + nMoveX, 359 + nMoveY);
            ID_BT_JUMP_Pt[6] = new Point(327 + nMoveX, 303 + nMoveY);
            ID_BT_JUMP_Pt[7] = new Point(195 + nMoveX, 246 + nMoveY);
            ID_BT_JUMP_Pt[8] = new Point(247 + nMoveX, 168 + nMoveY);
            // Same nine points as ID_BT_OUT_CARD_Pt.
            ID_BT_GIVE_UP_Pt[0] = new Point(256 + nMoveX, 347 + nMoveY);
            ID_BT_GIVE_UP_Pt[1] = new Point(63 + nMoveX, 299 + nMoveY);
            ID_BT_GIVE_UP_Pt[2] = new Point(256 + nMoveX, 506 + nMoveY);
            ID_BT_GIVE_UP_Pt[3] = new Point(62 + nMoveX, 462 + nMoveY);
            ID_BT_GIVE_UP_Pt[4] = new Point(257 + nMoveX, 410 + nMoveY);
            ID_BT_GIVE_UP_Pt[5] = new Point(63 + nMoveX, 368 + nMoveY);
            ID_BT_GIVE_UP_Pt[6] = new Point(259 + nMoveX, 310 + nMoveY);
            ID_BT_GIVE_UP_Pt[7] = new Point(66 + nMoveX, 259 + nMoveY);
            ID_BT_GIVE_UP_Pt[8] = new Point(176 + nMoveX, 183 + nMoveY);
            // Matches exitCancelPt, while ID_BT_WILL_CARDCARD_Pt matches exitOkPt, with no offset.
            ID_BT_GIVE_UP1_Pt = new Point(180, 130);
            ID_BT_WILL_CARDCARD_Pt = new Point(49 , 130);

            ID_BT_FACE_Pt = new Point(426 + nMoveX, nMoveY + 638);
            // Same numbers as in MPIXLE.
            ID_BT_TRUST_OFF_Pt = new Point(139 + nMoveX, 254 + nMoveY);
            // Thirteen rows again, ending at {1, 3} as in MPIXLE.
            ptFlashBigSun = new int[][]{{0, 0}, {1, 2}, {2, 4}, {3, 4}, {3, 4}, {3, 4}, {3, 4}, {3, 3}, {3, 4}, {3, 4}, {3, 4}, {3, 3}, {1, 3}};
            szFlashBigSun = new Point(74, 75);
            ptFlashSmallSun = new int[][]{{0, 2}, {1, 1}, {0, 1}, {0, 1}, {1, 0}, {1, 1}, {1, 2}, {2, 2}, {1, 3}, {1, 1}, {1, 2}, {1, 2}, {1, 2}};
            szFlashSmallSun = new Point(70, 71);
            ptFlashTriangle = new int[][]{{0, 0}, {0, 0}, {0, 0}, {5, 7}};
            szFlashTriangle = new Point(28, 25);
            ptFlashPentagon = new int[][]{{0, 0}, {0, 0}, {0, 0}, {2, 1}};
            szFlashPentagon = new Point(30, 30);
            // y falls from 624 to 187 at zero offset.
            bgLevelPointPt[0] = new Point(nMoveX + 255, nMoveY + 624);
            bgLevelPointPt[1] = new Point(nMoveX + 65, nMoveY + 575);
            bgLevelPointPt[2] = new Point(nMoveX + 258, nMoveY + 518);
            bgLevelPointPt[3] = new Point(nMoveX + 63, nMoveY + 477);
            bgLevelPointPt[4] = new Point(nMoveX + 257, nMoveY + 419);
            bgLevelPointPt[5] = new Point(nMoveX + 61, nMoveY + 376);
            bgLevelPointPt[6] = new Point(nMoveX + 255, nMoveY + 316);
            bgLevelPointPt[7] = new Point(nMoveX + 62, nMoveY + 263);
            bgLevelPointPt[8] = new Point(nMoveX + 179, nMoveY + 187);
            bgPointNumSrcPt[0] = new Point(0, 13);
            bgPointNumSrcPt[1] = new Point(14, 10);
            bgPointNumSrcPt[2] = new Point(27, 12);
            bgPointNumSrcPt[3] = new Point(39, 13);
            bgPointNumSrcPt[4] = new Point(52, 13);
            bgPointNumSrcPt[5] = new Point(65, 12);
            bgPointNumSrcPt[6] = new Point(78, 13);
            bgPointNumSrcPt[7] = new Point(91, 13);
            bgPointNumSrcPt[8] = new Point(104, 13);
            bgPointNumSrcPt[9] = new Point(117, 13);

            FlashFireCrackerPt = new Point(240 + nMoveX, 168 + nMoveY);
            // The tables for 1 and 4 are identical; those for 2, 6 and 9 differ from them only in
            // row 3, y = 18 instead of 19.
            ptAddScore1_Offset = new int[][]{{15, 33}, {9, 41}, {9, 32}, {7, 19}, {5, 14}, {3, 9}, {0, 5}, {9, 0}};
            szAddScore1_ = new Point(63, 80);
            ptAddScore2_Offset = new int[][]{{15, 33}, {9, 41}, {9, 32}, {7, 18}, {5, 14}, {3, 9}, {0, 5}, {9, 0}};
            szAddScore2_ = new Point(63, 80);
            ptAddScore4_Offset = new int[][]{{15, 33}, {9, 41}, {9, 32}, {7, 19}, {5, 14}, {3, 9}, {0, 5}, {9, 0}};
            szAddScore4_ = new Point(63, 80);
            ptAddScore6_Offset = new int[][]{{15, 33}, {9, 41}, {9, 32}, {7, 18}, {5, 14}, {3, 9}, {0, 5}, {9, 0}};
            szAddScore6_ = new Point(63, 80);
            ptAddScore9_Offset = new int[][]{{15, 33}, {9, 41}, {9, 32}, {7, 18}, {5, 14}, {3, 9}, {0, 5}, {9, 0}};
            szAddScore9_ = new Point(63, 80);
            // The four tables for 12, 15, 20 and 25 are identical here, all sized 71 by 80.
            ptAddScore12_Offset = new int[][]{{8, 33}, {0, 41}, {8, 32}, {11, 18}, {5, 14}, {7, 9}, {4, 5}, {8, 0}};
            szAddScore12_ = new Point(71, 80);
            ptAddScore15_Offset = new int[][]{{8, 33}, {0, 41}, {8, 32}, {11, 18}, {5, 14}, {7, 9}, {4, 5}, {8, 0}};
            szAddScore15_ = new Point(71, 80);
            ptAddScore20_Offset = new int[][]{{8, 33}, {0, 41}, {8, 32}, {11, 18}, {5, 14}, {7, 9}, {4, 5}, {8, 0}};
            szAddScore20_ = new Point(71, 80);
            ptAddScore25_Offset = new int[][]{{8, 33}, {0, 41}, {8, 32}, {11, 18}, {5, 14}, {7, 9}, {4, 5}, {8, 0}};
            szAddScore25_ = new Point(71, 80);

            // 13 here against 9 in MPIXLE.
            pilotXia_H=13;

            timerAniOffset = 10;
        }
    }
}
