/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

/** Configuration dataset. */
public interface KonfigurationsDatum extends Datum {
}
