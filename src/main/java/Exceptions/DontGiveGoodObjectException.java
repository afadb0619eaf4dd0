/*
 * Checked exception with a fixed French message about a wrongly referenced object.
 */
package Exceptions;

public class DontGiveGoodObjectException extends Exception{
	public DontGiveGoodObjectException(){
		super("Erreur, mauvais objet référencé !");
	}
}
