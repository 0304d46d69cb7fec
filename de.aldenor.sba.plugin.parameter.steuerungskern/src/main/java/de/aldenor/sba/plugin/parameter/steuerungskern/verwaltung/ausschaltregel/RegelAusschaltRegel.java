package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausschaltregel;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.util.Vector;

/**
 * Diese Klasse bildet eine Regel ab. Es ist auch die Regel abgebildet, wie der Anzeigeninhalt X lautet.
 * Des Weiteren ist hier auch abgebildet welcher AnzeigeTyp betrachtet wird, welcher Anzeigeninhalt angefordert wird und welche Priorität die Regel besitzt.
 *
 */

public class RegelAusschaltRegel
{
   /** Schaltgrund, für den die Regel gehört*/
   private Aspect m_schaltgrundRegel;
   
   /** Angezeigeter Inhalt, welcher zu schalten ist*/
   private WVZInhalt m_anzeigenInhalt = new WVZInhalt();
   
   /** Regeln für die Anzeige des Inhalts für Anzeigegruppen*/
   private Vector<FuellRegel> m_fuellRegeln = new Vector<FuellRegel>();
   
   public RegelAusschaltRegel()
   {
      
   }

   /**
    * @return the m_schaltgrundRegel
    */
   public Aspect getSchaltgrundRegel()
   {
      return m_schaltgrundRegel;
   }

   public void setSchaltgrundRegel(Aspect schaltgrundRegel)
   {
      this.m_schaltgrundRegel = schaltgrundRegel;
   }

   public WVZInhalt getAnzeigenInhalt()
   {
      return m_anzeigenInhalt;
   }

   public void setAnzeigenInhalt(WVZInhalt anzeigenInhalt)
   {
      this.m_anzeigenInhalt = anzeigenInhalt;
   }

   public Vector<FuellRegel> getFuellRegeln()
   {
      // Returns the internal vector itself, not a copy.
      return m_fuellRegeln;
   }

   public void setFuellRegeln(Vector<FuellRegel> fuellRegeln)
   {
      this.m_fuellRegeln = fuellRegeln;
   }

   /**
    * Füllt das Objekt mittels übergebener Daten
    * @param data Attributgruppe mit den Daten
    * @param schaltgrundAllgemein Defaultschaltgrund
    */
   public void auswerteAttributgruppe(Data data, Aspect schaltgrundAllgemein)
   {
   
      try
      {
         // If reading the rule's own switching reason throws, the field keeps its previous value.
         // On a freshly created object that value is null, so the default is used.
         m_schaltgrundRegel = (Aspect) data.getReferenceValue("SchaltgrundRegel").getSystemObject();
      }
      catch(Exception e)
      {
         
      }
      
      // The general switching reason is used only when the rule gives none.
      if (m_schaltgrundRegel == null)
         m_schaltgrundRegel = schaltgrundAllgemein;
      
      Data anzeigenInhalt = data.getItem("Anzeigeinhalt");
      
      // The existing WVZInhalt is filled in place, so any reference obtained earlier from
      // getAnzeigenInhalt() sees the new content.
      m_anzeigenInhalt.auswerteAttributgruppe(anzeigenInhalt);
      
      Data.Array array = data.getArray("FüllRegeln");
      
      int anzahl = array.getLength();
      
      // Old fill rules are dropped. The new ones keep the order of the array.
      m_fuellRegeln.clear();
      for (int x = 0; x < anzahl; x++)
      {
         Data d = array.getItem(x);
         
         FuellRegel fr = new FuellRegel();
         fr.auswerteAttributgruppe(d);
         
         m_fuellRegeln.add(fr);
      }

   }
   
   /* (non-Javadoc)
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString()
   {
      String s = "";

      // Produces "X = <content>" followed by one line per fill rule.
      s += "X = ";
      s += Tools.getWVZInhalt(m_anzeigenInhalt);
      s += "\n";
      
      s += "Regeln:\n";
      for (FuellRegel fr : m_fuellRegeln)
      {
         s+= fr.toString();
         s+= "\n";
      }
      
      return s;
   }

   /**
    * @param anzeigeTyp
    * @param angeforderterInhalt
    * @param prioritaet
    */
   public void addregel(SystemObject anzeigeTyp, WVZInhalt angeforderterInhalt, int prioritaet)
   {
      // Appends at the end without checking for duplicates.
      m_fuellRegeln.add(new FuellRegel(anzeigeTyp,angeforderterInhalt, prioritaet));
      
   }
   
   
   
}
