package de.aldenor.buv.plugin.rdseditor.util.converter;

import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsTMCRichtung;

import org.eclipse.core.databinding.conversion.IConverter;

/**
 * Konvertiert Werte vom Typ {@link boolean} in Instanzen von {@link AttRdsTMCRichtung}.<br>
 * <i>true</i> wird nach <code>trueRichtung</code> konvertiert.<br>
 * <i>false</i> wird nach <i>allen anderen</i> {@link AttRdsTMCRichtung}s konvertiert.
 *
 */
public class BooleanToRichtungConverter implements IConverter{

	/**
	 * falseRichtung is fixed once in the constructor, so convert never has to look at any
	 * direction other than trueRichtung.
	 */
	private final AttRdsTMCRichtung trueRichtung;
	private final AttRdsTMCRichtung falseRichtung;
	
	/**
	 * Erzeugt einen neuen {@link BooleanToRichtungConverter} mit einer
	 * definierten Zuordnung für <code>true</code> und <code>false</code>.<br>
	 * <i>true</i> wird nach <code>trueRichtung</code> konvertiert.<br>
	 * <i>false</i> wird nach <i>allen anderen</i> {@link AttRdsTMCRichtung}s konvertiert.
	 * 
	 * @param trueRichtung Richtung, nach die <i>true</i> konvertiert wird.
	 */
	public BooleanToRichtungConverter(AttRdsTMCRichtung trueRichtung) {
		this.trueRichtung = trueRichtung;
		
		// Directions are compared by value, not by identity. False maps to negative only when
		// trueRichtung has the positive value; every other trueRichtung gives positive. A null
		// trueRichtung throws a NullPointerException here.
		if(trueRichtung.getValue() == AttRdsTMCRichtung.ZUSTAND_0_POSITIV.getValue()){
			falseRichtung = AttRdsTMCRichtung.ZUSTAND_1_NEGATIV;
		}
		else{
			falseRichtung = AttRdsTMCRichtung.ZUSTAND_0_POSITIV;
		}
	}

	
	@Override
	public Object convert(Object fromObject) {
		// Null and anything that is not a Boolean give null, not a direction.
		if (!(fromObject instanceof Boolean)){
			return null;
		} 
		
		boolean fromBoolean = ((Boolean)fromObject).booleanValue();
		
		if(fromBoolean){
			return trueRichtung;
		}
		else{
			return falseRichtung;
		}
	}

	@Override
	public Object getFromType() {
		return boolean.class;
	}

	@Override
	public Object getToType() {
		return AttRdsTMCRichtung.class;
	}

}
