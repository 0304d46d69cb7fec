/*
 * Deletes hierarchy objects and recreates them in another configuration area, carrying their data
 * through the cache kept by the base class. For two object types it also records, by system object
 * pid, the references held in the "atg.ligaturen" and "atg.wechseltext" attribute groups.
 * speichernUndLoeschenRekursiv deletes a subtree from the bottom up and calls
 * erzeugeZwischengespeicherteDaten on each object before the hierarchy manager deletes it; that
 * call fills the three maps. kopiereHORekursiv rebuilds a subtree, and
 * kopiereZwischengespeichertDaten writes the cached data and these pid lists into the new objects,
 * so data must be captured before it is copied. Each step reports through nested MultiStatus
 * objects rather than exceptions.
 */
package de.aldenor.buv.plugin.tkaaq;

import de.aldenor.buv.plugin.tkabasis.LookupFactory;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HODaten;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HOHierarchie;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HOMitStatus;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchie;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieManager;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.hierarchie.SystemObjektDaten;
import de.aldenor.buv.plugin.tkabasis.hierarchie.ZwischenSpeicher;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.Data.ReferenceArray;
import de.aldenor.dav.daf.main.Data.ReferenceValue;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationChangeException;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.ObjectLookup;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;
import de.aldenor.puk.config.configFile.datamodel.ConfigSystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * Konkrete Ausgestaltung der Klasse {@link ZwischenSpeicher}.
 */
public class ZwischenSpeicherAQ
extends ZwischenSpeicher {
    // Konstanten:
    private static final Debug LOGGER = Debug.getLogger();
    
    // Assoziationen:
    private final Map<String, List<String>> ligaturenZeichen = new HashMap<>();
    
    /**
     * Maps a WechselText system object pid to the pid of its "Font" reference. An entry exists
     * only when that pid was non-empty at capture time. A missing entry makes
     * kopiereZwischengespeichertDaten clear the font. ligaturenZeichen holds the "Zeichen" pid
     * lists of Ligaturen objects in the same way.
     */
    private final Map<String, String> wechseltextFont = new HashMap<>();
    
    /**
     * Maps a WechselText pid to the non-empty pids of its "Textdefinition" array, in array order.
     * Empty lists are never stored, so a missing key means the array is restored with length 0.
     */
    private final Map<String, List<String>> wechseltextTextdefinition = new HashMap<>();

    /**
     * Konstruktor.
     *
     * @param hierarchie Hierarchie.
     * @param hm HierarchieManager.
     */
    public ZwischenSpeicherAQ(final HOHierarchie hierarchie, final IHierarchieManager hm) {
        // The three maps start empty and are filled only by erzeugeZwischengespeicherteDaten.
        super(hierarchie, hm);
    }

    /**
     * L&ouml;scht das Hierarchieobjekt &auml;quivalent zur Konfiguration nach entsprechender Korrektur. L&auml;dt dazu untergeordnete
     * Hierarchieobjekte, deren Daten und l&ouml;scht diese. Speichert die Daten der Hierarchieobjekte zwischen. Funktionalit&auml;t dient der Korrektur.
     * 
     * @param ho Hierarchieobjekt.
     *
     * @return Status.
     */
    public IStatus speichernUndLoeschenRekursiv(final HierarchieObjekt ho) {
        // The status starts as OK, and every child added raises its severity to the highest one
        // seen. The matches(CANCEL | ERROR) checks below read that severity to decide whether to
        // go on.
        MultiStatus status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", IStatus.OK,
                                             "L\u00f6sche Hierarchieobjekt " + ho + " vom Typ " + ho.getHierarchieObjektTyp(), null);
        IHierarchie hierarchie = getHm().getHierarchie();
        IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
        
        // Ligaturen eines Zeichensatzes werden vor den uebrigen Kindern geloescht
        if(HOT_AQ.Zeichensatz.equals(hot)) {
            // Iterates over a copy, so deletions made by the recursive calls cannot change the
            // list being walked.
            List<HierarchieObjekt> untergeordneteObjekte = new LinkedList<>(hierarchie.getUntergeordneteObjekte(ho));
            for(HierarchieObjekt kind : untergeordneteObjekte) {
                if(HOT_AQ.Ligaturen.equals(kind.getHierarchieObjektTyp())) {
                    status.add(speichernUndLoeschenRekursiv(kind));
                    // Once any Ligaturen child has reported cancel or error, the remaining
                    // Ligaturen are left in place. The check before the main loop then skips all
                    // other children and the object itself.
                    if(status.matches(IStatus.CANCEL | IStatus.ERROR)) {
                        break;
                    }
                }
            }
        }
        if(!status.matches(IStatus.CANCEL | IStatus.ERROR)) {
            // The child list is read again on each pass and its first entry is taken. This relies
            // on each successful recursive call removing that child. On cancel or error the break
            // ends the loop instead of returning to the same child.
            while(!hierarchie.getUntergeordneteObjekte(ho).isEmpty()) {
                HierarchieObjekt kind = hierarchie.getUntergeordneteObjekte(ho).get(0);
                status.add(speichernUndLoeschenRekursiv(kind));
                if(status.matches(IStatus.CANCEL | IStatus.ERROR)) {
                    break;
                }
            }
            // Capture runs after the children have been handled, even if one of them failed, but
            // before the object itself is deleted, because the data are read from its still
            // existing system objects.
            erzeugeZwischengespeicherteDaten(ho);
            if(!status.matches(IStatus.CANCEL | IStatus.ERROR)) {
                // The object is deleted only if no child reported cancel or error, so it stays in
                // place when a child could not be removed. merge copies the children of the
                // returned status into this one instead of nesting it.
                status.merge(getHm().loescheHO(ho));
            }
            return status;
        }
        // Reached when deleting a Ligaturen child failed: no other child is touched and nothing is
        // cached for this object.
        return status;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void erzeugeZwischengespeicherteDaten(final HierarchieObjekt ho) {
        // After the base class has run, the reference lists of Ligaturen and WechselText objects
        // are also kept as plain pid strings. kopiereZwischengespeichertDaten then rebuilds those
        // references by pid through a fresh lookup.
        super.erzeugeZwischengespeicherteDaten(ho);
        
        if(HOT_AQ.Ligaturen.equals(ho.getHierarchieObjektTyp())) {
            // Only the first system object is read, and its pid is the key in the maps.
            SystemObject so = ho.getSystemObjekt(0);
            ConfigDataModel dataModel = getHm().getHierarchie().getDataModel();
            AttributeGroup atg = dataModel.getAttributeGroup("atg.ligaturen");
            ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
            Data data = ((ConfigSystemObject) so).getConfigurationData(atg, lookup);
            // The old entry is removed first, so capturing again leaves no stale list. For
            // example, an earlier list of three pids is dropped if the data are now null or hold
            // no usable references.
            ligaturenZeichen.remove(so.getPid());
            if(data != null) {
                List<String> list = new LinkedList<>();
                ReferenceArray refArray = data.getReferenceArray("Zeichen");
                for(int i = 0; i < refArray.getLength(); i++) {
                    String pid = refArray.getReferenceValue(i).getSystemObjectPid();
                    // References with a null or empty pid are skipped, so the stored list can be
                    // shorter than the array and later entries move up. An array of A, an entry
                    // without a pid, then B is stored as [A, B].
                    if(pid != null && !pid.isEmpty()) {
                        list.add(pid);
                    }
                }
                // An empty list is not stored. The copy step treats a missing key as an array of
                // length 0.
                if(!list.isEmpty()) {
                    ligaturenZeichen.put(so.getPid(), list);
                }
            }
        } else if(HOT_AQ.WechselText.equals(ho.getHierarchieObjektTyp())) {
            SystemObject so = ho.getSystemObjekt(0);
            ConfigDataModel dataModel = getHm().getHierarchie().getDataModel();
            AttributeGroup atg = dataModel.getAttributeGroup("atg.wechseltext");
            ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
            Data data = ((ConfigSystemObject) so).getConfigurationData(atg, lookup);
            // Both entries are removed together, so a new capture never keeps a font or text list
            // from an earlier one.
            wechseltextFont.remove(so.getPid());
            wechseltextTextdefinition.remove(so.getPid());
            if(data != null) {
                List<String> list = new LinkedList<>();
                String font = data.getReferenceValue("Font").getSystemObjectPid();
                if(font != null && !font.isEmpty()) {
                    wechseltextFont.put(so.getPid(), font);
                }
                // The "Textdefinition" pids are filtered like the Ligaturen pids, with the same
                // order and the same dropping of empty entries.
                ReferenceArray refArray = data.getReferenceArray("Textdefinition");
                for(int i = 0; i < refArray.getLength(); i++) {
                    String pid = refArray.getReferenceValue(i).getSystemObjectPid();
                    if(pid != null && !pid.isEmpty()) {
                        list.add(pid);
                    }
                }
                if(!list.isEmpty()) {
                    wechseltextTextdefinition.put(so.getPid(), list);
                }
            }
        }
    }

    /**
     * Kopiert f&uuml;r das Hierarchieobjekt zwischengespeicherten Daten erneut in die Konfiguration. Das Hierarchieobjekt ist zum Kopieren bereits
     * vorhanden.
     * 
     * @param ho Hierarchieobjekt.
     * @param zwischengespeichertesHO zwischengespeichertes Hierarchieobjekt.
     *
     * @return Status der Operation mit allen Liefer- und Fehlermeldungen.
     */
    protected IStatus kopiereZwischengespeichertDaten(final HierarchieObjekt ho, final HierarchieObjekt zwischengespeichertesHO) {
        // The cached data are looked up by the hierarchy object that existed before deletion,
        // while everything is written to ho, the newly created object. The type is taken from ho.
        HODaten hoDaten = getHoDatenMap().get(zwischengespeichertesHO);
        IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
        
        MultiStatus status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", IStatus.OK,
                                             "Kopiere Daten f\u00fcr Hierarchieobjekt " + zwischengespeichertesHO, null);
        if(hoDaten != null) {
            // index pairs the n-th cached system object with the n-th system object of ho. The
            // assertion requires equal pids, so ho must have been created with the same pids in
            // the same order, as kopiereHORekursiv does.
            int index = 0;
            for(final SystemObject lauf : hoDaten.getSystemObjekte()) {
                SystemObjektDaten soDaten = hoDaten.getSystemObjektDaten(lauf);
                Assert.isTrue(soDaten != null);
                SystemObject so = ho.getSystemObjekt(index);
                Assert.isTrue(so.getPid().equals(soDaten.getPid()));
                ConfigDataModel dataModel = getHm().getHierarchie().getDataModel();
                MultiStatus unterStatus = status;
                if(hoDaten.getSystemObjekte().size() > 0) {
                    unterStatus = new MultiStatus("de.aldenor.buv.plugin.tkabasis", IStatus.OK,
                                                  "Kopiere Daten f\u00fcr Systemobjekt " + soDaten.getPid(), null);
                }
                try {
                    // The name is set first. A failure is recorded as ERROR, and the attribute
                    // groups are copied anyway.
                    so.setName(soDaten.getName());
                    status.add(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkabasis",
                                          "Setze Name \"" + soDaten.getName() + "\" f\u00fcr Systemobjekt " + so.getPid()));
                }
                catch(ConfigurationChangeException e) {
                    status.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
                                          "Name \"" + soDaten.getName() + "\" f\u00fcr Systemobjekt " + so.getPid()
                                                  + " konnte nicht gesetzt werden", e));
                }
                // Cached group names that the data model does not know are only logged, so they
                // leave no entry in the returned status.
                for(String atgName : soDaten.getAtg()) {
                    AttributeGroup atg = dataModel.getAttributeGroup(atgName);
                    if(atg != null) {
                        Data data = soDaten.getAtgDaten(atgName);
                        // For Ligaturen, the cached Data are changed in place before being
                        // written: the "Zeichen" array is rebuilt from the captured pids. For
                        // example, captured [A, B] sets length 2 and references A and B; no entry
                        // sets length 0.
                        if(HOT_AQ.Ligaturen.equals(hot) && "atg.ligaturen".equals(atgName)) {
                            ReferenceArray zeichen = data.getReferenceArray("Zeichen");
                            List<String> liste = ligaturenZeichen.get(soDaten.getPid());
                            if((liste != null) && !liste.isEmpty()) {
                                ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
                                zeichen.setLength(liste.size());
                                for(int i = 0; i < zeichen.getLength(); i++) {
                                    zeichen.getReferenceValue(i).setSystemObjectPid(liste.get(i), lookup);
                                }
                            } else {
                                zeichen.setLength(0);
                            }
                        } else if(HOT_AQ.WechselText.equals(hot) && "atg.wechseltext".equals(atgName)) {
                            // The font reference is set back to the captured pid, or cleared if
                            // none was captured.
                            ReferenceValue font = data.getReferenceValue("Font");
                            String pid = wechseltextFont.get(soDaten.getPid());
                            if((pid != null) && !pid.isEmpty()) {
                                ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
                                font.setSystemObjectPid(pid, lookup);
                            } else {
                                font.setSystemObject(null);
                            }
                            // "Textdefinition" is rebuilt from wechseltextTextdefinition the same
                            // way as "Zeichen", with length 0 when nothing was captured.
                            ReferenceArray textdefinition = data.getReferenceArray("Textdefinition");
                            List<String> liste = wechseltextTextdefinition.get(soDaten.getPid());
                            if((liste != null) && !liste.isEmpty()) {
                                ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
                                textdefinition.setLength(liste.size());
                                for(int i = 0; i < textdefinition.getLength(); i++) {
                                    textdefinition.getReferenceValue(i).setSystemObjectPid(liste.get(i), lookup);
                                }
                            } else {
                                textdefinition.setLength(0);
                            }
                        }
                        
                        // Each group is written whether or not it was rewritten above. A failure
                        // becomes an ERROR entry, and the next group is still processed.
                        try {
                            so.setConfigurationData(atg, data);
                            status.add(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkabasis",
                                                  "Kopiere Daten der ATG " + atg.getPid() + " f\u00fcr Systemobjekt " + so.getPid()));
                        }
                        catch(ConfigurationChangeException e) {
                            status.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
                                                  "Daten der ATG " + atg.getPid() + " f\u00fcr Systemobjekt " + so.getPid()
                                                          + " konnten nicht kopiert werden", e));
                        }
                    } else {
                        LOGGER.warning("Attributgruppe " + atgName + " ist nicht vorhanden");
                    }
                }
                // Setzen dynamische Mengen
                for(String mengenName : soDaten.getDynMengen()) {
                    ObjectSet menge = ((ConfigurationObject) so).getObjectSet(mengenName);
                    if(menge != null) {
                        AttributeGroup atg = dataModel.getAttributeGroup("atg.dynamischeMenge");
                        if(atg != null) {
                            Data data = soDaten.getDynMengenDaten(mengenName);
                            try {
                                menge.setConfigurationData(atg, data);
                                status.add(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkabasis",
                                                      "Kopiere Daten der ATG " + atg.getPid() + " f\u00fcr die Menge " + mengenName
                                                              + " am Systemobjekt " + so.getPid()));
                            }
                            catch(ConfigurationChangeException e) {
                                status.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
                                                      "Daten der ATG " + atg.getPid() + " f\u00fcr die Menge " + mengenName
                                                              + " am Systemobjekt " + so.getPid(), e));
                            }
                        } else {
                            LOGGER.warning("Attributgruppe atg.dynamischeMenge ist nicht vorhanden");
                        }
                    } else {
                        status.add(new Status(IStatus.WARNING, "de.aldenor.buv.plugin.tkabasis",
                                              "MengeName \"" + mengenName + "\" ist am Systemobjekt " + so.getPid()
                                                      + " nicht vorhanden"));
                    }
                }
                // Cached elements of each set are added one at a time, and a failed add is
                // recorded without stopping the others. A null or empty element list skips the
                // set, without checking whether it exists.
                for(String mengenName : soDaten.getMengen()) {
                    List<SystemObject> elementListe = soDaten.getMengenElemente(mengenName);
                    if((elementListe != null) && (elementListe.size() > 0)) {
                        ObjectSet menge = ((ConfigurationObject) so).getObjectSet(mengenName);
                        if(menge != null) {
                            for(SystemObject element : elementListe) {
                                try {
                                    menge.add(element);
                                    status.add(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkabasis",
                                                          "Systemobjekt " + element.getPid() + " der  Menge " + mengenName
                                                                  + " am Systemobjekt " + so.getPid() + " hinzugef\u00fcgt"));
                                }
                                catch(ConfigurationChangeException e) {
                                    status.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
                                                          "Systemobjekt " + element.getPid() + " konnte der  Menge " + mengenName
                                                                  + " am Systemobjekt " + so.getPid() + " nicht hinzugef\u00fcgt werden ", e));
                                }
                            }
                        } else {
                            status.add(new Status(IStatus.WARNING, "de.aldenor.buv.plugin.tkabasis",
                                                  "MengeName \"" + mengenName + "\" ist am Systemobjekt " + so.getPid()
                                                          + " nicht vorhanden"));
                        }
                    }
                }
                // index moves on only here, after every step for this system object has run.
                index++;
                if(unterStatus != status) {
                    status.add(unterStatus);
                }
            }
        } else {
            // Without cached data nothing is copied; the problem is only logged, and the returned
            // status stays OK with no children.
            LOGGER.warning("F\u00fcr Hierarchieobjekt " + ho + " wurden keine zwischengespeicherte Daten gefunden");
        }
        return status;
    }

    /**
     * Kopiert das bisher in die Konfiguration enthaltene Hierarchieobjekt mit den Systemobjekten und verwendeten Attributgruppen und Mengen in die
     * Konfigurationsbereiche.
     * 
     * @param ho Hierarchieobjekt.
     * @param srcKB quell Konfigurationsbereich.
     * @param destKB Ziel Konfigurationsbereich.
     * @param vater Vaterobjekt oder deren Name.
     * @param isWurzel wird hier nicht ausgewertet.
     *
     * @return HierarchieObjekt und Status der Operation mit allen Liefer- und Fehlermeldungen.
     */
    protected HOMitStatus kopiereHORekursiv(final HierarchieObjekt ho, final ConfigurationArea srcKB, final ConfigurationArea destKB,
            final Object vater, final boolean isWurzel) {
        // The root object and the objects below it get different headings, with the parent shown
        // only for the latter.
        MultiStatus meldung;
        if(ho == getHierarchie().getWurzel()) {
            meldung = new MultiStatus("de.aldenor.buv.plugin.tkabasis", IStatus.OK, "Kopiere Hierarchieobjekt " + ho, null);
        } else {
            meldung = new MultiStatus("de.aldenor.buv.plugin.tkabasis", IStatus.OK,
                                      "Kopiere untergeordnetes Hierarchieobjekt " + ho + " zu " + vater, null);
        }
        String[] pid;
        HierarchieObjekt neu;
        // The target area is chosen per object from its first system object. An object in srcKB
        // moves to destKB, and one in any other area is recreated in that same area.
        ConfigurationArea kb = ho.getSystemObjekt(0).getConfigurationArea();
        if(kb == srcKB) {
            kb = destKB;
        }
        // All pids are collected in order, so the new object carries the same pids. The pid
        // assertion in kopiereZwischengespeichertDaten depends on this.
        pid = new String[ho.getSystemObjekte().size()];
        for(int i = 0; i < pid.length; i++) {
            pid[i] = ho.getSystemObjekt(i).getPid();
        }
        IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
        // isWurzel is never passed on; the call always gets false. The creation status is merged
        // into this method's status.
        HOMitStatus result = getHm().erzeugeNeuesHO(kb, vater, pid, hot, false);
        meldung.merge(result.getStatus());
        neu = result.getHO();
        // If creation returned no object, no data or children are copied, and the result carries
        // null together with the messages.
        if(neu != null) {
            // Cached data are copied only when hot.isSystemObjektVorhanden() is false.
            if(!hot.isSystemObjektVorhanden()) {
                meldung.merge(kopiereZwischengespeichertDaten(neu, ho));
            }
            IHierarchieObjektTyp neuHot = neu.getHierarchieObjektTyp();
            
            // Zeichensaetze eines Anzeigetyps werden vor den uebrigen Kindern kopiert
            for(final HierarchieObjekt kind : getHierarchie().getUntergeordneteObjekte(ho)) {
                if(HOT_AQ.AnzeigeTyp.equals(neuHot) && HOT_AQ.Zeichensatz.equals(kind.getHierarchieObjektTyp())) {
                    // Only the child's status is kept, nested with add as one subtree per child.
                    // The newly created child object is not returned.
                    result = kopiereHORekursiv(kind, srcKB, destKB, neu, false);
                    meldung.add(result.getStatus());
                }
            }
            for(final HierarchieObjekt kind : getHierarchie().getUntergeordneteObjekte(ho)) {
                if(!HOT_AQ.AnzeigeTyp.equals(neuHot) || !HOT_AQ.Zeichensatz.equals(kind.getHierarchieObjektTyp())) {
                    // Feldelemente/untergeordnete Objekte kopieren
                    result = kopiereHORekursiv(kind, srcKB, destKB, neu, false);
                    meldung.add(result.getStatus());
                }
            }
        }
        // The status holds every message from creation, data copying and all child copies, even
        // when neu is null.
        return new HOMitStatus(neu, meldung);
    }
}
