/* Stand-in for the de.aldenor.ars library (stubs/): outside code that no registry serves. */
package de.aldenor.ars.export.prot;

/** How an SQL export names its table. */
public class SqlProperties {
	private final String _tabelle = "archivdaten";

	public String getTabelle() {
		return _tabelle;
	}
}
