// Stand-in for the game hall's 2D sprite kit (lvdraw): told when a CBtnBase is clicked.
package lvdraw;

public interface BtnClkInterface {
	void onClick(int btnId);
}
