/*
 * Maps each AnzeigeTyp to its ListeMitRegeln, and every access is synchronized on the map.
 * auswerteAttributgruppe rebuilds the whole map from a data array, addParameter sets single
 * entries, and getParameter(SystemObject) creates missing entries. bereinigeParameter drops types
 * whose list is empty, and getParameter() hands out a copy of the map.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausschaltregel;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Diese Klasse fasst alle Regeln, welche für einen Anzeigetyp existieren (z.B. WVZ) kurz AnzeigeTyp
 * zusammen.
 *
 */

class RegelnProAnzeigeTyp
{
   /** AnzeigenTyp auf welchen sich die angeforderten Inhalte beziehen*/
   private HashMap<SystemObject, ListeMitRegeln> m_parameter = new HashMap<SystemObject, ListeMitRegeln>();
   
   public RegelnProAnzeigeTyp()
   {
      
   }
   
   /**
    * Creates and stores an empty list for an unknown type, so the result is the stored list:
    * changes made to it show up here. Asking only adds a key, which bereinigeParameter removes
    * again while its list stays empty.
    */
   public ListeMitRegeln getParameter(SystemObject anzeigeTyp)
   {
      synchronized (this.m_parameter)
      {
         if (!this.m_parameter.containsKey(anzeigeTyp))
         {
            ListeMitRegeln liste = new ListeMitRegeln();
            m_parameter.put(anzeigeTyp, liste);
         }
         
         if (m_parameter.get(anzeigeTyp) != null)
            return m_parameter.get(anzeigeTyp);
         else
            return null;
      }
   }
   
   
   /**
    * Füllt die m_parameter anhand des Arrays auf
    * @param array Array-Element mit den Parametern
    * @param schaltgrundAllgemein  Default Schaltgrund
    */
   public void auswerteAttributgruppe(Data.Array array, Aspect schaltgrundAllgemein)
   {
      int anzahl = array.getLength();
      
      synchronized(m_parameter)
      {
         // Clearing first makes types missing from the new data disappear.
         m_parameter.clear();
         
         for (int x = 0; x < anzahl; x++)
         {
            Data d1 = array.getItem(x);
            
            SystemObject anzeigeTyp = d1.getReferenceValue("AnzeigeTyp").getSystemObject();
            
            ListeMitRegeln liste = new ListeMitRegeln();
            // The whole array element is passed on, and ListeMitRegeln reads its "Regeln" array
            // from it.
            liste.auswerteAttributgruppe(d1,schaltgrundAllgemein);
            
            // If two elements reference the same AnzeigeTyp, the later one wins; with items 0 and
            // 2 both for T, only item 2's rules remain.
            m_parameter.put(anzeigeTyp,liste);
         }
      }
   }
   
   public void clear()
   {
      synchronized(this.m_parameter)
      {
         // Removes every type with its rules.
         m_parameter.clear();
      }
   }
   

   /* (non-Javadoc)
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString()
   {
      // Writes a "WVZTyp: <name>" line and then the rule list for each entry, in the HashMap's
      // unspecified order.
      String s = "";
      
      synchronized (m_parameter)
      {
         Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = m_parameter.entrySet().iterator();
         while (it.hasNext())
         {
            Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
            
            SystemObject wvzTyp = entry.getKey();
            ListeMitRegeln lmr = entry.getValue();
            
            s += "WVZTyp: ";
            s += Tools.getObjektName(wvzTyp);
            s += "\n";
            
            s += lmr.toString();
            s += "\n";
         }
         
         return s;
      }
   }

   /**
    * @param anzeigeTyp
    * @param regeln
    */
   public void addParameter(SystemObject anzeigeTyp, ListeMitRegeln regeln)
   {
      synchronized (m_parameter)
      {
         // Replaces any list already stored for the same type.
         m_parameter.put(anzeigeTyp, regeln);
      }
   }
   
   public void bereinigeParameter()
   {
      synchronized(m_parameter)
      {
         // Keys are collected first and removed after the loop, because calling remove on the map
         // while iterating its entrySet would throw ConcurrentModificationException.
         List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();
         
         Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = m_parameter.entrySet().iterator();
         while (it.hasNext())
         {
            Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();

            // For {T1: no rules, T2: two rules}, only T2 remains.
            if (entry.getValue().getParameter().size() == 0)
               zuLoeschen.add(entry.getKey());
         }
         
         for (SystemObject so: zuLoeschen)
         {
            m_parameter.remove(so);
         }
      }
   }

   /**
    * @return the parameter
    */
   public HashMap<SystemObject, ListeMitRegeln> getParameter()
   {
      // Returns a copy, taken under the same lock as the other methods.
      synchronized (m_parameter)
      {
         // The copy shares its keys and ListeMitRegeln values, so changes to a returned list still
         // reach this object.
         return new HashMap<SystemObject, ListeMitRegeln>(m_parameter);
      }
   }
   
   
   
   
}
