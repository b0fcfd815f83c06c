// Stand-in for the game hall's utility library (zy.gameUtil): the answer to an Alert.
package zy.gameUtil;

public interface IAlerImpl {
	boolean onOk();

	boolean onCancle();
}
