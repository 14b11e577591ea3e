package com.talribex.calcoid.engine;

/**
 * Types of display states:</br>
 * 1) <code>Display</code></br>
 * 2) <code>Edit</code></br>
 * 3) <code>Error</code></br>
 */
enum DisplayState {
	/**
	 * ERROR blocks every action except those with alwaysRun set.
	 */
	DISPLAY, EDIT, ERROR;
}
