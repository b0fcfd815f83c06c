/*
 * playerView subclass that only stores the who index passed to it.
 */
package dkgm.Cloud9;

public class otherView extends playerView {
	private int nwho = 0;

	public otherView(Cloud9Game gv, int who) {
		super(gv);
		nwho = who;
	}
}
