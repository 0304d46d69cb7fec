/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

import java.util.EventListener;

/** Listens to the changes of a dynamic set. */
public interface MengenListener extends EventListener {

	void mengeAktualisiert(MengenEvent e);
}
