package com.talribex.calcoid.engine;

/**
 * Represents the types of memory modes:</br>
 * 1) <code>Normal</code></br>
 * 2) <code>Memory</code></br>
 */
enum MemoryMode {

	/**
	 * Each mode needs an entry in Calculator.slots. Adding a mode needs a ValueSource for it.
	 */
	NORMAL, MEMORY;
}
