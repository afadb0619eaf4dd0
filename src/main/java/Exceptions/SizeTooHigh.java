/*
 * Checked exception signalling that a size change would have deleted icons.
 */
package Exceptions;

public class SizeTooHigh extends Exception {
	public SizeTooHigh(){
		super("Des icones auraient été supprimées !");
	}
}
