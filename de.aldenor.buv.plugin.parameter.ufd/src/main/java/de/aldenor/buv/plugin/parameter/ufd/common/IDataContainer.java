/*
 * Container for one parameter record: the view calls initialize then setData on received data, and
 * uses getUpdate/setUpdate to copy, paste and send edits.
 */
package de.aldenor.buv.plugin.parameter.ufd.common;

import de.aldenor.dav.daf.main.Data;

/**
 * Container für einen Parameterdatensatz
 */
public interface IDataContainer
{
	void initialize();

	boolean isInitialized();
	
	void setData(Data data);

	Data getData();
		
	Data getUpdate();
	
	void setUpdate(Data data);
}
