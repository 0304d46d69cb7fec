/*
 * Holds the settings of one protocol request together with its PUA id. The Tuple constructor
 * copies the settings out of a ProcessingParameter, and getProcessingParameter builds a new
 * ProcessingParameter from the current fields. toString renders everything on one line. The static
 * msToDate methods format millisecond timestamps through one shared calendar and date format,
 * under a lock on the calendar. Info text and creator are never null, because their initial values
 * are empty and their setters map null to empty.
 */
package de.aldenor.buv.plugin.pua.basis.pua.daten;

import de.aldenor.dav.daf.main.archive.ArchiveDataKind;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.pua.prot.util.ProcessingParameter;
import de.aldenor.sys.funclib.losb.exceptions.FailureException;
import de.aldenor.sys.funclib.losb.util.Tuple;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Kapselt alle Informationen, die zu einem bestimmten Protokoll gehören
 */
public class ProtokollInformationen {

  /**
   * Eindeutige PUA-Id des Protokolls
   */
  private long _id;

  /**
   * Archive data kinds; toString iterates this set, so it must be set before toString is called.
   */
  private Set<ArchiveDataKind> _archivDatenArt;

  /**
   * Aspect bindings; toString prints each entry as key->value.
   */
  private Map<String, String> _bindungen;

  /**
   * Boxed, so it can stay null; isAenderungsProtokoll reads null as false.
   */
  private Boolean _aenderungsProtokoll;

  private SystemObject _hauptObjekt;

  /**
   * Filled only through setObjekte; the Tuple constructor leaves it null, and toString then prints
   * no objects.
   */
  private HashSet<SystemObject> _objekte;

  /**
   * Each tuple is one period with start and end in milliseconds; toString formats both ends with
   * msToDate.
   */
  private List<Tuple<Long, Long>> _intervalle;

  /**
   * Alias mapped to its parts; toString joins the parts with '-'.
   */
  private Map<String, String[]> _pseudoObjekte;

  /**
   * Boxed; isProtokollSpeichern reads null as false.
   */
  private Boolean _protokollSpeichern;

  private SystemObject _skript;

  /**
   * Stored as short; the getter widens it to int, and getProcessingParameter casts it back without
   * loss.
   */
  private short _simlationsVariante;

  /**
   * Public unless a setter or the Tuple constructor says otherwise.
   */
  private boolean _oeffentlich = true;

  private String _informationsText = "";

  private String _ersteller = "";

  /** Global Calendar */
  private final static GregorianCalendar gc = new GregorianCalendar();
  /**
   * Shared by all threads; msToDate only uses it while holding the lock on gc. The pattern gives
   * day.month.year hour:minute:second,millisecond.
   */
  protected final static SimpleDateFormat sdf = new SimpleDateFormat(
      "dd.MM.yyyy HH:mm:ss,SSS");

  /**
   * Leaves every field at its default: id 0, collections, objects and flags null, public true,
   * texts empty.
   */
  public ProtokollInformationen() {
  }

  /**
   * Takes the id from first and each setting from the ProcessingParameter in last. The last three
   * values go through the setters, so a null info text or creator becomes empty.
   */
  @SuppressWarnings("unchecked")
  public ProtokollInformationen(Tuple<Long, ProcessingParameter> protokoll) {
    _id = protokoll.first;
    ProcessingParameter parameter = protokoll.last;
    _archivDatenArt = parameter.getArchiveDataKind();
    _bindungen = parameter.getAspBindings();
    _aenderungsProtokoll = parameter.getDeltaProtocol();
    _hauptObjekt = parameter.getMainObject();
    _intervalle = parameter.getPeriodList();
    _pseudoObjekte = parameter.getPseudoObjects();
    _protokollSpeichern = parameter.getSaveProtocol();
    _skript = parameter.getScript();
    _simlationsVariante = parameter.getSimVar();
    setOeffentlich(parameter.isPublic());
    setInformationsText(parameter.getInfoText());
    setErsteller(parameter.getCreatorName());
  }

  public Set<ArchiveDataKind> getArchivDatenArt() {
    return _archivDatenArt;
  }

  public void setArchivDatenArt(Set<ArchiveDataKind> archivDatenArt) {
    _archivDatenArt = archivDatenArt;
  }

  /**
   * Null, as left by the empty constructor, counts as false.
   */
  public boolean isAenderungsProtokoll() {
    if (_aenderungsProtokoll == null) {
      return false;
    }
    return _aenderungsProtokoll;
  }

  public void setAenderungsProtokoll(boolean aenderungsProtokoll) {
    _aenderungsProtokoll = aenderungsProtokoll;
  }

  public SystemObject getHauptObjekt() {
    return _hauptObjekt;
  }

  public void setHauptObjekt(SystemObject hauptObject) {
    _hauptObjekt = hauptObject;
  }

  public HashSet<SystemObject> getObjekte() {
    return _objekte;
  }

  public void setObjekte(HashSet<SystemObject> objekte) {
    _objekte = objekte;
  }

  public List<Tuple<Long, Long>> getIntervalle() {
    return _intervalle;
  }

  public void setIntervalle(List<Tuple<Long, Long>> intervalle) {
    _intervalle = intervalle;
  }

  public boolean isProtokollSpeichern() {
    if (_protokollSpeichern == null) {
      return false;
    }
    return _protokollSpeichern;
  }

  public void setProtokollSpeichern(boolean protokollSpeichern) {
    _protokollSpeichern = protokollSpeichern;
  }

  public SystemObject getSkript() {
    return _skript;
  }
  
  /**
   * @return Name des Skriptes
   */
  public String getSkriptName() {
      // Without a script the result is null, not an empty string.
      if (_skript != null) {
          return _skript.getName();
      }
      return null;
  }

  public void setSkript(SystemObject skript) {
    _skript = skript;
  }

  public int getSimlationsVariante() {
    return _simlationsVariante;
  }

  public void setSimlationsVariante(short simlationsVariante) {
    _simlationsVariante = simlationsVariante;
  }
  
  public boolean isOeffentlich() {
      return _oeffentlich;
  }

  public void setOeffentlich(boolean oeffentlich) {
      _oeffentlich = oeffentlich;
  }
  
  public String getInformationsText() {
      return _informationsText;
  }

  public String getInformationsTextBereinigt() {
      
      // Guard for the field even though the setters already keep it non-null.
      String text = _informationsText == null ? "" : _informationsText;
      
      // Beginnt der Text mit "[", wird alles bis einschließlich "]" entfernt
      int posKl = text.indexOf('[');
      if (posKl == 0) {
          // indexOf searches the whole text, and position 0 holds '[', so any ']' lies at 1 or
          // later; the test > 0 only excludes -1, meaning not found.
          posKl = text.indexOf(']');
          // Example: "[A] Text" finds ']' at 3 and returns " Text" with its leading space, and
          // "[]" returns "". "[A Text" has no ']' and falls through unchanged.
          if (posKl > 0) {
              return text.substring(posKl + 1);
          }
      }
      
      return text;
  }

  public void setInformationsText(String informationsText) {
      
      // Null becomes empty, so getInformationsText and toString never see null.
      _informationsText = informationsText == null ? "" : informationsText;
  }
  
  public String getErsteller() {
      return _ersteller;
  }

  public void setErsteller(String ersteller) {
      _ersteller = ersteller == null ? "" : ersteller;
  }
  
  
  public long getId() {
    return _id;
  }

  public Map<String, String> getBindungen() {
    return _bindungen;
  }

  /**
   * Accepts only a Hashtable, although the field and getter use the wider Map type.
   */
  public void setBindungen(Hashtable<String, String> bindungen) {
    _bindungen = bindungen;
  }

  public Map<String, String[]> getPseudoObjekte() {
    return _pseudoObjekte;
  }

  public void setPseudoObjekte(Map<String, String[]> pseudoObjekte) {
    _pseudoObjekte = pseudoObjekte;
  }

  /**
   * Archive data kinds, bindings, main object, periods, pseudo objects, save flag and script are
   * dereferenced without null checks, so all must be set first; an instance from the empty
   * constructor throws NullPointerException here. Each entry is followed by ", ", so lists end
   * with a trailing separator.
   */
  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();

    sb.append("Id: " + _id + " - ");
    sb.append("Archivdatenart: ");
    Iterator<ArchiveDataKind> dataIterator = _archivDatenArt.iterator();
    while (dataIterator.hasNext()) {
      ArchiveDataKind bindung = dataIterator.next();
      sb.append(bindung + ", ");
    }

    sb.append("Bindungen: ");
    Iterator<String> bindungenIterator = _bindungen.keySet().iterator();
    while (bindungenIterator.hasNext()) {
      String bindung = bindungenIterator.next();
      sb.append(bindung + "->" + _bindungen.get(bindung) + ", ");
    }

    sb.append("Aenderungsprotokoll: "
        + (isAenderungsProtokoll() ? "ja, " : "nein, "));
    // The main object is shown by its pid only.
    sb.append("Hauptobjekt: " + _hauptObjekt.getPid() + ", ");

    sb.append("Objekte: ");
    // Der Konstruktor mit Tuple setzt keine Objekte
    if (_objekte != null) {
      Iterator<SystemObject> objektIterator = _objekte.iterator();
      while (objektIterator.hasNext()) {
        SystemObject objekt = objektIterator.next();
        if (objekt != null)
          sb.append(objekt.getPid() + ", ");
      }
    }

    sb.append("Intervalle : ");
    Iterator<Tuple<Long, Long>> intervalleIterator = _intervalle.iterator();
    while (intervalleIterator.hasNext()) {
      Tuple<Long, Long> intervall = intervalleIterator.next();
      // Appends the formatted start straight into sb, so no intermediate string is built.
      msToDate(sb, intervall.first);
      sb.append(" - ");
      msToDate(sb, intervall.last);
      sb.append(", ");
    }

    sb.append("Pseudoobjektdefinitionen: ");
    Iterator<String> pseudoObjektIterator = _pseudoObjekte.keySet().iterator();
    while (pseudoObjektIterator.hasNext()) {
      String pseudoAlias = pseudoObjektIterator.next();
      sb.append(pseudoAlias + "->");
      String temp[] = _pseudoObjekte.get(pseudoAlias);
      // Example: alias "x" with parts {"a","b"} yields "x->a-b, ".
      for (int i = 0; i < temp.length; i++) {
        if (i > 0)
          sb.append("-");
        sb.append(temp[i]);
      }
      sb.append(", ");
    }

    sb.append("Speichern: " + (_protokollSpeichern ? "ja, " : "nein, "));
    // getNameOrPidOrId picks the first of these that is present.
    sb.append("Skript: " + _skript.getNameOrPidOrId() + ", ");
    sb.append("Simulationsvariante: " + _simlationsVariante + ", ");
    sb.append("Informationstext: " + getInformationsText() + ", ");
    sb.append("Ersteller: " + getErsteller() + ", ");
    sb.append("Oeffentlich: " + (isOeffentlich() ? "ja" : "nein"));
    return sb.toString();
  }

  /**
   * Wandelt eine Millisekunden Zeitangabe in eine Datumsangabe um und hängt sie an
   * den übergebenen Puffer an
   * 
   * @param date
   *          Puffer, an den das Datum angehängt wird
   * @param timeInMillis
   *          Zeitangabe
   */
  public static void msToDate(StringBuffer date, final long timeInMillis) {
    // The lock makes clear, set and format one step on the shared gc and sdf; without it,
    // concurrent callers could format each other's times.
    synchronized (gc) {
      gc.clear();
      gc.setTimeInMillis(timeInMillis);
      // Appends to the caller's buffer; the FieldPosition only receives field offsets and is then
      // discarded.
      sdf.format(gc.getTime(), date, new FieldPosition(0));
    }
  }

  /**
   * Wandelt eine Millisekunden Zeitangabe in eine Datumsangabe um
   * 
   * @param timeInMillis
   *          Zeitangabe
   * @return Datum in String Form
   */
  public static String msToDate(final long timeInMillis) {
    // Nicht synchronized, da Funktion in synchronized SimpleDateFormat und Calendar
    // Bereich ausgeführt wird
    final StringBuffer date = new StringBuffer();
    // Delegates to the buffer variant, which takes the lock itself.
    msToDate(date, timeInMillis);
    return date.toString();
  }

  /**
   * Rebuilds a parameter from the current fields, so changes made through the setters are carried
   * over. Null flags turn into false through the is-methods.
   */
  public ProcessingParameter getProcessingParameter() throws FailureException {
    ProcessingParameter pp = new ProcessingParameter(getSkript(), getHauptObjekt(),
        (short) getSimlationsVariante());

    pp.setArchiveDataKind(getArchivDatenArt());

    pp.setAspBindings(getBindungen());

    pp.setDeltaProtocol(isAenderungsProtokoll());
    pp.setPeriodList(getIntervalle());
    pp.setPseudoObjects(getPseudoObjekte());
    pp.setSaveProtocol(isProtokollSpeichern());
    pp.setIsPublic(isOeffentlich());
    pp.setInfoText(getInformationsText());
    pp.setCreatorName(getErsteller());

    return pp;
  }

  /**
   * Apart from the Tuple constructor, this is the only way to set the id; the empty constructor
   * leaves it at 0.
   */
  public void setId(long protokollId) {
    _id = protokollId;
  }
}
