/*
 * Contract for the entries that RegistryWiedervorlagen keeps, keyed there by getId.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

public interface IWiedervorlage {

	String getId();

	String getBeschreibung();

	long getTimeout();

	Long getStartZeitpunkt();

	void vorzeitigeWiedervorlage();
}
