/*
 * Collects the whole parameter set: the iteration count as a plain long plus the time grid, aspect
 * and display holders. These start as empty default objects, so the getters return non-null values
 * until a setter stores null.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.steuerungskern;

public class ParameterSteuerungsKern {
	
	private long _anzahlIterationen;
	private ParaZeitraster _paraZeitraster = new ParaZeitraster();
	private ParaAspekte _paraAspekte = new ParaAspekte();
	private ParaAnzeigen _paraAnzeigen = new ParaAnzeigen();

	public long getAnzahlIterationen() 
	{
		return _anzahlIterationen;
	}

	public void setAnzahlIterationen(long anzIterationen)
	{
		_anzahlIterationen = anzIterationen;
	}

	public ParaZeitraster getParaZeitraster() {
		return _paraZeitraster;
	}
	/**
	 * The setters replace the held object by reference without copying, so later changes to the
	 * argument show through here.
	 */
	public void setParaZeitraster(ParaZeitraster paraZeitraster) {
		_paraZeitraster = paraZeitraster;
	}
	public ParaAspekte getParaAspekte() {
		return _paraAspekte;
	}
	public void setParaAspekte(ParaAspekte paraAspekte) {
		_paraAspekte = paraAspekte;
	}
	
	public ParaAnzeigen getParaAnzeigen() {
		return _paraAnzeigen;
	}
	
	public void setParaAnzeigen(ParaAnzeigen paraAnzeigen) {
		_paraAnzeigen = paraAnzeigen;
	}
	
	
}
