/* Stand-in for the de.aldenor.ibv library (stubs/): outside code that no registry serves. */
package de.aldenor.ibv.uda.verwaltung.protokoll;

/** A protocol of type DAV. */
public class DavProtokoll extends Protokoll {
	public DavProtokoll() {
		super(ProtokollTyp.DAV);
	}
}
