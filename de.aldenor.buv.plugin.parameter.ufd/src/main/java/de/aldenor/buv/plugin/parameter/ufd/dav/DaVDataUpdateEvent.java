/*
 * Event that carries one ResultData to IDaVDataUpdateListener implementations, with the
 * dispatching object as its source.
 */
package de.aldenor.buv.plugin.parameter.ufd.dav;

import de.aldenor.dav.daf.main.ResultData;

import java.util.EventObject;

public class DaVDataUpdateEvent extends EventObject{
	private static final long serialVersionUID = 1365256169927819792L;
	private ResultData _result;

	public DaVDataUpdateEvent(Object quelle, ResultData result) {
		super(quelle);
		this._result = result;
	}
	
	public ResultData getResult(){
		return _result;
	}

}
