package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausschaltregel;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

/**
 * 
 * Diese Klasse bildet eine Regel ab. Es ist auch die Regel abgebildet, wie der Anzeigeninhalt X lautet.
 * Des Weiteren ist hier auch abgebildet, welcher AnzeigeTyp adressiert wird, welcher Anzeigeninhalt angefordert wird und welche Priorität die Regel besitzt.
 * 
 * Im Sinne der Steuerungslogik bietet diese Klasse alle Daten, die notwendig sind, um anhand des Schaltgrundes
 * zu entscheiden, welche WVZ in welchem Inhalt geschaltet wird. 
 *
 * Konkretes WVZ - Objekt ist nicht bekannt, dessen Adressierung erfolgt später über die AnzeigenTyp-Liste.
 */

public class RegelAusschaltRegelNeu
{
   /** Schaltgrund, für den die Regel gehört*/
   private Aspect m_schaltgrundRegel;
   
   /** Angezeigeter Inhalt, welcher zu schalten ist*/
   private WVZInhalt m_anzeigenInhalt = new WVZInhalt();
   
   /** AnzeigenTyp, welcher ausgeschaltet werden soll*/
   private SystemObject m_anzeigeTyp;
   
   /** Angeforderter Inhalt für diesen AnzeigenTyp*/
   private WVZInhalt m_angeforderterInhalt = new WVZInhalt();
   
   /** Priorität, wie wichtig dieser Inhalt für den AnzeigenTyp ist*/
   private int m_prioritaet;
   
   /**
    * Holds one flattened entry: (X, display type, requested content, priority, switching reason).
    * Both content parameters have the same type, so swapped arguments still compile. The
    * references are stored as given, so a null argument replaces the field default.
    */
   public RegelAusschaltRegelNeu(WVZInhalt anzeigenInhalt, SystemObject anzeigeTyp, WVZInhalt angefordeterInhalt, int prioritaet, Aspect schaltgrund)
   {
      this.m_anzeigenInhalt = anzeigenInhalt;
      this.m_anzeigeTyp = anzeigeTyp;
      this.m_angeforderterInhalt = angefordeterInhalt;
      this.m_prioritaet = prioritaet;
      this.m_schaltgrundRegel = schaltgrund;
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

   /**
    * Getters and setters hand over references, not copies. Changing a returned WVZInhalt changes
    * this rule.
    */
   public WVZInhalt getAnzeigenInhalt()
   {
      return m_anzeigenInhalt;
   }

   public void setAnzeigenInhalt(WVZInhalt anzeigenInhalt)
   {
      this.m_anzeigenInhalt = anzeigenInhalt;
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


   
   
   
}
