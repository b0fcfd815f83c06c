// Stand-in for the game hall's 2D sprite kit (lvdraw): told when a frame animation that does not repeat ends.
package lvdraw;

public interface IActStop {
	void onStop(int actID);
}
