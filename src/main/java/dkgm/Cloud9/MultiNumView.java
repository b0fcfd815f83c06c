/*
 * Draws a non-negative integer as a row of digit images cut from one strip bitmap. SetNum splits
 * the number into digits, works out the row width from per-digit widths plus spacing, and moves
 * the unit's rect according to an alignment mode. OnDraw then copies each digit slice from left to
 * right. The short SetNum reuses the last layer, alignment, length, spacing and position, so it
 * only changes the value.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import lvdraw.CViewManager;
import lvdraw.CViewUnit;

public class MultiNumView extends CViewUnit {
    private Bitmap bmp = null;
    private int layer = 0;
    private int algin = 0;
    /**
     * pos is indexed by digit 0 to 9. Each entry's x is the slice's left edge in the strip and its
     * y is the slice's width; all slices share top numY and height numH.
     */
    private Point[] pos = null;

    private int step = 0;
    /**
     * Digits are stored most significant first, with room for 20.
     */
    private int[] numarry = new int[20];
    private int num;
    private int len;
    private int numY = 0;
    private int numH = 0;
    private int len1 = 0;
    private int dstx1 = 0;
    private int dsty1 = 0;

    public MultiNumView(Bitmap _bmp, Point[] _pos, int _numY, int _numH) {
        bmp = _bmp;
        pos = _pos;
        numY = _numY;
        numH = _numH;
    }

    @Override
    protected int OnDraw(Canvas canvas, int x, int y, Rect rcInMyRect, Object reserved,
            Object context) {

        if (bmp != null) {
            Rect rcSrc = new Rect();
            Rect rcdst = new Rect();
            rcdst.right = x;
            // Each slice is placed after the previous one plus step; rcdst.right starts at x, so
            // the first digit begins at x.
            for (int i = 0; i < len; i++) {
                rcSrc.left = pos[numarry[i]].x;
                rcSrc.right = rcSrc.left + pos[numarry[i]].y;
                rcSrc.top = numY;
                rcSrc.bottom = rcSrc.top + numH;
                rcdst.left = rcdst.right;
                rcdst.right = rcdst.left + pos[numarry[i]].y;
                rcdst.top = y;
                rcdst.bottom = numH + y;
                canvas.drawBitmap(bmp, rcSrc, rcdst, null);
                rcdst.right += step;

            }
        }

        return 0;
    }

    public void SetNum(int _num) {
        SetNum(_num, layer, algin, len1, step, dstx1, dsty1);
    }

    public void SetNum(int _num, int _layer, int _algin, int _len, int _step,
            int dstx, int dsty) {
        algin = _algin;
        num = _num;
        layer = _layer;
        step = _step;
        len1 = _len;
        dstx1 = dstx;
        dsty1 = dsty;
        // Negative values are drawn as 0.
        if (num < 0) {
            num = 0;
        }
        // With _len of 0 or less, the length is the digit count: 4071 gives 4 and 0 gives 1. A
        // positive _len pads with leading zeros or keeps only the low digits: 7 with _len 3 gives
        // 0,0,7, and 1234 with _len 2 gives 3,4.
        if (_len <= 0) {
            len = 1;
            int tmpnum = num;
            for (int i = 0; i < 20; i++) {
                if (tmpnum / 10 != 0) {
                    len++;
                    tmpnum = tmpnum / 10;
                } else {

                    break;
                }
            }
        } else {
            len = _len;
        }
        int tmpnum = num;

        int j = 0;
        // Digits are taken from the highest power of ten down. For 4071: 4071/1000%10 is 4 with 71
        // left over, then 0, 7 and 1.
        for (int i = len - 1; i >= 0; i--) {
            int divisor = (int) (Math.pow(10, i));
            numarry[j] = (tmpnum / divisor) % 10;
            tmpnum = tmpnum % divisor;
            j++;
        }
        int dstw = 0;
        // The rect height is the whole bitmap height, not numH.
        int dsth = bmp.getHeight();
        for (int i = 0; i < len; i++) {
            dstw += pos[numarry[i]].y;
        }
        dstw = dstw + step * (len - 1);
        // algin 0 centres on dstx, 1 left-aligns at dstx, and any other value right-aligns. Three
        // digits 10 wide with step 2 give dstw 34, so a dstx of 100 becomes 83 when centred and 66
        // when right-aligned.
        if (algin == 0) {
            dstx = dstx - (dstw / 2);
        } else if (algin == 1) {
            // do nothing
        } else {
            dstx = dstx - dstw;
        }
        LVChangeRect(dstx, dsty, dstx + dstw, dsty + dsth);

    }

    /**
     * Shows the unit and attaches it on the layer set by the last SetNum.
     */
    public void AttachImage(CViewManager viewm) {
        LVShow(1);
        AttachSelf(viewm, layer);
        LVRefresh();
    }
}
