package de.aldenor.sba.plugin.parameter.steuerungskern.daten;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Vector;

/**
 * Holds font, text alignment and text definitions read from one attribute group.
 */
public class DynamischerWechselText {

  /**
   * Verweis auf ein Font-Objekt
   */
  private SystemObject m_font;

  /**
   * Ausrichtung des Texte
   */
  private Textausrichtung m_textAusrichtung;

  /**
   * Codes 0 to 3 come from the Datenkatalog. -1 stands for any other value.
   */
  public enum Textausrichtung {
    UNDEFINIERT(-1),
    LINKSBUENDIG(0),
    ZENTRIERT(1),
    RECHTSBUENDIG(2),
    BLOCKSATZ(3);

    private int m_kodierung;

    /**
     * Konstruktor
     *
     * @param kodierung Kodierwert aus der Parameterbeschreibung des Datenkatalogs verwendeten Kodierwert
     */
    Textausrichtung(int kodierung) {
      this.m_kodierung = kodierung;
    }

    /**
     * Erzeugt Instanz von <code>Textausrichtung</code> aus Angabe eines Kodierwerts gemaess Parameterbeschreibung des
     * Datenkatalogs
     *
     * @param kodierung Kodierwert
     * @return Instanz, erzeugt aus uebergebenem Kodierwert, bzw. <code>UNDEFINIERT</code>, wenn der Kodierwert unbekannt
     * ist
     */
    public static Textausrichtung getValue(int kodierung) {
      // Unknown codes give UNDEFINIERT rather than null.
      for (Textausrichtung s : values()) {
        if (s.m_kodierung == kodierung) {
          return s;
        }
      }
      return UNDEFINIERT;
    }

    /**
     * Gibt Kodierwert gemaess Parameterbeschreibung des Datenkatalogs zurueck
     *
     * @return Kodierwert
     */
    public int getKodierung() {
      return m_kodierung;
    }
  }

  /**
   * Auflistung der Textdefinitionen
   */
  private Vector<SystemObject> m_textDefinition = new Vector<SystemObject>();

  /**
   * Getter für <code>m_font</code>.
   *
   * @return Wert von <code>m_font</code>.
   */
  public SystemObject getFont() {
    return m_font;
  }

  /**
   * Setter fuer das Font-Objekt
   *
   * @param font
   */
  public void setFont(SystemObject font) {
    this.m_font = font;
  }

  public Textausrichtung getTextAusrichtung() {
    // Null until a setter or auswerteAttributGruppe has run. toString then prints "null".
    return m_textAusrichtung;
  }

  public void setTextAusrichtung(Textausrichtung textAusrichtung) {
    m_textAusrichtung = textAusrichtung;
  }

  /**
   * Getter fuer die Textdefinitionen (Kopie)
   *
   * @return Vector m_textDefinition
   */
  public Vector<SystemObject> getTextDefinition() {
    // Copies under the lock, so callers iterate without holding it and cannot change the internal
    // list.
    Vector<SystemObject> v = new Vector<SystemObject>();

    synchronized (m_textDefinition) {
      for (SystemObject o : m_textDefinition) {
        v.add(o);
      }
    }
    return v;
  }

  /**
   * Setter fuer die Textdefinitionen
   *
   * @param textDefinition
   */
  public void setTextDefinition(Vector<SystemObject> textDefinition) {

    synchronized (this.m_textDefinition) {
      this.m_textDefinition = textDefinition;
    }

  }

  public void auswerteAttributGruppe(Data data) {
    setFont(data.getReferenceValue("Font").getSystemObject());

    int ausrichtung = data.getUnscaledValue("TextAusrichtung").intValue();

    // Same mapping as Textausrichtung.getValue: 0 to 3 map directly and everything else maps to
    // UNDEFINIERT.
    if (ausrichtung == 0) {
      setTextAusrichtung(Textausrichtung.LINKSBUENDIG);
    } else if (ausrichtung == 1) {
      setTextAusrichtung(Textausrichtung.ZENTRIERT);
    } else if (ausrichtung == 2) {
      setTextAusrichtung(Textausrichtung.RECHTSBUENDIG);
    } else if (ausrichtung == 3) {
      setTextAusrichtung(Textausrichtung.BLOCKSATZ);
    } else {
      setTextAusrichtung(Textausrichtung.UNDEFINIERT);
    }

    Data.ReferenceArray referenceArray = data.getReferenceArray("Textdefinition");
    int anzahl = referenceArray.getLength();

    // Clearing and refilling under the readers' lock keeps them from seeing a half-filled list.
    // Array order is kept, and isInhaltlichGleich depends on that order.
    synchronized (m_textDefinition) {
      m_textDefinition.clear();
      for (int x = 0; x < anzahl; x++) {
        m_textDefinition.add(referenceArray.getSystemObject(x));
      }
    }
  }

  @Override
  public String toString() {
    String s = "";

    s += "Font: ";
    if (getFont() == null) {
      s += "null\n";
    } else {
      s += getFont().getPid() + "\n";
    }

    s += "Textausrichtung: " + getTextAusrichtung() + "\n";

    s += "Textdefinition\n";
    for (SystemObject o : getTextDefinition()) {
      s += o.getPid() + "\n";
    }

    return s;
  }

  /**
   * Prueft die inhaltliche Gleichheit mit anderem <code>DynamischerWechselText</code>
   *
   * @param vgl anderer <code>DynamischerWechselText</code>, gegen den verglichen wird
   * @return true, falls <code>vgl</code> den gleichen Inhalt hat, sonst false
   */
  public boolean isInhaltlichGleich(DynamischerWechselText vgl) {
    // Fonts are compared by identity. Two null fonts count as equal. vgl must not be null.
    if (getFont() != vgl.getFont()) {
      return false;
    }

    if (getTextAusrichtung() != vgl.getTextAusrichtung()) {
      return false;
    }

    Vector<SystemObject> td1 = getTextDefinition();
    Vector<SystemObject> td2 = vgl.getTextDefinition();

    // Compared element by element, in order and by identity. The same objects in a different order
    // count as different.
    if (td1.size() != td2.size()) {
      return false;
    } else {
      for (int i = 0; i < td1.size(); i++) {
        if (td1.get(i) != td2.get(i)) {
          return false;
        }
      }
    }

    return true;
  }

}
