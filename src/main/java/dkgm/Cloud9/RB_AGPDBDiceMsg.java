/*
 * A protocol message with id 12302 and a maximum length of 1020 that carries no fields; reset,
 * write and read do nothing.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class RB_AGPDBDiceMsg extends Protocol{
	public static final int MAX_LENGTH = 1020;
	public static final int XY_ID = 12302;
	
	RB_AGPDBDiceMsg() {
		super(XY_ID, MAX_LENGTH);
		Reset();
	}

	public void Reset() {
	}
	
	public void OnWrite(bostream bs) {
	}

	public void OnRead(bistream bs) {
	}

}
