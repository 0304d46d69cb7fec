/* Stand-in for the de.aldenor.ibv library (stubs/): outside code that no registry serves. */
package de.aldenor.ibv.uda.client;

/** Told when a script changes. */
public interface SkriptListener {
	void skriptAktualisiert(ClientSkript skript);
}
