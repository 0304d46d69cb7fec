/* Stand-in for the de.aldenor.ibv library (stubs/): outside code that no registry serves. */
package de.aldenor.ibv.uda.client;

/** A run of a script. */
public class ClientSkriptLauf {
}
