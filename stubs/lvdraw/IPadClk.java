// Stand-in for the game hall's 2D sprite kit (lvdraw): told when a pad or note is done with.
package lvdraw;

public interface IPadClk {
	void onPadClick();
}
