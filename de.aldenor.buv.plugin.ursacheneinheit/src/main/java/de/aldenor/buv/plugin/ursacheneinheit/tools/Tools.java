package de.aldenor.buv.plugin.ursacheneinheit.tools;

import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.DaVKommunikation;
import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.VersorgungsArt;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Sammlung von Hilfsfunktionen.
 *
 *
 */
public class Tools
{
  /**
   * Kennz. fuer sich nicht geaenderte MQ Vorgaben.
   */
  public static String _undefiniert = "undefiniert";

  /**
   * Liefert die Objekttypen zum uebergebenen Typ.
   * Dabei wird der Unterbaum des  uebergebenen Types in der System Objekt Baum
   * Struktur beruecksichtigt.
   *
   * @param pidTyp angemeldeter Typ des Betrachteten Systemobjektes
   *
   * @return Liste mit dem uebergebenen Typ und allen seinen Untertypen
   */
  public static List<SystemObjectType> getSystemObjektTypen(final String pidTyp)
  {
    final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

    final List<SystemObjectType>liste = new ArrayList<>();

    final SystemObjectType sot = connection.getDataModel().getType(pidTyp);
    bestimmeObjektTypen(sot, liste);
    return liste;
  }

  /**
   * Bestimmt rekursiv die Obejkttypen aus dem Unterbaum des SystemObjektType sot.
   *
   * @param sot Betrachteter Unterbaum
   * @param liste Liste, in die sot und alle Objekttypen seines Unterbaums eingetragen werden
   */
  private static void bestimmeObjektTypen(final SystemObjectType sot, final List<SystemObjectType> liste)
  {
    // Both branches add sot before its subtypes, so the list is a depth-first preorder. A type
    // reachable through several supertypes appears once per path.
    if (sot.getSubTypes().size() == 0)
    {
      liste.add(sot);
    }
    else
    {
      liste.add(sot);

      for (final SystemObjectType subTyp : sot.getSubTypes())
      {
        bestimmeObjektTypen(subTyp, liste);
      }
    }
  }

  /**
   * Liefert die System Objects des uebergebenen Types.
   * Dabei wird der Unterbaum des  uebergebenen Types in der System Objekt Baum
   * Struktur beruecksichtigt.
   *
   * @param pidTyp angemeldeter Typ des Betrachteten Systemobjektes
   *
   * @return Liste mit den System Objekten zum uebergebenen Typ
   */
  public static List<SystemObject> getSystemObjekte(final String pidTyp)
  {
    final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

    final List<SystemObjectType> typen = getSystemObjektTypen(pidTyp);
    final List<SystemObject> objekte = new ArrayList<>();

    for(final SystemObjectType sot : typen)
    {
      // Only the elements of each type itself are read; subtypes contribute through their own
      // entries in typen.
      final List<SystemObject> elemente = connection.getDataModel().getType(sot.getPid()).getElements();
      
      // Pids containing "PUA" in any letter case are skipped.
      for(final SystemObject so:elemente)
      {
    	// PUA Objekte nicht beruecksichtigen
        if (so.getPid().toUpperCase().contains("PUA")) {
			continue;
		}
    	  
        // The contains check drops objects met again through a duplicate type entry, and it keeps
        // first-seen order.
        if (!objekte.contains(so)) {
            objekte.add(so);
        }
      }
    }
    return objekte;
  }

  /**
   * Liefert die Messquerschnitte aus der Konfiguration.
   *
   * @return Liste mit den Messquerschnitte
   */
  public static List<SystemObject> getMessQuerschnitte()
  {
    return getSystemObjekte("typ.messQuerschnittAllgemein");
  }

  /**
   * Liefert die Namen der uebergebenen System Objekte.
   *
   * @param objekte Betrachtete System Objekte
   * @param mitUndefiniert Liegt die Kenn. fuer sich nicht geaenderte MQ Vorgaben mit in der Liste.
   *
   * @return Liste mit den Namen der System Objekte
   */
  public static List<String> bestimmeObjektNamen(final List<SystemObject> objekte, final boolean mitUndefiniert)
  {
    final List<String> l = new ArrayList<>();

    for (final SystemObject so : objekte) {
      l.add(getName(so));
    }

    // The list is sorted before insertion so that _undefiniert is always at index 0, wherever it
    // would sort. Example: names [B,A] with mitUndefiniert give [undefiniert, A, B].
    Collections.sort(l);
    
    if (mitUndefiniert) {
      l.add(0, _undefiniert);
    }
    
    return l;
  }
  
  /**
   * Liefert die Namen der uebergebenen System Objekte.
   *
   * @param objekte Betrachtete System Objekte
   *
   * @return Liste mit den Namen der System Objekte
   */
  public static List<String> bestimmeObjektNamen(final List<SystemObject> objekte)
  {
    return bestimmeObjektNamen(objekte, false);
  }

  /**
   * Liefert die zu den uebergebenen Bezeichnungen
   * zugehoerigen System Objekte.
   *
   * @param objekte Durchsuchte System Objekte
   * @param bezeichnungen Gesuchte Bezeichnungen
   * @return Liste der System Objekte, deren Name einer der Bezeichnungen entspricht
   */
  public static List<SystemObject> getSystemObjekte(final List<SystemObject> objekte, final List<String> bezeichnungen)
  {
      final List<SystemObject> l = new ArrayList<>();

      for (final String s : bezeichnungen) {
          for (final SystemObject so : objekte) {
              // The result follows the order of bezeichnungen, and only the first object with each
              // name is taken. Names with no match are skipped, so the result can be shorter than
              // bezeichnungen.
              if (getName(so).equals(s)) {
                  l.add(so);
                  break;
              }
          }
      }

      return l;
  }

  /**
   * Erzeugt aus den uebergebenen Informationen ein Objekt der Klasse Resultdata.
   * Bei diesem handelt es sich um die zu versendenen Konfigurationsdaten der Ursachen - Einheiten.
   *
   * @param so betrachtete Ursachen Einheit
   * @param bezeichnungen Bezeichnungen der ihr zugeordneten Messuerquerschnittlisten
   *
   * @return Generiertes Result Data Objekt
   */
  public static ResultData erzeugeResultDataMQ(final SystemObject so, final org.eclipse.swt.widgets.List bezeichnungen)
  {
    final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

    final List<SystemObject> messquerschnitte = new ArrayList<>();

    final DataModel dataModel = connection.getDataModel();
    final AttributeGroup atg = dataModel.getAttributeGroup("atg.sswSbaUeMqZuordnung");
    final Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
    final Data data = connection.createData(atg);
    final Data.Array array = data.getItem("MessQuerschnitt").asArray();
    final int anzahl = bezeichnungen.getItems().length;
    // The array gets one slot per list entry, in list order.
    array.setLength(anzahl);

    for (int i = 0; i < anzahl; i++)
    {
      final String nameMQ = bezeichnungen.getItem(i);
      // The full set of measuring cross-sections is fetched again for every entry. If no object
      // carries the name, slot i is left unset.
      for (final SystemObject soMQ : getMessQuerschnitte())
      {
        if (getName(soMQ).equals(nameMQ))
        {
          array.getReferenceValue(i).setSystemObject(soMQ);
          break;
        }
      }
    }

    // The timestamp is the current system time in milliseconds.
    final ResultData resultData = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
    return resultData;
  }

  /**
   * Aus dem uebergebenen Resultdata Objekt werden  die Messquerschnitte, also die Bezeichnungen bestimmt.
   *
   * @param resultData Betrachtetes Result Data Objekt
   *
   * @return Liste mit den betrachteten Messquerschnitten
   */
  public static List<SystemObject> auswerteResultDataMQ(final ResultData resultData)
  {
    final List<SystemObject> l = new ArrayList<>();

    // A null result, or one without data, yields an empty list.
    if (resultData != null && resultData.hasData())
    {
      final Data data = resultData.getData();
      final Data.Array array = data.getArray("MessQuerschnitt");

      for (int k = 0; k < array.getLength(); k++)
      {
        final Data.ReferenceValue rV = array.getReferenceValue(k);

        // Null references are skipped, so the list can be shorter than the array.
        if (rV != null)
        {
          final SystemObject oQ = rV.getSystemObject();
          l.add(oQ);
        }
      }

      return l;
    }

    return l;
  }

  /**
   * Liefert den Namen, die Pid oder die Id des uebergebenen Systemobjektes.
   *
   * @param systemObject betrachtetes Systemobjekt
   *
   * @return Name, Pid oder Id des Systemobjektes
   */
  public static String getName(final SystemObject systemObject)
  {
    return systemObject.getNameOrPidOrId();
  }

  /**
   * Wertet die SeconViewId `s aus.
   *
   * @param secondViewId z.B. LSA-BUV;S04W01_t;typ:typ.ampel
   *
   * @return VersorgugnsArt des Reiters
   */
  public static VersorgungsArt auswerteSeconViewID(final String secondViewId,
                                                   final List<SystemObject> zuVersorgendeUrsachenEinheiten,
                                                   final List<SystemObject> ursachenEinheitenFuerReiter)
  {
    VersorgungsArt art = VersorgungsArt.EinReiterProUrsachenEinheit;
    final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

    // Without ';' the whole id is taken as one pid, and art stays EinReiterProUrsachenEinheit.
    if (secondViewId.contains(";"))
    {
      for (final String s : secondViewId.split(";"))
      {
        // The check is case-sensitive. Parts starting with "Typ" are never looked up as objects;
        // only exactly "Typ1" changes art, and it may appear anywhere in the id.
        if (s.startsWith("Typ"))
        {
          if (s.equals("Typ1"))
          {
            art = VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten;
          }
        }
        else
        {
          // Every other part is taken as a pid and appended to both caller-owned lists, which are
          // not cleared beforehand.
          final SystemObject so = connection.getDataModel().getObject(s);
          zuVersorgendeUrsachenEinheiten.add(so);
          ursachenEinheitenFuerReiter.add(so);
        }
      }

      // For Typ1 the tab gets only the first listed unit, while zuVersorgendeUrsachenEinheiten
      // keeps all of them. Example: "a;Typ1;b" gives [a,b] and [a]. With no units, the tab list
      // stays empty.
      if (art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten)
      {
        ursachenEinheitenFuerReiter.clear();
        if (zuVersorgendeUrsachenEinheiten.size() > 0)
        {
          ursachenEinheitenFuerReiter.add(zuVersorgendeUrsachenEinheiten.get(0));
          return art;
        }
      }
    }
    else
    {
      final SystemObject so = connection.getDataModel().getObject(secondViewId);
      zuVersorgendeUrsachenEinheiten.add(so);
      ursachenEinheitenFuerReiter.add(so);
      return art;
    }

    return art;
  }
}
