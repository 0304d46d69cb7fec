package de.aldenor.sba.plugin.navigator.navigatorModell;

/**
 * Klasse NullDeltaListener Führt keine Aktion auf der GUI durch, wenn ein DeltaEvent aufgerufen
 * wird
 * 
 */
public class NullDeltaListener implements IDeltaListener
{

	/** Instance */
	private static NullDeltaListener INSTANCE;

	/**
	 * Created eagerly, so getInstance never returns null and always hands out the same object.
	 */
	static
	{
		INSTANCE = new NullDeltaListener();
	}

	/**
	 * Gibt eine Instance der Klasse zurück
	 * 
	 * @return dieses Objekt
	 */
	public static NullDeltaListener getInstance()
	{
		return INSTANCE;
	}

	/**
	 * All three callbacks ignore the event.
	 */
	@Override
	public void add(DeltaEvent p_event)
	{
	}

	@Override
	public void remove(DeltaEvent p_event)
	{

	}

	@Override
	public void update(DeltaEvent p_event)
	{
		/** Nichts wird gemacht */
	}
}
