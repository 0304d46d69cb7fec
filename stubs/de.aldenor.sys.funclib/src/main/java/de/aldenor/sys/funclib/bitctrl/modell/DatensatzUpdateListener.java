/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

import java.util.EventListener;

/** Receives the datasets of a subscribed dataset. */
public interface DatensatzUpdateListener extends EventListener {

	void datensatzAktualisiert(DatensatzUpdateEvent event);
}
