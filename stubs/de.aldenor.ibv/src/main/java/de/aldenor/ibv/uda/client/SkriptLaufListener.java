/* Stand-in for the de.aldenor.ibv library (stubs/): outside code that no registry serves. */
package de.aldenor.ibv.uda.client;

/** Told when a script run changes. */
public interface SkriptLaufListener {
	void ergebnisAktualisiert(ClientSkriptLauf lauf);

	void meldungsListeAktualisiert(ClientSkriptLauf lauf);

	void skriptAktualisiert(ClientSkriptLauf lauf);

	void skriptZustandAktualisiert(ClientSkriptLauf lauf);
}
