/*
 * Keeps a flat list of RegelAusschaltRegelNeu for one parameter attribute group.
 * auswerteAttributgruppe reads the "Regeln" array, parses each item into a RegelAusschaltRegel and
 * lets umwandleParameter expand it into one flat rule per fill rule. All list access is
 * synchronized on the vector.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausschaltregel;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

import java.util.Vector;

/**
 * Diese Klasse fasst alle Regeln einer Parameterattributgruppe zusammen. Also alle Regeln für einen bestimmten Schaltgrund
 */

public class ListeMitRegeln
{
   private Vector<RegelAusschaltRegelNeu> m_parameter = new Vector<RegelAusschaltRegelNeu>();
   
   

   public ListeMitRegeln()
   {
      
   }

   public Vector<RegelAusschaltRegelNeu> getParameter()
   {
      // Returns a new vector with the same rule objects, so callers can add to or remove from it
      // without changing the internal list; the rules themselves are shared.
      Vector<RegelAusschaltRegelNeu> v = new Vector<RegelAusschaltRegelNeu>();
      synchronized(this.m_parameter)
      {
         
         for (RegelAusschaltRegelNeu r : m_parameter)
         {
            v.add(r);
         }
         return v; 
      }
   }
   
   public void setParameter(Vector<RegelAusschaltRegelNeu> parameter)
   {
      synchronized(this.m_parameter)
      {
         // Stores the given vector itself, not a copy, so later changes the caller makes to it
         // show up here.
         m_parameter = parameter;
      }
   }
   
   /**
    * 
    * Füllt die interne Liste aufgrund der Übergebenen Daten
    * 
    * @param data
    * @param schaltgrundAllgemein
    */
   public void auswerteAttributgruppe(Data data, Aspect schaltgrundAllgemein)
   {
      Data.Array array = data.getArray("Regeln");
      
      int anzahl = array.getLength();
      
      synchronized(m_parameter)
      {
         // Clearing first makes each call replace the rules instead of appending to them.
         m_parameter.clear();
         
         for (int x = 0; x < anzahl; x++)
         {
            RegelAusschaltRegel r = new RegelAusschaltRegel();
            r.auswerteAttributgruppe(array.getItem(x), schaltgrundAllgemein);
            
            // A rule with three fill rules adds three entries; a rule without fill rules adds
            // none.
            m_parameter.addAll(umwandleParameter(r));
         }
         
      }
      
   }

   /**
    * Wandelt eine Regel mit ihren Füll-Regeln in einzelne Regeln um.
    * @param regel
    */
   public Vector<RegelAusschaltRegelNeu> umwandleParameter(RegelAusschaltRegel regel)
   {

      // Each fill rule becomes one entry that shares the rule's displayed content and switching
      // reason; with fill rules (T1, Y1, 2) and (T2, Y2, 5) the result is (X, T1, Y1, 2) and (X,
      // T2, Y2, 5).
      Vector<RegelAusschaltRegelNeu> v = new Vector<RegelAusschaltRegelNeu>();
      
      // so sieht die Eingabe aus:
      
      WVZInhalt x = regel.getAnzeigenInhalt();

      Vector<FuellRegel> regeln = regel.getFuellRegeln();

      for (FuellRegel fr : regeln)
      {
         SystemObject a = fr.getAnzeigeTyp();
         WVZInhalt y = fr.getAngeforderterInhalt();
         int z = fr.getPrioritaet();
         Aspect schaltgrund = regel.getSchaltgrundRegel();
         
         v.add(new RegelAusschaltRegelNeu(x,a,y,z, schaltgrund));
      }
      
      return v;
   }
   
   /**
    * Appends one flat rule under the same lock as the other list accesses.
    */
   public void addRegel(WVZInhalt x, SystemObject a, WVZInhalt y, int z,Aspect schaltgrund)
   {
      synchronized (m_parameter)
      {
         RegelAusschaltRegelNeu r = new RegelAusschaltRegelNeu(x,a,y,z, schaltgrund);
         m_parameter.add(r);
      }
   }

   
   /* (non-Javadoc)
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString()
   {
      // Produces "Regeln:" followed by each rule's toString on its own line.
      String s = "";
      synchronized (m_parameter)
      {
         s+="Regeln:\n";
         
         for (RegelAusschaltRegelNeu r : m_parameter)
         {
            s += r.toString();
            s += "\n";
         }
      }
      return s;
      
      
   }
   
   
   
}
