package de.aldenor.sba.plugin.navigator.navigatorModell;

/**
 * DeltaListener. Führt Aktionen in der GUI durch wenn ein DeltaEvent aufgerufen wird
 * 
 */
public interface IDeltaListener
{

	/** Fügt ein Element hinzu */
	void add(DeltaEvent p_event);

	/** Entfernt ein Element */
	void remove(DeltaEvent p_event);

	/** Führt ein Update auf der GUI durch */
	void update(DeltaEvent p_event);

}
