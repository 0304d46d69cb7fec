/* Stand-in for the de.aldenor.ibv library (stubs/): outside code that no registry serves. */
package de.aldenor.ibv.uda.client;

/** Told when a module's scripts or runs come and go. */
public interface ModulListener {
	void skriptAngelegt(ClientModul modul, ClientSkript skript);

	void skriptEntfernt(ClientModul modul, ClientSkript skript);

	void skriptLaufAngelegt(ClientModul modul, ClientSkriptLauf lauf);

	void skriptLaufEntfernt(ClientModul modul, ClientSkriptLauf lauf);
}
