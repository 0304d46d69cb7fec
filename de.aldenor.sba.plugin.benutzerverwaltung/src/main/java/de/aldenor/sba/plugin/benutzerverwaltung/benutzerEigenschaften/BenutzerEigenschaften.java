/*
 * Holds the five user-property strings (first name, second first name, last name, organisation,
 * e-mail address) as a plain mutable value. The editor dialog fills and returns it, and the test
 * view prints it. Values are stored exactly as given and are never checked.
 */
package de.aldenor.sba.plugin.benutzerverwaltung.benutzerEigenschaften;

public class BenutzerEigenschaften {
  
  private String _vorname = null;

  private String _zweiterVorname = null;

  private String _nachname = null;

  private String _organisation = null;
  
  private String _emailAdresse = null;
  
  
  
  
  public BenutzerEigenschaften(String vorname, String zweiterVorname, String nachname, String organisation, String emailAdresse) {
    super();
    _vorname = vorname;
    _zweiterVorname = zweiterVorname;
    _nachname = nachname;
    _organisation = organisation;
    _emailAdresse = emailAdresse;
  }
  
  /**
   * Leaves every field null, so toString then prints "null" for each one.
   */
  public BenutzerEigenschaften() {
    super();
  }
  
  
  
  public String getVorname() {
    return _vorname;
  }

  public void setVorname(String vorname) {
    _vorname = vorname;
  }

  public String getZweiterVorname() {
    return _zweiterVorname;
  }

  public void setZweiterVorname(String zweiterVorname) {
    _zweiterVorname = zweiterVorname;
  }

  public String getNachname() {
    return _nachname;
  }

  public void setNachname(String nachname) {
    _nachname = nachname;
  }

  public String getOrganisation() {
    return _organisation;
  }

  public void setOrganisation(String organisation) {
    _organisation = organisation;
  }

  public String getEmailAdresse() {
    return _emailAdresse;
  }

  public void setEmailAdresse(String emailAdresse) {
    _emailAdresse = emailAdresse;
  }



  @Override
  public String toString(){
    String re="";
    re+="Vorname: "+_vorname+" ";
    re+="ZweiterVorname: "+_zweiterVorname+" ";
    re+="Nachname: "+_nachname+" ";
    re+="Organisation: "+_organisation+" ";
    re+="EMail: "+_emailAdresse;
    return re;
  }
}
