package de.aldenor.buv.plugin.ursacheneinheit.attributgruppen;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

public class MQZuordnung
{
	public static final String _pidAtg = "atg.sswSbaUeMqZuordnung";

	/**
	 * Liste der Systemobjekte (also rel. MQS, die mit dieser Anlage in diesem Programm
	 * korrespondieren).
	 */
	private List<SystemObject> _objekte = new ArrayList<SystemObject>();

	/**
	 * Wertet die Attributgruppe {@link #_pidAtg} aus und setzt die Liste der
	 * Systemobjekte entsprechend.
	 *
	 * @param resultData <code></code>- Datenresultat
	 */
	public void auswerteAttributgruppe(final ResultData resultData) {
		    // Cleared first, so a null result or one without data leaves the list empty instead of
		    // keeping the previous entries.
		    _objekte.clear();

        	if (resultData != null && resultData.hasData()) {
    			Data data = resultData.getData();
    			Data.Array array = data.getArray("MessQuerschnitt");

        		for (int k = 0; k < array.getLength(); k++) {
        			Data.ReferenceValue rV = array.getReferenceValue(k);

        			// Entries without a reference value are skipped, so the list can be shorter
        			// than the array.
        			if (rV != null) {
        				_objekte.add(rV.getSystemObject());
        			}
        		}
            }

		    return;
		}
}
