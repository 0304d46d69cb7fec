package de.aldenor.buv.plugin.ursacheneinheit.defaultParameter;

import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.DaVKommunikation;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.dataSerializer.Deserializer;
import de.aldenor.sys.funclib.dataSerializer.NoSuchVersionException;
import de.aldenor.sys.funclib.dataSerializer.SerializingFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

/**
 * Hilfsmethode für Defaultparameter-Handling
 * */
public class DefaultParameterTools {

	/**
	 * Returns the deserialized default record for atgPid on object soPid. It returns null if there
	 * is no data-distributor connection, no matching entry, or the entry holds no bytes.
	 */
	public static Data getData(String soPid, String atgPid)
		throws NoSuchVersionException, IOException {
	
		Data result = null;

		// Verbindung zum Datenverteiler holen
		final ClientDavInterface connection = DaVKommunikation
				.getInstanz().getConnection();

		if (connection != null) {

			// DAV-Verbindung ok

			final DataModel dataModel = connection
					.getDataModel();

			final SystemObject so = dataModel.getObject(soPid);
			final AttributeGroup atgParam = dataModel
					.getAttributeGroup(atgPid);

			final AttributeGroup atgDefault = dataModel
					.getAttributeGroup("atg.defaultParameterdatensätze"); //$NON-NLS-1$
									
			final Data satz = findeDefaultSatz(so, atgDefault, atgParam);
			if (satz != null) {
				final byte[] datensatz = satz.getScaledArray("datensatz") //$NON-NLS-1$
						.getByteArray();
				if (datensatz != null) {
					// The stored serializer value selects which Deserializer reads the bytes, so
					// it must match the way the record was written.
					final int serialisierer = satz.getUnscaledValue("serialisierer").intValue(); //$NON-NLS-1$
					
					// Datensatz liegt vor
					// und wird jetzt deserialisiert
					InputStream inputStream = null;
					inputStream = new ByteArrayInputStream(
							datensatz);
					try {
						final Deserializer deserialisierer = SerializingFactory
								.createDeserializer(serialisierer,
										inputStream);
						result = deserialisierer.readData(
								atgParam, dataModel);
					} finally {
						try {
							inputStream.close();
						} catch (final IOException e) {
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Sucht in Defaultparameterdaten von <i>so</i> bzw. Typen, von denen <i>so</i> erbt, festgelegte Defaultwerte für die Attributgruppe <i>atgParam</i>.
	 * @param so derzeit untersuchtes Objekt
	 * @param atgDefault Attributgruppe <code>atg.defaultParameterdatensätze</code>
	 * @param atgParam Attributgruppe, deren Defaultwerte gesucht sind
	 */
	private static Data findeDefaultSatz(SystemObject so, AttributeGroup atgDefault, AttributeGroup atgParam) {
		Data result = null;
		
		// Hole vorhandene Daten für atg.defaultParameterdatensätze
		final Data data = so.getConfigurationData(atgDefault);
		if (data != null) {
			result = findeSatzInDaten(so, data, atgParam);
		}
	
		// The type hierarchy is consulted only when the object's own data has no matching entry,
		// so the nearest definition wins.
		if (result == null) {
			// kein Datensatz gefunden -> schauen, was die Objekttypen sagen

			result = findeDefaultSatzInObertyp(so, atgDefault, atgParam);
			
		}
	
		return result;
	}

	/**
	 * Durchsucht direkte Obertypen des Objekts bzw. dessen Typ nach dem Defaultparameterdatensatz für <code>atgParam</code>.
	 * @param so derzeit untersuchtes Objekt
	 * @param atgDefault Attributgruppe <code>atg.defaultParameterdatensätze</code>
	 * @param atgParam Attributgruppe, deren Defaultwerte gesucht sind
	 */
	private static Data findeDefaultSatzInObertyp(SystemObject so, AttributeGroup atgDefault, AttributeGroup atgParam) {
		
		// For a plain object the search continues with its type. For a type, each direct supertype
		// is tried in getSuperTypes order, and the search stops at the first hit. Base types end
		// the search with null.
		Data result = null;
		
		if (so instanceof SystemObjectType) {
			// so ist bereits ein Typ
			SystemObjectType typ = (SystemObjectType)so;
			if (!typ.isBaseType()) {
				for(final Iterator<SystemObjectType> iterator = typ.getSuperTypes().iterator(); 
				iterator.hasNext();) {
					SystemObjectType oberTyp = iterator.next();
					Data oberTypData = findeDefaultSatz(oberTyp, atgDefault, atgParam);
					if (oberTypData != null) {
						// aha - einen Treffer gelandet
						result = oberTypData;
						break;
					}
				}
			}
		} else {
			// Typ von so ermitteln und dann nach Obertypen suchen lassen
			result = findeDefaultSatz(so.getType(), atgDefault, atgParam);
		}
		
		return result;
	}

	/**
	 * Sucht in den Objektdaten der AtG <code>atg.defaultParameterdatensätze</code>  nach einem Eintrag für das übergebene Objekt bzw. dessen Typ.
	 */
	private static Data findeSatzInDaten(SystemObject so, Data data, AttributeGroup atg) {
		Data result = null;
		
		// Without this array there are no entries, and the result is null.
		final Data.Array array = data.getArray("Default-Parameterdatensatz"); //$NON-NLS-1$
		if (array != null) {
			SystemObjectType typ;
			if (so instanceof SystemObjectType) {
				typ = (SystemObjectType)so;
			} else {
				typ = so.getType();
			}
			for (int i = 0; i < array.getLength(); ++i) {
				final Data element = array.getItem(i);
				
				// Vergleiche Typ
				final SystemObject soTyp = element.getReferenceValue("typ").getSystemObject(); //$NON-NLS-1$
				// An entry matches when its type is the object's type or a supertype of it, so an
				// entry on a type also serves its subtypes. Of the entries that also match the
				// attribute group, the first in array order wins.
				if (typ.equals(soTyp) ||
					(soTyp instanceof SystemObjectType && typ.inheritsFrom((SystemObjectType)soTyp) )) {
					// Objekttyp des Objekts ist entweder der Typ des Eintrags oder erbt von ihm
					// Dann die Attributgruppe prüfen
					 final SystemObject paramAtg = element.getReferenceValue("attributgruppe").getSystemObject(); //$NON-NLS-1$
					 if (atg.equals(paramAtg)) {
						// Eintrag für atg für Typ von so gefunden
						 // Achtung: wegen möglicher Vererbung kann es sich um
						 // die Defaultparameter seines Obertypen handeln
						System.out.println("Default-Parameter-Eintrag gefunden bei: "+ so.getPid()); //$NON-NLS-1$
						System.out.println(element);
						result = element;
						break;
					 }
				}
			}			
		}
				
		
		return result;
	}
}
