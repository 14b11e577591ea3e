package com.talribex.calcoid.engine;

import android.util.Log;

import java.math.BigDecimal;
import java.util.Stack;

/**
 * Handles four memory actions</br>
 * 1) retrieve memory from slot</br>
 * 2) set memory in slot</br>
 * 3) push into buffer</br>
 * 4) clear buffer</br>
 */

final class Memory {
	
	/**
	 * Ten slots, one per digit key. A slot never written reads back as an empty string.
	 */
	private final String[ ] slots;
    /**
     * evaluate pushes every result here, and clear empties it.
     */
    private final Stack<BigDecimal > stack;
   
    Memory() {
        this.stack  = new Stack<BigDecimal>();
        this.slots = new String[ 10 ];
    }
    

    /**
     * retrieves the memory stored in specified slot
     * @param position = slot number
     * @return the memory stores in a particular slot
     */
    final String getSlot(int position){
        String result = "";
        // An out-of-range position is logged and gives an empty string instead of throwing.
        if ( position < 0 || position >= this.slots.length){
            Log.w("Memory", "addToStore(): Invalid position: " + position);
        } else {
            if (this.slots[ position ] == null) result = "";
            else result = this.slots[ position ];
        }
        return result;
    }

    /**
     * clears the current memory stack
     * stack is the main data structure of this memory
     */
    final void clearStack() { stack.clear(); }
    
    /**
     * sets the memory in a particular slot
     * @param position = slot
     * @param text = memory text to be stored
     */
    final void setSlot(int position, String text) { 
        // An out-of-range position is logged and the write is dropped.
        if ( position < 0 || position >= this.slots.length ) {
            Log.w("Memory", "addToStore(): Invalid position: " + position);
        } 
        else this.slots [ position ] = text; 
    }

    /**
     * pushes the value in temp buffer memory
     * @param t value
     */
    final void push(BigDecimal t) { stack.push(t); }
}
