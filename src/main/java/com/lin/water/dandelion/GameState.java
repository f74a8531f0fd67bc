package com.lin.water.dandelion;

/** The state of the {@link TestApplication} . */
enum GameState {
	/**
	 * Gesture input is handled only in RUNNING.
	 */
	SETUP, RUNNING
}
