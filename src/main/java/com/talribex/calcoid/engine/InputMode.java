package com.talribex.calcoid.engine;

/**
 * Enum for each input method:</br>
 * 1) <code>Default</code></br>
 * 2) <code>Recall</code></br>
 * 3) <code>Store</code></br>
 */
enum InputMode {
	
	/**
	 * STORE and RECALL last until the next action that resets the mode.
	 */
	DEFAULT, RECALL, STORE;
}
