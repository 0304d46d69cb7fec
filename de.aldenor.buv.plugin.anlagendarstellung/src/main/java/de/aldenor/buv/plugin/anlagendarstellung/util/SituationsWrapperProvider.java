package de.aldenor.buv.plugin.anlagendarstellung.util;

import de.aldenor.buv.plugin.baueditor.sts.util.wrapper.SituationsWrapper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * SituationsWrappers werden dauerhaft vorgehalten um in allen Ansichten
 * die korrespondierenden Situationen darstellen zu können. 
 *
 */
public class SituationsWrapperProvider {

	/**
	 * Implementierung als Singleton
	 */
	private static SituationsWrapperProvider _instanz = null;
	
	/** 
	 * Map mit SituationsWrappern
	 */
	private ConcurrentHashMap<String, SituationsWrapper> _mapSituationsWrapper = null;

	/**
	 * Singleton
	 * 
	 * @return
	 */
	public static SituationsWrapperProvider getInstanz() {
		// The lazy creation is not synchronized; two threads calling at once can each build their
		// own instance, so one map may be lost.
		if(_instanz == null) {
			_instanz = new SituationsWrapperProvider();
		}
		
		return _instanz;
	}
	
	/**
	 * Privater Konstruktor
	 */
	private SituationsWrapperProvider() {
		_mapSituationsWrapper = new ConcurrentHashMap<String, SituationsWrapper>();
	}
	
	/**
	 * Fügt einen neuen SituationsWrapper dem Provider hinzu
	 * 
	 * @param pid
	 * @param wrapper
	 */
	public void addSituationsWrapper(final String pid, final SituationsWrapper wrapper) {
		// A later update for the same pid replaces the earlier wrapper.
		_mapSituationsWrapper.put(pid, wrapper);
	}
	
	/**
	 * Liefert einen SituationsWrapper
	 * 
	 * @param pid
	 * @return
	 */
	public SituationsWrapper getSituationsWrapper(final String pid) {
		// Returns null for an unknown pid; callers have to handle this.
		if(_mapSituationsWrapper.containsKey(pid)) {
			return _mapSituationsWrapper.get(pid);
		}
		
		return null;
	}
	
	/**
	 * Löscht einen SituationsWrapper
	 * 
	 * @param pid
	 * @return
	 */
	public boolean removeSituationsWrapper(final String pid) {
		if(_mapSituationsWrapper.containsKey(pid)) {
			_mapSituationsWrapper.remove(pid);
			return true;
		}
		
		return false;
	}
}
