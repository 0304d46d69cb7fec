package de.aldenor.buv.plugin.rdseditor.util.converter;

import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsTMCRichtung;

import org.eclipse.core.databinding.conversion.IConverter;

/**
 * Konvertiert {@link AttRdsTMCRichtung}s in {@link boolean}s.<br>
 * <code>trueRichtung</code> wird nach <i>true</i> konvertiert.<br>
 * <i>Alle anderen</i> {@link AttRdsTMCRichtung}s werden nach <i>false</i> konvertiert.
 *
 */
public class RichtungToBooleanConverter implements IConverter{

	/**
	 * Only the value of this direction matters, because convert compares values and not instances.
	 */
	private final AttRdsTMCRichtung trueRichtung;
	
	/**
	 * Erzeugt einen neuen {@link RichtungToBooleanConverter} mit einer
	 * definierten Zuordnung für <code>true</code>.<br>
	 * <code>trueRichtung</code> wird nach <i>true</i> konvertiert.<br>
	 * <i>Alle anderen</i> {@link AttRdsTMCRichtung}s werden nach <i>false</i> konvertiert.
	 * 
	 * @param trueRichtung Richtung, die nach <i>true</i> konvertiert wird.
	 */
	public RichtungToBooleanConverter(AttRdsTMCRichtung trueRichtung) {
		this.trueRichtung = trueRichtung;
	}
	
	/**
	 * Konvertiert ein Objekt vom Typ {@link AttRdsTMCRichtung} in ein {@link boolean}.<br>
	 * Liefert <i>null</i>, falls kein Objekt vom Typ {@link AttRdsTMCRichtung} als
	 * Parameter übergeben wurde.<br>
	 * <code>trueRichtung</code> wird nach <i>true</i> konvertiert.<br>
	 * <i>Alle anderen</i> {@link AttRdsTMCRichtung}s werden nach <i>false</i> konvertiert.
	 * 
	 * @param fromObject {@link AttRdsTMCRichtung} das Konvertiert werden soll.
	 */
	@Override
	public Object convert(Object fromObject) {
		if (fromObject instanceof AttRdsTMCRichtung){
			AttRdsTMCRichtung fromRichtung = (AttRdsTMCRichtung)fromObject;
			// Equal values count as a match even for different instances. So every direction whose
			// value differs from trueRichtung gives false.
			if(fromRichtung.getValue() == trueRichtung.getValue()){
				return true;
			}
			else{
				return false;
			}
		} 
		// Null or any object that is not an AttRdsTMCRichtung gives null rather than false, so
		// callers must handle three results.
		return null;
	}

	@Override
	public Object getFromType() {
		return AttRdsTMCRichtung.class;
	}

	@Override
	public Object getToType() {
		return boolean.class;
	}

}
