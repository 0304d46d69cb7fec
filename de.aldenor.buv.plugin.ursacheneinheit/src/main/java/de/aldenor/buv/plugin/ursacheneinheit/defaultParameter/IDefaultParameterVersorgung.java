/*
 * Source and sink for DefaultParameterHandler: gives Versorgungsart, root object pid and one
 * attribute group pid, and receives the loaded data.
 */
package de.aldenor.buv.plugin.ursacheneinheit.defaultParameter;

import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.VersorgungsArt;
import de.aldenor.dav.daf.main.Data;

public interface IDefaultParameterVersorgung {
	public VersorgungsArt getVersorgungsArt();

	public String getParameterAtgPid();

	public String getRootObjektPid();

	public void setData(Data data);
}
