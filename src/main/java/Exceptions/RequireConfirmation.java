/*
 * Checked exception that carries a question, its description lines and the category it came from.
 * Its own build does nothing, and RequireConfirmationSize overrides it to apply the pending
 * change.
 */
package Exceptions;

import Shops.Icones.Categorie;

public class RequireConfirmation extends Exception{
	protected Categorie _from;
	protected String _question;
	protected String[] _questionDesc;
	
	public RequireConfirmation(Categorie from, String question, String ... questionDesc){
		super("Nécessite une confirmation !");
		_from = from;
		_question = question;
		_questionDesc = questionDesc;		
	}
	
	public String getQuestion(){
		return _question;
	}
	
	public String[] getQuestionDesc(){
		return _questionDesc;
	}
	
	public Categorie getFrom(){
		return _from;
	}
	
	public void build(){
		
	}
}
