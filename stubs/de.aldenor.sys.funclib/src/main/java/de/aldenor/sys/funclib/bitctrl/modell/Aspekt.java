/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

/** An aspect under which a dataset is read or sent, named by its pid. */
public interface Aspekt {

	String getPid();

	String getName();
}
