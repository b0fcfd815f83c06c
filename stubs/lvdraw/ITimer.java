// Stand-in for the game hall's 2D sprite kit (lvdraw): told when a numView countdown reaches 0.
package lvdraw;

public interface ITimer {
	void setTimerOut(int n);
}
