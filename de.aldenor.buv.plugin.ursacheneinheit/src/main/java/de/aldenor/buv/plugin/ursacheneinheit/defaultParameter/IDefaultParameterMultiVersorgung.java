/*
 * Source and sink for DefaultParameterMultiHandler: gives Versorgungsart, root object pid and
 * attribute group pids, and receives data in pid order.
 */
package de.aldenor.buv.plugin.ursacheneinheit.defaultParameter;

import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.VersorgungsArt;
import de.aldenor.dav.daf.main.Data;

public interface IDefaultParameterMultiVersorgung {
	public VersorgungsArt getVersorgungsArt();

	public String[] getParameterAtgPids();

	public String getRootObjektPid();

	public void setData(Data[] data);
}
