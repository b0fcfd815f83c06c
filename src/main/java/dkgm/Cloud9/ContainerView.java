/*
 * A ViewGroup that hosts up to three overlay panels: talk, exit and menu. Each is held in a field
 * and added only if it is not already a child. onLayout centres the talk and exit panels in a box
 * of the activity's mViewSetWidth by mViewSetHeight, and pins the menu to that box's bottom-left
 * corner at its stored size. The remove methods detach a panel and clear its field so it can be
 * added again.
 */
package dkgm.Cloud9;

import android.graphics.Point;
import android.view.ViewGroup;

import gmlib.GameActivity;

public class ContainerView extends ViewGroup {

    ViewGroup talk = null;

    ViewGroup m_exitView = null;

    ViewGroup menu = null;
    Point menuSize = null;

    private GameActivity gameAct = null;

    public ContainerView(GameActivity context) {
        super(context);
        gameAct = context;
    }

    /**
     * The menu is hidden and appended at the end of the child list, so it draws above earlier
     * children. Passing null clears the field but leaves any menu already attached in place, and
     * that menu is no longer laid out.
     */
    public void addMenuView(ViewGroup _menu, Point sizeMenu) {
        menuSize = sizeMenu;
        menu = _menu;
        if (menu != null) {
            menu.setVisibility(INVISIBLE);
            int n = indexOfChild(menu);
            int ncount = getChildCount();
            if (n < 0) {
                addView(menu, ncount);
                invalidate();
            }
        }
    }

    /**
     * The field is cleared only when the menu really is a child; otherwise the reference is kept.
     */
    public void removeMenu() {
        if (menu != null) {
            int n = indexOfChild(menu);
            if (n >= 0) {
                removeView(menu);
                menu = null;
            }
        }
    }

    public void addTalkView(ViewGroup _tkView) {
        talk = _tkView;
        if (talk != null) {
            int n = indexOfChild(talk);
            if (n < 0) {
                addView(talk);
                invalidate();
            }
        }
    }

    public void addExitView(ViewGroup _m_exitView) {
        m_exitView = _m_exitView;
        if (m_exitView != null) {
            int n = indexOfChild(m_exitView);
            if (n < 0) {
                addView(m_exitView);
                invalidate();
            }
        }
    }

    public void removeChat() {
        if (talk != null) {
            int n = indexOfChild(talk);
            if (n >= 0) {
                removeView(talk);
                talk = null;
            }
        }
    }

    public void removeExitView() {
        if (m_exitView != null) {
            int n = indexOfChild(m_exitView);
            if (n >= 0) {
                removeView(m_exitView);
                m_exitView = null;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Centring offsets: a 540x960 container with a 480x800 set size gives childLeft 30,
        // childTop 80, childright 510 and childbottom 880.
        int childLeft = ((r - l) - gameAct.mViewSetWidth) / 2;
        int childTop = ((b - t) - gameAct.mViewSetHeight) / 2;
        int childright = childLeft + gameAct.mViewSetWidth;
        int childbottom = childTop + gameAct.mViewSetHeight;
        if (talk != null) {

            talk.layout(childLeft, childTop, childright, childbottom);
        }
        if (m_exitView != null) {
            m_exitView.layout(childLeft, childTop, childright, childbottom);
        }
        if (menu != null) {
            // menuSize must be non-null whenever menu is set, because it is dereferenced here. The
            // menu is measured at exactly that size before layout.
            menu.measure(MeasureSpec.makeMeasureSpec(menuSize.x, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(menuSize.y, MeasureSpec.EXACTLY));
            // With the box above and a menuSize of 480x60, the menu spans left 30 to 510 and top
            // 820 to 880.
            menu.layout(childLeft, childbottom - menuSize.y, childLeft + menuSize.x, childbottom);
        }
    }
}
