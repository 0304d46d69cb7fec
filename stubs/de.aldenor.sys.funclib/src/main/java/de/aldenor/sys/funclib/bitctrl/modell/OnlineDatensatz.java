/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

/** A dataset of online data, read by subscription under an aspect. */
public interface OnlineDatensatz<T extends OnlineDatum> {

	T getDatum(Aspekt asp);

	void addUpdateListener(Aspekt asp, DatensatzUpdateListener l);

	void removeUpdateListener(Aspekt asp, DatensatzUpdateListener l);
}
