/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc;

import java.util.EventListener;
import java.util.List;

/** Hears of RDS messages that the cache gains, loses or sees changed. */
public interface RdsMeldungenChangedListener extends EventListener {

	void rdsMeldungenAdded(List<RdsMeldungWrapper> rdsMeldungen);

	void rdsMeldungenRemoved(List<RdsMeldungWrapper> rdsMeldungen);

	void rdsMeldungChanged(RdsMeldungWrapper neuerWert, RdsMeldungWrapper alterWert);
}
