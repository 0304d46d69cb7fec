/* Stand-in for the de.aldenor.ars library (stubs/): outside code that no registry serves. */
package de.aldenor.ars.export.prot;

/** How an SQL export names its table. */
public class SqlProperties {
	private String _tabelle = "archivdaten";

	public String getTabelle() {
		return _tabelle;
	}

	public void setTabelle(String tabelle) {
		_tabelle = tabelle;
	}
}
