package de.aldenor.buv.plugin.konfigeditor.daten;

import de.aldenor.buv.plugin.konfigass.datenModellUpdateListener.DatenModellUpdateEvent;
import de.aldenor.buv.plugin.konfigass.datenModellUpdateListener.DatenModellUpdateListener;
import de.aldenor.buv.plugin.konfigass.datenModellUpdateListener.IDatenModellUpdateListener;
import de.aldenor.buv.plugin.konfigeditor.KonfigEditor;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsEvent.Typ;
import de.aldenor.buv.plugin.konfigeditor.editors.daten.AbstractAttributTypAnlegenInfo;
import de.aldenor.buv.plugin.konfigeditor.editors.daten.AspektAnlegenInfo;
import de.aldenor.buv.plugin.konfigeditor.editors.daten.AttributgruppeAnlegenInfo;
import de.aldenor.buv.plugin.konfigeditor.editors.daten.AttributlisteAnlegenInfo;
import de.aldenor.buv.plugin.konfigeditor.editors.daten.KonfigurationsObjektAnlegenInfo;
import de.aldenor.buv.plugin.konfigeditor.editors.daten.MengendefinitionAnlegenInfo;
import de.aldenor.buv.plugin.konfigeditor.editors.daten.ObjektAnlegenInfo;
import de.aldenor.dav.daf.communication.dataRepresentation.AttributeBaseValueDataFactory;
import de.aldenor.dav.daf.communication.dataRepresentation.AttributeHelper;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage.Usage;
import de.aldenor.dav.daf.main.config.AttributeType;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationAuthority;
import de.aldenor.dav.daf.main.config.ConfigurationChangeException;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.ConfigurationObjectType;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.dav.daf.main.config.DynamicObjectType;
import de.aldenor.dav.daf.main.config.NonMutableCollection;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.ObjectSetType;
import de.aldenor.dav.daf.main.config.ObjectSetUse;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.puk.config.configFile.datamodel.ConfigConfigurationObject;
import de.aldenor.puk.config.configFile.datamodel.ConfigConfigurationObjectType;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;
import de.aldenor.puk.config.configFile.datamodel.ConfigDynamicObjectType;
import de.aldenor.sys.funclib.dataSerializer.Deserializer;
import de.aldenor.sys.funclib.dataSerializer.NoSuchVersionException;
import de.aldenor.sys.funclib.dataSerializer.SerializingFactory;
import de.aldenor.sys.funclib.debug.Debug;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.eclipse.core.runtime.ListenerList;

/**
 * Kapselt die Aktionen der Datenmodellierung wie anlegen, ändern, entfernen. Zugleich wird die getrennte Speicherung der verschiedenen Konfigurationbereiche
 * vor der Logik des Plugins verborgen.
 */
public final class KonfigurationsBereichsHandler implements IDatenModellUpdateListener
{

	/** Der DebugLogger. */
	private static final Debug LOGGER = Debug.getLogger();

	/** Hält die Atgusages die als Einträge der defaultParameter verwendet werden. */
	private static final Map<String, AttributeGroupUsage.Usage> PARAMETER_VERWENDUNGEN =
	new HashMap<String, AttributeGroupUsage.Usage>();

	/** Die Existierenden Handler. */
	private static final Map<ConfigurationArea, KonfigurationsBereichsHandler> HANDLER =
	new HashMap<ConfigurationArea, KonfigurationsBereichsHandler>();

	/*
	 * Initialisierung der Parameteratgverwendungen
	 */
	static
	{
		PARAMETER_VERWENDUNGEN.put("asp.parameterDefault", Usage.ChangeableOptionalConfigurationData);
		PARAMETER_VERWENDUNGEN.put("asp.parameterIst", Usage.OnlineDataAsSourceReceiver);
		PARAMETER_VERWENDUNGEN.put("asp.parameterVorgabe", Usage.OnlineDataAsSenderDrain);
		PARAMETER_VERWENDUNGEN.put("asp.parameterSoll", Usage.OnlineDataAsSourceReceiver);
	}

	/**
	 * Dieses Methode sollte aufgerufen werden wenn auf ein bestimmtes Modell nicht mehr zugegriffen wird. Die interne Repräsentation der Objekte wird entsorgt.
	 */
	public static void reset()
	{
		for(final KonfigurationsBereichsHandler handler:HANDLER.values())
		{
			handler.dispose();
		}
		HANDLER.clear();
	}

	/**
	 * Methode um die besarbeiteten Parameterattributgruppenverwendungen zu handeln.
	 * 
	 * @return eine nicht modifizierbare Abbildung der Aspekt-Pids auf die Verwendungen.
	 */
	public static Map<String, Usage> getParameterVerwendungen()
	{
		return Collections.unmodifiableMap(PARAMETER_VERWENDUNGEN);
	}

	/**
	 * Generiert einen Datensatz mit der Struktur der übergebenen Attributgruppe, der mit den Defaultwerten belegt ist.
	 * 
	 * @param atg
	 *            deren Struktur als Grundlage verwendet werden soll.
	 * @return einen Datensatz
	 */
	public static Data erzeugeDatenSatz(final AttributeGroup atg)
	{
		final Data defaultParameter =
		AttributeBaseValueDataFactory.createAdapter(atg, AttributeHelper.getAttributesValues(atg));
		defaultParameter.setToDefault();
		return defaultParameter;
	}

	/**
	 * Erfragt für den übergebenen Bereich, den gegebenen Handler.
	 * 
	 * @param bereich
	 *            der Bereich
	 * @return der passende Handler
	 */
	public static KonfigurationsBereichsHandler getHandler(final ConfigurationArea bereich)
	{
		KonfigurationsBereichsHandler handler = HANDLER.get(bereich);
		if(handler == null)
		{
			handler = new KonfigurationsBereichsHandler(bereich);
			HANDLER.put(bereich, handler);
		}
		return handler;
	}

	/**
	 * Sucht ausgehend vom übergebenen Typ über dessen Supertypen den Typ, der die Attributgruppe direkt enthält.
	 * 
	 * @param soType
	 *            der Ausgangstyp
	 * @param atg
	 *            die gesuchte Attributgruppe
	 * @return der Typ, der die Attributgruppe direkt enthält
	 * @throws ConfigurationChangeException
	 *             wenn kein passender Typ gefunden wurde
	 */
	public static SystemObjectType getTypeForParameterDatenSatz(final SystemObjectType soType, final AttributeGroup atg)
	throws ConfigurationChangeException
	{
		SystemObjectType parameterType = null;
		Set<SystemObjectType> searchedTypes = new HashSet<SystemObjectType>();
		searchedTypes.add(soType);
		// Das Parameterobjekt suchen
	  while(parameterType == null)
		{
			Set<SystemObjectType> newSearchTyps = new HashSet<SystemObjectType>();
			for(SystemObjectType type:searchedTypes)
			{
				final List<AttributeGroup> directAttributeGroups = type.getDirectAttributeGroups();
				if(directAttributeGroups.contains(atg))
				{
					parameterType = type;
					break;
				}
				else
				{
					newSearchTyps.addAll(type.getSuperTypes());
				}
			}
			if(parameterType == null)
			{
				searchedTypes.clear();
				searchedTypes.addAll(newSearchTyps);
			}
			if(searchedTypes.size() == 0)
			{
				break;
			}
		}
		if(parameterType == null)
		{
			throw new ConfigurationChangeException("Für die Speicherung der Defaultparameter konnte kein passender Typ ermittelt werden!");
		}
		return parameterType;
	}

	/**
	 * Prüft ob eine bestimmte Attributgruppe als Parameter verwendet wird.
	 * 
	 * @return True wenn es sich um einen Parameter handelt. Dies ist der Fall wenn die Attributgruppe für alle Parameteraspekte eine Verwendung besitzt.
	 */
	public static boolean istParameter(final AttributeGroup atg)
	{
		boolean result = false;
		final NonMutableCollection menge = (NonMutableCollection)atg.getObjectSet("AttributgruppenVerwendungen");
		final Collection<String> uses = new ArrayList<String>(PARAMETER_VERWENDUNGEN.keySet());
		for(final Object objekt:menge.getElementsInModifiableVersion())
		{
			for(final Object eintrag:uses)
			{
				final Aspect aspekt = ((AttributeGroupUsage)objekt).getAspect();
				if(aspekt != null && eintrag.equals(aspekt.getPid()))
				{
					uses.remove(eintrag);
					break;
				}
			}
			if(uses.isEmpty())
			{
				result = true;
				break;
			}
		}
		return result;
	}

	/** Die registrierten Listener. */
	private final ListenerList<KonfigurationsBereichsListener> listeners =
	new ListenerList<KonfigurationsBereichsListener>();

	/** Der konfigurationsbereich. */
	private final ConfigurationArea konfigurationsBereich;

	/** Das darunterliegende Modell. */
	private final ConfigDataModel modell;

	/**
	 * Konstruktor.
	 * 
	 * @param konfigurationsBereich
	 *            ein Konfigurationsbereich
	 */
	private KonfigurationsBereichsHandler(final ConfigurationArea konfigurationsBereich)
	{
		this.konfigurationsBereich = konfigurationsBereich;
		modell = (ConfigDataModel)konfigurationsBereich.getDataModel();
		DatenModellUpdateListener.getInstanz().addDatenModellUpdateListener(this);
	}

	/**
	 * Registriert einen Listener zur Beobachtung der Änderungen an der Repräsentation des Konfigurationsbereiches.
	 * 
	 * @param listener
	 *            der Listener.
	 */
	public void addKonfigurationsBereichsListener(final KonfigurationsBereichsListener listener)
	{
		listeners.add(listener);
	}

	/**
	 * Aktualisiert das ATG-Datenset eines spezifischen Objekts.
	 * 
	 * @param objekt
	 *            ein Objekt
	 * @param usage
	 *            eine Verwendung des Objektes
	 * @param neueDaten
	 *            die Daten
	 * @throws ConfigurationChangeException
	 */
	public void aktualisiereAtgDaten(final SystemObject objekt, final AttributeGroupUsage usage, final Data neueDaten)
	throws ConfigurationChangeException
	{
		objekt.setConfigurationData(usage, neueDaten);
		fireKonfigurationsBereichsListener(new KonfigurationsBereichsEvent(this, Typ.DATEN_AKTUALISIERT, objekt, usage, neueDaten, false));
	}

	@Override
	public void datenModellUpdate(final DatenModellUpdateEvent e)
	{
		if(e.getSource() != this)
		{
			for(final SystemObject obj:e.getListeSystemObjekteNeu())
			{
				if(obj.getConfigurationArea().equals(konfigurationsBereich))
				{
					fireKonfigurationsBereichsListener(new KonfigurationsBereichsEvent(this, Typ.OBJEKT_ANGELEGT, obj, true));
				}
			}
			for(final SystemObject obj:e.getListeSystemObjekteGeloescht())
			{
				if(obj.getConfigurationArea().equals(konfigurationsBereich))
				{
					fireKonfigurationsBereichsListener(new KonfigurationsBereichsEvent(this, Typ.OBJEKT_ENTFERNT, obj, true));
				}
			}
			for(final SystemObject obj:e.getListeSystemObjekte())
			{
				if(obj.getConfigurationArea().equals(konfigurationsBereich))
				{
					fireKonfigurationsBereichsListener(new KonfigurationsBereichsEvent(this, Typ.DATEN_AKTUALISIERT, obj, true));
				}
			}
		}
	}

	/**
	 * Ruft das Aufräumen der dem Handler zugeordneten Elemente auf.
	 */
	private void dispose()
	{
		DatenModellUpdateListener.getInstanz().removeDatenModellUpdateListener(this);

	}

	/**
	 * Führt eine Duplizierung des Objekts und der in der Menge enthaltenen Objekte durch.
	 * 
	 * @param objekt
	 *            ein Objekt
	 * @param namensPrefix
	 *            die an {@link ConfigConfigurationObject#duplicate(Map)} übergebene Abbildung. <code>null</code> ist erlaubt
	 * @throws ConfigurationChangeException
	 */
	public void dupliziereObjekt(final ConfigConfigurationObject objekt, final Map<String, String> namensPrefix)
	throws ConfigurationChangeException
	{
		ConfigConfigurationObject duplikat = null;
		if(namensPrefix == null)
		{
			duplikat = (ConfigConfigurationObject)objekt.duplicate();
		}
		else
		{
			duplikat = (ConfigConfigurationObject)objekt.duplicate(namensPrefix);
		}
		if(duplikat != null)
		{
			final AttributeGroup mengenVerantwortlicherAtg = duplikat.getDataModel().getAttributeGroup("atg.dynamischeMenge");
			// Mengenverwendungen duplizieren
			for(final ObjectSet set:objekt.getObjectSets())
			{
				ObjectSet newSet = duplikat.getObjectSet(set.getName());
				if(newSet == null)
				{
					newSet = (ObjectSet)set.duplicate();
					duplikat.addSet(newSet);
				}
				// Spezialfall Mengenvereter Objektmenge
				final Data data = set.getConfigurationData(mengenVerantwortlicherAtg);
				if(data != null)
				{
					newSet.setConfigurationData(mengenVerantwortlicherAtg, data.createUnmodifiableCopy());
				}
				if(set instanceof NonMutableCollection && newSet instanceof NonMutableCollection)
				{
					final List<SystemObject> setElements = ((NonMutableCollection)set).getElementsInModifiableVersion();
					final List<SystemObject> newSetElements = ((NonMutableCollection)newSet).getElementsInModifiableVersion();
					if(setElements.size() != newSetElements.size())
					{
						for(final SystemObject obj:setElements)
						{
							newSet.add(obj);
						}
					}
					if(duplikat instanceof AttributeGroup && "AttributgruppenVerwendungen".equals(set.getName()))
					{
						// Verwendungsobjekttyp ermitteln
						final SystemObject verwendungTyp = KonfigEditor.getDefault().getKonfigAssConnector().getObjectSucher().getObject("typ.attributgruppenVerwendung");
						final AttributeGroup verwendungAtg = duplikat.getDataModel().getAttributeGroup("atg.attributgruppenVerwendung");
						final boolean replace = objekt.getPid().equals(duplikat.getPid());

						final Collection<AttributeGroupUsage> neueVerwendungen = new ArrayList<AttributeGroupUsage>();
						final Collection<AttributeGroupUsage> entfernbareVerwendungen = new ArrayList<AttributeGroupUsage>();
						for(final SystemObject element:newSetElements)
						{
							final Data alteDaten = element.getConfigurationData(verwendungAtg);
							final SystemObject attributgruppe = alteDaten.getReferenceValue("Attributgruppe").getSystemObject();
							// Wenn die übernommenen Verwendungen nicht auf die Atg zeigen
							if(!attributgruppe.equals(duplikat))
							{
								// Alte Verwendung entfernen
								entfernbareVerwendungen.add((AttributeGroupUsage)element);
								// Alte Verwendung inkonsistent
								if(replace)
								{
									element.invalidate();
								}

								// Aspekt der alten Verwendung besorgen
								final SystemObject usageAspect = alteDaten.getReferenceValue("Aspekt").getSystemObject();
								// Neue Verwendung erzeugen
								final ConfigurationObject neueVerwendung =
								getKonfigurationsBereich().createConfigurationObject((ConfigurationObjectType)verwendungTyp, "atgv." + duplikat.getPidOrId() + "." + usageAspect.getPid(), null, null);

								final Data datenSatz = KonfigurationsBereichsHandler.erzeugeDatenSatz(verwendungAtg);

								datenSatz.getUnscaledValue("VerwendungExplizitVorgegeben").set(alteDaten.getUnscaledValue("VerwendungExplizitVorgegeben").intValue());
								datenSatz.getUnscaledValue("DatensatzVerwendung").set(alteDaten.getUnscaledValue("DatensatzVerwendung").intValue());
								datenSatz.getReferenceValue("Attributgruppe").setSystemObject(duplikat);
								datenSatz.getReferenceValue("Aspekt").setSystemObject(usageAspect);
								neueVerwendung.setConfigurationData(verwendungAtg, datenSatz);
								neueVerwendungen.add((AttributeGroupUsage)neueVerwendung);
							}
						}
						// Listen aktuallisieren
						for(final AttributeGroupUsage atgUsage:entfernbareVerwendungen)
						{
							duplikat.getObjectSet("AttributgruppenVerwendungen").remove(atgUsage);
						}
						for(final AttributeGroupUsage atgUsage:neueVerwendungen)
						{
							duplikat.getObjectSet("AttributgruppenVerwendungen").add(atgUsage);
						}

					}

				}
			}
			fireKonfigurationsBereichsListener(new KonfigurationsBereichsEvent(this, Typ.OBJEKT_ANGELEGT, duplikat, false));
		}

	}

	/**
	 * Entfernt das übergebene Objekt. Wird eine undentfernbare Attributgruppe übergeben, werden deren Verwendungen ebenfalls entfernt.
	 * 
	 * @param objekt
	 *            ein Objekt
	 * @throws ConfigurationChangeException
	 *             thrown wie bei {@link SystemObject#invalidate()}.
	 */
	public void entferneObjekt(final SystemObject objekt) throws ConfigurationChangeException
	{
		objekt.invalidate();
		if(objekt instanceof AttributeGroup)
		{
			for(final SystemObject element:getAttributGruppenVerwendungen((AttributeGroup)objekt))
			{
				entferneObjekt(element);
			}
		}
		fireKonfigurationsBereichsListener(new KonfigurationsBereichsEvent(this, Typ.OBJEKT_ENTFERNT, objekt, false));
	}

	@Override
	public boolean equals(final Object obj)
	{
		if(this == obj)
		{
			return true;
		}
		if(obj == null)
		{
			return false;
		}
		if(getClass() != obj.getClass())
		{
			return false;
		}
		final KonfigurationsBereichsHandler other = (KonfigurationsBereichsHandler)obj;
		if(konfigurationsBereich == null)
		{
			if(other.konfigurationsBereich != null)
			{
				return false;
			}
		}
		else if(!konfigurationsBereich.equals(other.konfigurationsBereich))
		{
			return false;
		}
		return true;
	}

	/**
	 * Bestimmt die Standardparameter aus den Typen des Objekts.
	 * 
	 * @param objekt
	 *            ein Objekt
	 * @param falscheAtg
	 *            nimmt die Attributgruppen auf, die nicht zum Typ gehören
	 * @return zum Objekt passende Standardparameter
	 */
	public Map<? extends AttributeGroup, ? extends Data> ermittleStandardParameter(final SystemObjectType objekt,
	                                                                               final Collection<AttributeGroup> falscheAtg)
	{
		final Collection<AttributeGroup> attributGruppen = getAttributgruppen(objekt);
		final Map<AttributeGroup, Data> result = new HashMap<AttributeGroup, Data>();
		final Data daten = objekt.getConfigurationData(modell.getAttributeGroup("atg.defaultParameterdatensätze"));
		if(daten != null)
		{
			final Data.Array array = daten.getArray("Default-Parameterdatensatz");
			// Vergleichen der Attributgruppen
			for(int idx = 0; idx < array.getLength(); idx++)
			{
				final Data eintrag = array.getItem(idx);
				final AttributeGroup attributGruppe = (AttributeGroup)eintrag.getReferenceValue("attributgruppe").getSystemObject();
				final int serialisiererVersion = (int)eintrag.getUnscaledValue("serialisierer").intValue();
				final byte[] datenBytes = eintrag.getUnscaledArray("datensatz").getByteArray();
				/* Unsinnige Daten nicht aufnehmen */
				if(attributGruppe != null && datenBytes.length > 0)
				{
					if(attributGruppen.contains(attributGruppe))
					{
						try
						{
							final Deserializer deserializer =
							SerializingFactory.createDeserializer(serialisiererVersion, new ByteArrayInputStream(datenBytes));
							final Data datenSatz = deserializer.readData(attributGruppe, modell);
							if(datenSatz != null)
							{
								result.put(attributGruppe, datenSatz);
							}
						}
						catch(NoSuchVersionException | IOException e)
						{
							KonfigEditor.zeigeFehler(e);
						}
					}
					else
					{
						falscheAtg.add(attributGruppe);
					}
				}
				else
				{
					KonfigEditor.warnMeldung("Ein Teil der Standardparaneter des Typs \"" + objekt + "\" konnte nicht eingelesen werden", null);
				}
			}
		}
		return result;
	}

	/**
	 * Generiert neue Aspekte in der KB.
	 * 
	 * @param anlageInformationen
	 *            Informationen zum Anlegen
	 */
	public void erzeugeAspekt(final AspektAnlegenInfo anlageInformationen)
	{
		final SystemObjectType type = modell.getType("typ.aspekt");
		SystemObject neuesObjekt = null;
		try
		{
			neuesObjekt =
			getKonfigurationsBereich().createConfigurationObject((ConfigurationObjectType)type, anlageInformationen.getPid(), anlageInformationen.getName(), null);
			fireKonfigurationsBereichsListener(new KonfigurationsBereichsEvent(this, Typ.OBJEKT_ANGELEGT, neuesObjekt, false));
		}
		catch(final ConfigurationChangeException e)
		{
			KonfigEditor.zeigeFehler(e);
		}
	}

	/**
	 * Generiert neue Attributtypen in der KB.
	 * 
	 * @param anlageInformationen
	 *            Informationen zum Anlegen
	 */
	public void erzeugeAttribut(final AbstractAttributTypAnlegenInfo anlageInformationen)
	{
		erzeugeKonfigurationsObjekt(anlageInformationen);
	}

	/**
	 * Generiert neue Attributgruppe in der KB.
	 * 
	 * @param anlageInformationen
	 *            Informationen zum Anlegen
	 */
	public void erzeugeAttributgruppe(final AttributgruppeAnlegenInfo anlageInformationen)
	{
		erzeugeKonfigurationsObjekt(anlageInformationen);
	}

	/**
	 * Generiert neue Attributoliste in der KB.
	 * 
	 * @param anlageInformationen
	 *            Informationen zum Anlegen
	 */
	public void erzeugeAttributliste(final AttributlisteAnlegenInfo anlageInformationen)
	{
		erzeugeKonfigurationsObjekt(anlageInformationen);
	}

	/**
	 * Generiert neue Objekte in der KB.
	 * 
	 * @param anlageInformationen
	 *            Informationen zum Anlegen
	 */
	public void erzeugeDynamischesObjekt(final KonfigurationsObjektAnlegenInfo anlageInformationen)
	{
		final DynamicObjectType type = (ConfigDynamicObjectType)anlageInformationen.getTyp();

		DynamicObject neuesObjekt = null;
		try
		{
			neuesObjekt =
			getKonfigurationsBereich().createDynamicObject(type, anlageInformationen.getPid(), anlageInformationen.getName());
			for(final InitialerDatenSatz daten:anlageInformationen.getInitialeDaten())
			{
				neuesObjekt.setConfigurationData(daten.getAtgUsage(), daten.getDaten());
			}
			fireKonfigurationsBereichsListener(new KonfigurationsBereichsEvent(this, Typ.OBJEKT_ANGELEGT, neuesObjekt, false));
		}
		catch(final ConfigurationChangeException e)
		{
			KonfigEditor.zeigeFehler(e);
		}
	}

	/**
	 * Generiert neue Objekte in der KB.
	 * 
	 * @param anlageInformationen
	 *            Informationen zum Anlegen
	 * @return das neue Objekt oder <code>null</code>
	 */
	public SystemObject erzeugeKonfigurationsObjekt(final ObjektAnlegenInfo anlageInformationen)
	{
		SystemObject neuesObjekt = null;
		if(anlageInformationen != null)
		{
			try
			{
				final List<ObjectSet> mengen = new ArrayList<ObjectSet>();
				for(final InitialeMengenDefinition definition:anlageInformationen.getInitialeMengen())
				{
					final ObjectSet menge = mengenInstanzAnlegen(definition);
					mengen.add(menge);
				}
				neuesObjekt =
				getKonfigurationsBereich().createConfigurationObject((ConfigConfigurationObjectType)anlageInformationen.getTyp(),
				                                                                     anlageInformationen.getPid(),
				                                                                     anlageInformationen.getName(),
				                                                                     mengen);
				for(final InitialerDatenSatz daten:anlageInformationen.getInitialeDaten())
				{
					neuesObjekt.setConfigurationData(daten.getAtgUsage(), daten.getDaten());
				}

				fireKonfigurationsBereichsListener(new KonfigurationsBereichsEvent(this, Typ.OBJEKT_ANGELEGT, neuesObjekt, false));
				return neuesObjekt;
			}
			catch(final ConfigurationChangeException e)
			{
				KonfigEditor.zeigeFehler(e);
				e.printStackTrace();
				if(neuesObjekt != null)
				{
					try
					{
						neuesObjekt.invalidate();
					}
					catch(final ConfigurationChangeException exception)
					{
						LOGGER.warning(exception.getLocalizedMessage());
						KonfigEditor.zeigeFehler(e);
					}
				}
			}
		}
		return neuesObjekt;
	}

	/**
	 * Generiert neue Mengendefinitionen in der KB.
	 * 
	 * @param anlageInformationen
	 *            Informationen zum Anlegen
	 */
	public void erzeugeMengendefinition(final MengendefinitionAnlegenInfo anlageInformationen)
	{
		erzeugeKonfigurationsObjekt(anlageInformationen);
	}

	/**
	 * Feuert die moeglichen Anderungen an der Kofigurationsrepraesentation.
	 * 
	 * @param event
	 *            das zu verteilende Event
	 */
	private synchronized void fireKonfigurationsBereichsListener(final KonfigurationsBereichsEvent event)
	{
		final Typ eventTyp = event.getTyp();
		for(final Object listener:listeners.getListeners())
		{
			if(listener instanceof KonfigurationsBereichsListener)
			{
				switch(eventTyp)
				{
					case OBJEKT_ANGELEGT:
						((KonfigurationsBereichsListener)listener).neuesObjektAngelegt(event);
						break;
					case DATEN_AKTUALISIERT:
						((KonfigurationsBereichsListener)listener).objektDatenAktualisiert(event);
						break;
					case OBJEKT_UMBENANNT:
						((KonfigurationsBereichsListener)listener).objektUmbenannt(event);
						break;
					case OBJEKT_IN_MENGE:
						((KonfigurationsBereichsListener)listener).objektInMenge(event);
						break;
					case OBJEKT_AUS_MENGE:
						((KonfigurationsBereichsListener)listener).objektAusMenge(event);
						break;
					case OBJEKT_ENTFERNT:
						((KonfigurationsBereichsListener)listener).objektEntfernt(event);
						break;
					default:
						KonfigEditor.warnMeldung("Unerwarteter Typ: \"" + eventTyp + "\" bei der Benachrictigung von KonfigurationsbereichsListenern", null);
				}
			}
		}
		if(!event.isAssi())
		{
			switch(eventTyp)
			{
				case OBJEKT_ANGELEGT:
					DatenModellUpdateListener.getInstanz().notifyDatenModellUpdateListener(this,
					                                                                       new ArrayList<SystemObject>(),
					                                                                       new ArrayList<SystemObject>(),
					                                                                       Collections.singletonList(event.getObjekt()));
					break;
				case DATEN_AKTUALISIERT:
				case OBJEKT_UMBENANNT:
					DatenModellUpdateListener.getInstanz().notifyDatenModellUpdateListener(this,
					                                                                       Collections.singletonList(event.getObjekt()),
					                                                                       new ArrayList<SystemObject>(),
					                                                                       new ArrayList<SystemObject>());
					break;
				case OBJEKT_ENTFERNT:
					DatenModellUpdateListener.getInstanz().notifyDatenModellUpdateListener(this,
					                                                                       new ArrayList<SystemObject>(),
					                                                                       Collections.singletonList(event.getObjekt()),
					                                                                       new ArrayList<SystemObject>());
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Bestimmt alle verfügbaren Objekte eines Typs über alle Konfigurationsbereiche.
	 * 
	 * @return die Liste solcher Objekte
	 */
	public Collection<SystemObject> getAllElements(final SystemObjectType typ)
	{
		final Collection<SystemObject> objekte = new ArrayList<SystemObject>();
		objekte.addAll(typ.getElements());
		for(final ConfigurationArea area:((ConfigDataModel)konfigurationsBereich.getDataModel()).getAllConfigurationAreas().values())
		{
			for(final SystemObject objekt:area.getNewObjects())
			{
				if(objekt.isOfType(typ))
				{
					objekte.add(objekt);
				}
			}
		}
		return objekte;
	}

	/**
	 * Bestimmt alle verfügbaren Aspekte über alle Konfigurationsbereiche.
	 * 
	 * @return die Liste der Aspekte
	 */
	public Collection<Aspect> getAspekte()
	{
		final Collection<Aspect> result = new ArrayList<Aspect>();
		for(final SystemObject objekt:konfigurationsBereich.getDataModel().getType("typ.aspekt").getElements())
		{
			if(objekt instanceof Aspect)
			{
				result.add((Aspect)objekt);
			}
		}
		for(final ConfigurationArea area:((ConfigDataModel)konfigurationsBereich.getDataModel()).getAllConfigurationAreas().values())
		{
			for(final SystemObject objekt:area.getNewObjects())
			{
				if(objekt instanceof Aspect)
				{
					result.add((Aspect)objekt);
				}
			}
		}
		return result;
	}

	/**
	 * Bestimmt alle Attributgruppen, die von einem bestimmten Typ aus (und über seine Supertypen) sichtbar sind.
	 * 
	 * @param typ
	 *            ein Typ
	 * @return die Liste solcher Attributgruppen
	 */
	public Collection<AttributeGroup> getAttributgruppen(final SystemObjectType typ)
	{
		final Set<AttributeGroup> result = new HashSet<AttributeGroup>();
		result.addAll(getDirekteAttributgruppen(typ));
		for(final SystemObjectType superTyp:getDirekteSupertypen(typ))
		{
			result.addAll(getAttributgruppen(superTyp));
		}
		return result;
	}

	/**
	 * Ermittelt die passende Attributgruppenverwendung für dies Attributgruppe.
	 * 
	 * @param atgPid
	 *            Pid einer Attributgruppe
	 * @param aspPid
	 *            Pid eines Aspektes
	 * @return die Verwendung
	 * @throws IllegalArgumentException
	 *             wenn der Atgteil der Verwendung nicht existiert oder die Verwendung nicht existiert, bzw. null gefunden wurde
	 */
	public AttributeGroupUsage getAttributGruppenVerwendung(final String atgPid, final String aspPid)
	{
		AttributeGroupUsage result = null;
		final AttributeGroup atg = konfigurationsBereich.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = konfigurationsBereich.getDataModel().getAspect(aspPid);
		if(atg != null && asp != null)
		{
			result = atg.getAttributeGroupUsage(asp);
		}
		if(result == null)
		{
			throw new IllegalArgumentException("Es konnte keine gültige Verwendung für ATG: " + atgPid + " mit Aspekt " + aspPid
			                                   + " gefunden werden!");
		}
		return result;
	}

	/**
	 * Bestimmt die Attributgruppenverwendungen einer Attributgruppe soweit möglich.
	 * 
	 * @param atg
	 *            eine Attributgruppe
	 * @return die Liste solcher Attributgruppenverwendungen
	 */
	public Collection<AttributeGroupUsage> getAttributGruppenVerwendungen(final AttributeGroup atg)
	{
		Collection<AttributeGroupUsage> verwendungen = new ArrayList<AttributeGroupUsage>();
		final NonMutableCollection menge = (NonMutableCollection)atg.getObjectSet("AttributgruppenVerwendungen");
		if(menge != null)
		{
			for(final Object obj:menge.getElementsInModifiableVersion())
			{
				if(obj instanceof AttributeGroupUsage)
				{
					verwendungen.add((AttributeGroupUsage)obj);
				}
			}
		}
		else
		{
			KonfigEditor.warnMeldung("Für die Attributgruppe " + atg + " konnte die Menge der Attributgruppenverwendungen nicht ermittelt werden!", null);
		}
		return verwendungen;
	}

	/**
	 * Bestimmt alle verfügbaren Attributtypen über alle Konfigurationsbereiche.
	 * 
	 * @return die Liste der Attributtypen
	 */
	public Collection<AttributeType> getAttributTypen()
	{
		final Collection<AttributeType> result = new ArrayList<AttributeType>();
		for(final SystemObject objekt:konfigurationsBereich.getDataModel().getType("typ.attributTyp").getElements())
		{
			if(objekt instanceof AttributeType)
			{
				result.add((AttributeType)objekt);
			}
		}
		for(final ConfigurationArea area:((ConfigDataModel)konfigurationsBereich.getDataModel()).getAllConfigurationAreas().values())
		{
			for(final SystemObject objekt:area.getNewObjects())
			{
				if(objekt instanceof AttributeType)
				{
					result.add((AttributeType)objekt);
				}
			}
		}
		return result;
	}

	/**
	 * Bestimmt alle Attributgruppen die direkt von einem bestimmten Typ aus sichtbar sind.
	 * 
	 * @param typ
	 *            ein Typ
	 * @return die Liste solcher direkten Attributgruppen
	 */
	public Collection<AttributeGroup> getDirekteAttributgruppen(final SystemObjectType typ)
	{
		final Collection<AttributeGroup> result = new ArrayList<AttributeGroup>();
		final NonMutableCollection atgMenge = (NonMutableCollection)typ.getObjectSet("Attributgruppen");
		if(atgMenge != null)
		{
			for(final SystemObject obj:atgMenge.getElementsInModifiableVersion())
			{
				if(obj instanceof AttributeGroup)
				{
					result.add((AttributeGroup)obj);
				}
			}
		}
		return result;
	}

	/**
	 * Bestimmt alle Mengenverwendungen, die mit einem bestimmten Typ direkt assoziiert sind.
	 * 
	 * @param typ
	 *            ein Typ
	 * @return die Liste solcher Mengenverwendungen
	 */
	public Collection<ObjectSetUse> getDirekteMengenVerwendungen(final SystemObjectType typ)
	{
		final Collection<ObjectSetUse> result = new ArrayList<ObjectSetUse>();
		final NonMutableCollection mengenVerwendungsMenge = (NonMutableCollection)typ.getObjectSet("Mengen");
		if(mengenVerwendungsMenge != null)
		{
			for(final SystemObject obj:mengenVerwendungsMenge.getElementsInModifiableVersion())
			{
				if(obj instanceof ObjectSetUse)
				{
					result.add((ObjectSetUse)obj);
				}
			}
		}
		return result;
	}

	/**
	 * Bestimmt die Supertypen von einem bestimmten Typ aus.
	 * 
	 * @param typ
	 *            ein Typ
	 * @return die Liste solcher Supertypen
	 */
	public Collection<SystemObjectType> getDirekteSupertypen(final SystemObjectType typ)
	{
		final Set<SystemObjectType> result = new HashSet<SystemObjectType>();
		final NonMutableCollection typMenge = (NonMutableCollection)typ.getObjectSet("SuperTypen");
		if(typMenge != null)
		{
			for(final SystemObject obj:typMenge.getElementsInModifiableVersion())
			{
				if(obj instanceof SystemObjectType)
				{
					result.add((SystemObjectType)obj);
				}
			}
		}
		return result;
	}

	/**
	 * Bestimmt alle dynamischen Objekttypen über alle Konfigurationsbereiche.
	 * 
	 * @return die Liste der dynamischen Objekttypen
	 */
	public Collection<DynamicObjectType> getDynamischeObjektTypen()
	{
		final Collection<DynamicObjectType> result = new ArrayList<DynamicObjectType>();
		for(final SystemObject objekt:konfigurationsBereich.getDataModel().getType("typ.dynamischerTyp").getElements())
		{
			if(objekt instanceof DynamicObjectType)
			{
				result.add((DynamicObjectType)objekt);
			}
		}
		for(final ConfigurationArea area:((ConfigDataModel)konfigurationsBereich.getDataModel()).getAllConfigurationAreas().values())
		{
			for(final SystemObject objekt:area.getNewObjects())
			{
				if(objekt instanceof DynamicObjectType)
				{
					result.add((DynamicObjectType)objekt);
				}
			}
		}
		return result;
	}

	/**
	 * Methode zum Erfragen der Repräsentation der Daten.
	 * 
	 * @return der Konfigurationsbereich
	 */
	public ConfigurationArea getKonfigurationsBereich()
	{
		return konfigurationsBereich;
	}

	/**
	 * Bestimmt alle Objekttypen über alle Konfigurationsbereiche.
	 * 
	 * @return die Liste der Objekttypen
	 */
	public Collection<SystemObjectType> getKonfigurationsObjektTypen()
	{
		final Collection<SystemObjectType> result = new ArrayList<SystemObjectType>();
		// Die Typen
		for(final SystemObject objekt:konfigurationsBereich.getDataModel().getType("typ.typ").getElements())
		{
			if(objekt instanceof SystemObjectType)
			{
				if(!(objekt instanceof ObjectSetType))
				{
					if(!(objekt instanceof DynamicObjectType))
					{
						result.add((SystemObjectType)objekt);
					}
				}
			}
		}
		for(final ConfigurationArea area:((ConfigDataModel)konfigurationsBereich.getDataModel()).getAllConfigurationAreas().values())
		{
			for(final SystemObject objekt:area.getNewObjects())
			{
				if(objekt instanceof SystemObjectType)
				{
					if(!(objekt instanceof ObjectSetType))
					{
						if(!(objekt instanceof DynamicObjectType))
						{
							result.add((SystemObjectType)objekt);
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Bestimmt alle Objekttypen über alle Konfigurationsbereiche.
	 * 
	 * @return die Liste der Objekttypen
	 */
	public Collection<SystemObjectType> getKonfigurationsUndDynamischeTypen()
	{
		final Collection<SystemObjectType> result = new ArrayList<SystemObjectType>();
		// Die Typen
		for(final SystemObject objekt:konfigurationsBereich.getDataModel().getType("typ.typ").getElements())
		{
			if(objekt instanceof ConfigurationObjectType || objekt instanceof DynamicObjectType)
			{
				result.add((SystemObjectType)objekt);
			}
		}
		for(final ConfigurationArea area:((ConfigDataModel)konfigurationsBereich.getDataModel()).getAllConfigurationAreas().values())
		{
			for(final SystemObject objekt:area.getNewObjects())
			{
				if(objekt instanceof ConfigurationObjectType || objekt instanceof DynamicObjectType)
				{
					result.add((SystemObjectType)objekt);
				}
			}
		}
		return result;
	}

	/**
	 * Bestimmt alle verfügbaren Mengen über alle Konfigurationsbereiche.
	 * 
	 * @return die Liste der Mengen
	 */
	public Collection<ObjectSet> getMengen()
	{
		final Collection<ObjectSet> result = new ArrayList<ObjectSet>();
		final SystemObjectType mengenTyp = konfigurationsBereich.getDataModel().getType("typ.menge");
		for(final SystemObject obj:getAllElements(mengenTyp))
		{
			if(obj instanceof ObjectSet)
			{
				result.add((ObjectSet)obj);
			}
		}
		return result;
	}

	/**
	 * Bestimmt alle verfügbaren Mengentypen über alle Konfigurationsbereiche.
	 * 
	 * @return die Liste der Mengentypen
	 */
	public Collection<ObjectSetType> getMengenTypen()
	{
		final Collection<ObjectSetType> result = new ArrayList<ObjectSetType>();
		for(final SystemObject objekt:konfigurationsBereich.getDataModel().getType("typ.mengenTyp").getElements())
		{
			if(objekt instanceof ObjectSetType)
			{
				result.add((ObjectSetType)objekt);
			}
		}
		for(final ConfigurationArea area:((ConfigDataModel)konfigurationsBereich.getDataModel()).getAllConfigurationAreas().values())
		{
			for(final SystemObject objekt:area.getNewObjects())
			{
				if(objekt instanceof ObjectSetType)
				{
					result.add((ObjectSetType)objekt);
				}
			}
		}

		return result;
	}

	/**
	 * Bestimmt alle Mengenverwendungen, die von einem bestimmten Typ aus sichtbar sind.
	 * 
	 * @param typ
	 *            ein Typ
	 * @return die Liste solcher Mengenverwendungen
	 */
	public Collection<ObjectSetUse> getMengenVerwendungen(final SystemObjectType typ)
	{
		final Collection<ObjectSetUse> result = new ArrayList<ObjectSetUse>();
		result.addAll(getDirekteMengenVerwendungen(typ));
		for(final SystemObjectType superTyp:getDirekteSupertypen(typ))
		{
			result.addAll(getMengenVerwendungen(superTyp));
		}
		return result;
	}

	/**
	 * Erfragt die Pid des Bereiches.
	 * 
	 * @return die Pid des Konfigurationsbereiches
	 */
	public String getPid()
	{
		return konfigurationsBereich.getPid();
	}

	/**
	 * Methode zum ermitteln der Konfigurationsbereiche die schreibbar sind.
	 * 
	 * @return eine Collection mit den Bereichen, die modifiziert werden können.
	 */
	public Collection<ConfigurationArea> getSchreibbareKonfigurationsbereiche()
	{
		final Collection<ConfigurationArea> bereiche = new ArrayList<ConfigurationArea>();
		final ConfigurationAuthority verwalter = konfigurationsBereich.getDataModel().getConfigurationAuthority();
		for(final ConfigurationArea bereich:modell.getAllConfigurationAreas().values())
		{
			if(verwalter.equals(bereich.getConfigurationAuthority()))
			{
				bereiche.add(bereich);
			}
		}
		return bereiche;
	}

	/**
	 * Bestimmt die Supertypen von einem bestimmten Typ aus (und über seine Supertypen).
	 * 
	 * @param typ
	 *            ein Typ
	 * @return die Liste solcher Supertypen
	 */
	public Collection<SystemObjectType> getSupertypen(final SystemObjectType typ)
	{
		final List<SystemObjectType> result = new ArrayList<SystemObjectType>();
		final Collection<SystemObjectType> direkteSupertypen = getDirekteSupertypen(typ);
		result.addAll(direkteSupertypen);
		for(final SystemObjectType superTyp:direkteSupertypen)
		{
			result.addAll(getSupertypen(superTyp));
		}
		return result;
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(konfigurationsBereich);
	}

	/**
	 * Prüft, ob der Konfigurationsbereich editierbar ist (true), oder nicht (false).
	 * 
	 * @return <code>true</code>, wenn der Konfigurationsverantwortliche des Bereichs der des Datenmodells ist
	 */
	public boolean istEditierbar()
	{
		return konfigurationsBereich.getConfigurationAuthority().equals(konfigurationsBereich.getDataModel().getConfigurationAuthority());
	}

	/**
	 * Erzeugt eine Mengeninstanz mit Inhalt.
	 * 
	 * @param definition
	 *            die Mengendefinition
	 * @return ein Menge
	 * @throws ConfigurationChangeException
	 *             s.o.
	 */
	private ObjectSet mengenInstanzAnlegen(final InitialeMengenDefinition definition) throws ConfigurationChangeException
	{
		final ObjectSet menge =
		(ObjectSet)getKonfigurationsBereich().createConfigurationObject(definition.getMengenTyp(), "", definition.getMengenName(), null);
		for(final SystemObject eintrag:definition.getObjekte())
		{
			menge.add(eintrag);
		}
		return menge;
	}

	/**
	 * Erzeugt eine Mengeninstanz mit Inhalt.
	 * 
	 * @param objekt
	 *            ein Objekt in welches die Menge eingefügt werden soll
	 * @param definition
	 *            die Mengendefinition
	 * @return die Menge
	 * @throws ConfigurationChangeException
	 *             s.o.
	 */
	public ObjectSet mengenInstanzInObjektAnlegen(final ConfigurationObject objekt, final InitialeMengenDefinition definition)
	throws ConfigurationChangeException
	{
		ObjectSet menge = mengenInstanzAnlegen(definition);
		if(menge != null)
		{
			objekt.addSet(menge);
		}
		return menge;
	}

	/**
	 * Fügt Objekte zu einer Menge hinzu.
	 * 
	 * @param zielMenge
	 *            ein Menge
	 * @param objekte
	 *            die Objekte
	 * @throws ConfigurationChangeException
	 *             thrown wird wie in {@link ObjectSet#add(SystemObject)}.
	 */
	public void mengenObjekteEinfuegen(final ObjectSet zielMenge, final SystemObject[] objekte)
	throws ConfigurationChangeException
	{
		for(final SystemObject objekt:objekte)
		{
			zielMenge.add(objekt);
			fireKonfigurationsBereichsListener(new KonfigurationsBereichsEvent(this, Typ.OBJEKT_IN_MENGE, objekt, zielMenge, false));
		}
	}

	/**
	 * Löscht ein Elemente aus einer Menge.
	 * 
	 * @param zielMenge
	 *            ein Menge
	 * @param objekt
	 *            das Objekt
	 * @throws ConfigurationChangeException
	 *             wie bei {@link ObjectSet#remove(SystemObject)}.
	 */
	public void mengenObjektEntfernen(final ObjectSet zielMenge, final SystemObject objekt)
	throws ConfigurationChangeException
	{
		zielMenge.remove(objekt);
		fireKonfigurationsBereichsListener(new KonfigurationsBereichsEvent(this, Typ.OBJEKT_AUS_MENGE, objekt, zielMenge, false));
	}

	/**
	 * Löscht einen registrierten Listener zur Beobachtung der Änderungen an der Repräsentation des Konfigurationsbereiches.
	 * 
	 * @param listener
	 *            der Listener.
	 */
	public void removeKonfigurationsBereichsListener(final KonfigurationsBereichsListener listener)
	{
		listeners.remove(listener);
	}

	/**
	 * Aktualisiert den Namen des Objekts.
	 * 
	 * @param objekt
	 *            ein Objekt
	 * @param name
	 *            der Name
	 * @throws ConfigurationChangeException
	 */
	public void setName(final SystemObject objekt, final String name) throws ConfigurationChangeException
	{
		objekt.setName(name);
		fireKonfigurationsBereichsListener(new KonfigurationsBereichsEvent(this, Typ.OBJEKT_UMBENANNT, objekt, false));
	}

	@Override
	public String toString()
	{
		return konfigurationsBereich.toString();
	}

}
