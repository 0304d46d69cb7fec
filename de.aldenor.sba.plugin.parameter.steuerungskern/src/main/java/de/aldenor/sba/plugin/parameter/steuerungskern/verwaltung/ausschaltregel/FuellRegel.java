/*
 * Holds one fill rule: an AnzeigeTyp, the WVZInhalt requested for it and a priority. The values
 * come from the constructor, from the setters or from a data attribute group read by
 * auswerteAttributgruppe.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausschaltregel;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

/**
 * Speichert eine Füll-Regel
 */

public class FuellRegel
{
   /** Anzeigetyp um den es geht*/
   private SystemObject m_anzeigeTyp;
   /** Angeforderter Anzeigeninhalt*/
   private WVZInhalt m_angeforderterInhalt;
   /** Priorität der Regel*/
   private int m_prioritaet;
   
   /**
    * Leaves every field null or zero until auswerteAttributgruppe or the setters fill it.
    */
   public FuellRegel()
   {
      
   }
   
   /**
    * Konstruktor
    */
   public FuellRegel(SystemObject anzeigeTyp, WVZInhalt angeforderterInhalt, int prioritaet)
   {
      this.m_anzeigeTyp = anzeigeTyp;
      this.m_angeforderterInhalt = angeforderterInhalt;
      this.m_prioritaet = prioritaet;
   }

   /**
    * Füllt das Objekt mittels der übergebenen Attributgruppe
    * @param data Attributgruppe  mit den Daten
    */
   public void auswerteAttributgruppe(Data data)
   {
      // Reads the reference "AnzeigeTyp", the unscaled "Priorität" as an int, and the sub-item
      // "AngeforderterAnzeigeInhalt".
      m_anzeigeTyp = data.getReferenceValue("AnzeigeTyp").getSystemObject();
      m_prioritaet = data.getUnscaledValue("Priorität").intValue();
      
      Data d = data.getItem("AngeforderterAnzeigeInhalt");
      // Each call parses into a new WVZInhalt and replaces the old one rather than updating it, so
      // a caller holding the old one does not see the change.
      m_angeforderterInhalt = new WVZInhalt();
      m_angeforderterInhalt.auswerteAttributgruppe(d);
   }
   
   public SystemObject getAnzeigeTyp()
   {
      return m_anzeigeTyp;
   }

   public void setAnzeigeTyp(SystemObject anzeigeTyp)
   {
      this.m_anzeigeTyp = anzeigeTyp;
   }

   public WVZInhalt getAngeforderterInhalt()
   {
      return m_angeforderterInhalt;
   }

   public void setAngeforderterInhalt(WVZInhalt angeforderterInhalt)
   {
      this.m_angeforderterInhalt = angeforderterInhalt;
   }

   public int getPrioritaet()
   {
      return m_prioritaet;
   }

   public void setPrioritaet(int prioritaet)
   {
      this.m_prioritaet = prioritaet;
   }
   
   /* (non-Javadoc)
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString()
   {
      // Builds "<name of AnzeigeTyp>: <content text> Prio: <priority>"; with priority 3 the text
      // ends in " Prio: 3".
      String s = "";
      
      s+=Tools.getObjektName(getAnzeigeTyp());
      s+=": ";
      s+=Tools.getWVZInhalt(m_angeforderterInhalt);
      s+=" Prio: "+getPrioritaet();
      
      return s;
   }
   
   
}
