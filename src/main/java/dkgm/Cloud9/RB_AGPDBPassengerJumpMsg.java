/*
 * A protocol message with id 12301 and a maximum length of 1020 that carries no fields; its reset,
 * write and read are empty.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class RB_AGPDBPassengerJumpMsg extends Protocol {
	public static final int MAX_LENGTH = 1020;
	public static final int XY_ID = 12301;
	
	RB_AGPDBPassengerJumpMsg() {
		super(XY_ID, MAX_LENGTH);
		Reset();
	}

	public void Reset() {
	}
	
	public void OnWrite(bostream bs) {
	}

	public void OnRead(bistream bs) {
	}
};
