/* Stand-in for the de.aldenor.ibv library (stubs/): outside code that no registry serves. */
package de.aldenor.ibv.uda.uda.data;

/** The state of a script. */
public enum SkriptZustand {
	NEU, FREIGEGEBEN, GESPERRT
}
