/* Stand-in for the de.aldenor.ibv library (stubs/): outside code that no registry serves. */
package de.aldenor.ibv.uda.client;

/** Told when a module's status changes. */
public interface UdaConnectionListener {
	void neuerModulStatus(ClientModul modul, boolean statusInfoVorhanden);
}
