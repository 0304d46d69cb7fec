package de.aldenor.sba.plugin.parameter.steuerungskern.aqTypen;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Wraps an AQ and its four Anzeigen, found by pid naming convention.
 */
public class AnzeigeQuerschnittTyp1 {

  /**
   * Anzeige Querschnitt
   */
  private SystemObject m_systemObjectAQ;
  /**
   * Anzeigen im Typ1
   */
  private SystemObject[] m_systemObjektAnzeigen;
  /**
   * Name des AQ
   */
  String m_name;
  /**
   * Pid des AQ
   */
  String m_pid;

  /**
   * Konstruktor
   *
   * @param aq
   */
  public AnzeigeQuerschnittTyp1(SystemObject aq) {
    ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();

    // Without a DaV connection the object stays empty: pid, name and the Anzeigen array remain
    // null.
    if (connection == null) {
      return;
    }

    this.m_systemObjectAQ = aq;
    String pidAQ = aq.getPid();
    // replace removes every "aq." in the pid, not just a leading one. For example, "aq.x1" gives
    // "x1" and then "anzeige.x1.anzeige1".
    String tmp = pidAQ.replace("aq.", "");

    this.m_pid = pidAQ;
    int anzAnzeigen = 4;
    m_systemObjektAnzeigen = new SystemObject[anzAnzeigen];

    if (connection != null) {
      DataModel datenModell = connection.getDataModel();

      this.m_name = this.m_systemObjectAQ.getName();

      for (int i = 0; i < 4; i++) {
				/*
				 * Direkt die Anzeigen bestimmen. Das Namensschema ist wie folgt anzeige.<pid AQ
				 * ohne aq.>.anzeigeX
				 */
        String pidAnzeige = "anzeige." + tmp + ".anzeige" + (i + 1);

        this.m_systemObjektAnzeigen[i] = datenModell.getObject(pidAnzeige);

        // A missing Anzeige aborts construction. Entries found before it are already stored.
        if (this.m_systemObjektAnzeigen[i] == null) {
          throw new IllegalArgumentException("Anzeige mit Pid " + pidAnzeige + " nicht gefunden !");
        }
      }
    } else {
      for (int i = 0; i < 4; i++) {
        m_systemObjektAnzeigen[i] = null;
      }
    }
  }

  /**
   * Slot order follows the pid suffix: anzeige1 = A rechts, anzeige2 = A links, anzeige3 = B,
   * anzeige4 = C.
   */
  public SystemObject getAnzeigeARechts() {
    return m_systemObjektAnzeigen[0];
  }

  public SystemObject getAnzeigeB() {
    return m_systemObjektAnzeigen[2];
  }

  public SystemObject getAnzeigeC() {
    return m_systemObjektAnzeigen[3];
  }

  public SystemObject getAnzeigeALinks() {
    return m_systemObjektAnzeigen[1];
  }

  /**
   * Returns the internal array, so changes to it affect this object.
   */
  public SystemObject[] getSystemObjekteAnzeigen() {
    return m_systemObjektAnzeigen;
  }

  /**
   * @param systemObjektAnzeigen the m_systemObjektAnzeigen to set
   */
  public void setSystemObjektAnzeigen(SystemObject[] systemObjektAnzeigen) {
    this.m_systemObjektAnzeigen = systemObjektAnzeigen;
  }

  /**
   * Liefert den Anzeigename zurueck
   *
   * @return Der Name des AQ Typ 1.
   */
  public String getName() {
    return m_name;
  }

  /**
   * Setzt den Name
   *
   * @param name Anzeigename des AQ Typ 1.
   */
  public void setName(String name) {
    this.m_name = name;
  }

  /**
   * Getter Pid
   *
   * @return Pid des AQ Typ 1.
   */
  public String getPid() {
    return m_pid;
  }

  /**
   * Setter Pid
   *
   * @param pid
   */
  public void setPid(String pid) {
    this.m_pid = pid;
  }
}
