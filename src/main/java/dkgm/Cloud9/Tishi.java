/*
 * A timed note shown through the view manager: an optional background bitmap plus text wrapped
 * into at most nLine rows that fit rcText's width. initText breaks the string into rows, and
 * ShowNote positions and attaches the unit and starts the clock. OnPlay adds up elapsed time from
 * the caller's timestamps; once the show time has passed, it clears the text, detaches the unit
 * and notifies the listener. A show time of zero or less detaches on the first attached OnPlay.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.Vector;

import lvdraw.CViewManager;
import lvdraw.CViewUnit;
import lvdraw.IPadClk;

public class Tishi extends CViewUnit {

    private IPadClk m_clk = null;
    private Bitmap bmp = null;

    private long m_dwElapse = 0; // 已过时间 
    private long m_dwLastTick = 0; // 上次时间 
    private long m_dwShowTime = 0; // 显示时间 
    private String m_strNote = ""; //显示的文字

    private Paint m_paint = null;
    private Vector<String> m_str = null; //分行显示的文字存储
    private int layer = 0;
    private Rect rcSrc = null;
    /**
     * The row pitch; the constructor sets it to font size plus vertical padding.
     */
    private int nRowH = 20;
    private Rect rcText = null;
    private int fontSize = 0;
    private int vPadding = 0;
    private int clr = 0;
    private int nLine = 0;
    private boolean bBg = false;

    public Tishi(Bitmap _bmp, int _fontSize, int _vPadding, int _clr, Rect _rcText,
            int _nLine) {
        fontSize = _fontSize;
        vPadding = _vPadding;
        clr = _clr;
        rcText = _rcText;
        nLine = _nLine;
        m_str = new Vector<String>();
        m_dwShowTime = 0;
        m_dwLastTick = 0;
        m_dwElapse = 0;
        if (_bmp != null) {
            bBg = true;
            bmp = _bmp;
            rcSrc = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
        } else {
            bBg = false;
        }

        // This is true in every construction, since the field starts as null. The setARGB value is
        // replaced by the later setColor(clr).
        if (m_paint == null) {
            m_paint = new Paint();
            Typeface font = Typeface.create("宋体", Typeface.BOLD);
            m_paint.setAntiAlias(true);
            m_paint.setTextAlign(Paint.Align.LEFT);
            m_paint.setTypeface(font);
            m_paint.setARGB(255, 8, 54, 54);
            m_paint.setTextSize(fontSize);
            m_paint.setColor(clr);
        }
        nRowH = fontSize + vPadding;

    }
    /**
     * 添加事件监听
     * 
     * @param clk
     *            监听
     */
    public void addListenClk(IPadClk clk) {
        m_clk = clk;
    }

    public void ShowNote(long dwShowTime, int nLayer, int dskx, int dsky,
            CViewManager uiViewManager) {
        layer = nLayer;
        if (bBg) {
            // The rect takes the background's size if there is one, otherwise rcText's size, with
            // its top-left corner at (dskx, dsky).
            LVChangeRect(dskx, dsky, bmp.getWidth() + dskx, bmp.getHeight()
                    + dsky);
        } else {
            LVChangeRect(dskx, dsky, rcText.width() + dskx, rcText.height()
                    + dsky);

        }
        m_dwElapse = 0;
        // Timing restarts from System.currentTimeMillis, so the now passed to OnPlay is expected
        // in the same milliseconds.
        m_dwLastTick = System.currentTimeMillis();
        m_dwShowTime = dwShowTime;
        LVShow(1);
        AttachSelf(uiViewManager, layer);
    }

    /**
     * rcText must be set. Rows are rebuilt from scratch on each call.
     */
    public void initText(String strNote) {

        m_str.clear();

        m_strNote = strNote;

        parseTxt(m_strNote, 0, rcText.width());

    }

    /**
     * Greedy wrapping: character widths are summed, and a row ends just before the character that
     * pushes the sum past w minus twice the padding. Stepping j back makes that character start
     * the next row. With w 100 and characters 30 wide, the sums go 30, 60, 90, 120, so the first
     * row holds three characters and the fourth begins the next.
     */
    private void parseTxt(String text, int padding, int w) {
        int nsize = text.length();
        float[] widths = new float[nsize];
        // Widths come from m_paint, the paint the rows are drawn with.
        m_paint.getTextWidths(text, widths);
        int fontw = w - padding * 2;
        float nleth = 0;
        int nstart = 0;
        int nRow = 0;
        String str = "";
        for (int j = 0; j < nsize; j++) {
            nleth += widths[j];
            if (nleth > fontw || j == nsize - 1) {

                if (j == nsize - 1 && nleth > fontw) {
                    str = text.substring(nstart, j);
                    nstart = j;
                    j -= 1;

                    // On the last allowed row, a row of at least two characters loses its final
                    // two characters and gets "..." appended; parsing then stops at the return
                    // below.
                    if (nRow == nLine - 1 && str.length() >= 2) {
                        str = str.substring(0,
                                str.length() - "...".length() + 1);
                        str = str + "...";

                    }
                } else if (j == nsize - 1) {

                    str = text.substring(nstart, j + 1);
                    nstart = j + 1;
                } else {

                    str = text.substring(nstart, j);
                    nstart = j;
                    j -= 1;

                    if (nRow == nLine - 1 && str.length() >= 2) {
                        str = str.substring(0,
                                str.length() - "...".length() + 1);
                        str = str + "...";

                    }
                }

                m_str.add(str);
                // Parsing stops after the nLine-th row; an nLine of zero or less never matches, so
                // every row is kept.
                if (nRow == nLine - 1) {
                    return;
                }
                nRow++;
                nleth = 0;

            }

        }

    }

    public void OnPlay(long now) {
        if (!IsAttached()) {
            return;
        }
        // With a positive show time, the note stays until the elapsed time reaches it. A show time
        // of 3000 with ticks 1000 apart gives 1000, 2000, 3000, so the note is removed on the
        // third call.
        if (m_dwShowTime > 0) // 标签本身有显示时间要处理
        {
            m_dwElapse += now - m_dwLastTick;
            m_dwLastTick = now;
            if (m_dwElapse < m_dwShowTime) {
                return;
            }
        }
        // The rows are cleared and the unit detached before the listener runs.
        m_str.clear();
        DetchSelf();
        if (m_clk != null) {
            m_clk.onPadClick();
        }

    }

    @Override
    protected int OnDraw(Canvas canvas, int x, int y, Rect rcInMyRect,
            Object reserved, Object context) {
        if (!IsAttached()) {
            return 0;
        }
        if (bBg) {
            // The background is stretched to GetRect() rather than drawn at x, y.
            canvas.drawBitmap(bmp, rcSrc, GetRect(), null);
        }

        int nsize = m_str.size();
        // A single row is centred horizontally in rcText. Several rows are left-aligned, with
        // baselines nRowH/2 + i*nRowH below rcText.top: fontSize 20 and padding 4 give nRowH 24
        // and baselines at 12, 36 and 60, while a single row sits at 12 + 20 = 32.
        if (nsize == 1) {
            String str = m_str.get(0);
            int nStrW = (int) m_paint.measureText(str);
            canvas.drawText(str, rcText.left + x + (rcText.width() - nStrW) / 2,
                    rcText.top + y + nRowH / 2 + (nRowH - vPadding), m_paint);
        } else {
            for (int i = 0; i < nsize; i++) {
                canvas.drawText(m_str.get(i), rcText.left + x,
                        rcText.top + y + nRowH / 2 + nRowH * i, m_paint);

            }
        }

        return 0;
    }

}
