/*
 * Carries one ResultData from a sender to IDaVDataUpdateListener implementations, with the sending
 * object kept as the EventObject source.
 */
package de.aldenor.buv.plugin.ursacheneinheit.daVDataUpdateListener;

import de.aldenor.dav.daf.main.ResultData;

import java.util.EventObject;

public class DaVDataUpdateEvent extends EventObject {
	private static final long serialVersionUID = 1365256169927819792L;

	private ResultData _result;
	
	public DaVDataUpdateEvent(final Object quelle, final ResultData result) {
		super(quelle);
		this._result = result;
	}
	
	public ResultData getResult() {
		return _result;
	}

}
