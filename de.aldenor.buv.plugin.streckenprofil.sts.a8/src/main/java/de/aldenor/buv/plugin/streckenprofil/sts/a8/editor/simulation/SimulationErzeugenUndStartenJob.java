/*
 * Creates an offline traffic simulation for the first route of the editor's model, then starts it
 * and hands it to the editor, all inside an Eclipse job. run calls three methods in a fixed order.
 * erzeugeSimulationsStrecke creates a dynamic simulation-route object and fills its route
 * description with measurement cross-sections, lanes and displays. erzeugeSimulation asks the
 * organisation unit's simulation management for an offline simulation over the chart's history
 * window. starteSimulation then pushes the simulation's control state from new through pre-start
 * to start. The waiting methods block on this object's monitor, and datensatzAktualisiert, running
 * on the callback thread, stores pdDatum or simulation and wakes them with notifyAll.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.simulation;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Strecke;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.dav.daf.main.config.DynamicObjectType;
import de.aldenor.dav.daf.main.config.MutableSet;
import de.aldenor.sys.funclib.bitctrl.daf.DavTools;
import de.aldenor.sys.funclib.bitctrl.modell.AnmeldeException;
import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateEvent;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateListener;
import de.aldenor.sys.funclib.bitctrl.modell.DatensendeException;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;
import de.aldenor.sys.funclib.bitctrl.modell.att.Zeitstempel;
import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.attribute.AttJaNein;
import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.Attributgruppe;
import de.aldenor.sys.funclib.bitctrl.modell.systemmodellaoe.objekte.AutarkeOrganisationsEinheit;
import de.aldenor.sys.funclib.bitctrl.modell.systemmodellglobal.objekte.Applikation;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.Anzeige;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttFahrStreifenLage;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten.KdFahrStreifen;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.FahrStreifen;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AtlDatenSpezifikationen;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AtlErzeugeSimulationAnfrage;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AtlErzeugeSimulationAntwort;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AtlOfflineSimulationsZeitbereich;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AtlParameterSatzSimulationsdaten;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AtlParameterSpezifikationen;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AttErzeugeSimulationFehler;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AttErzeugeSimulationZustand;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AttSimulationsArt;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AttSimulationsZustand;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.OfflineSimulation;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.SimulationsStrecke;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.onlinedaten.OdSimulationVerwaltungAnfrage;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.onlinedaten.OdSimulationVerwaltungAntwort;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.onlinedaten.OdSimulationsSteuerungOffline;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.parameter.PdSimulationsStreckenBeschreibung;
import de.aldenor.sys.funclib.bitctrl.modell.util.KappichModellUtil;
import de.aldenor.sys.funclib.dynobj.DynObjektException;
import de.aldenor.sys.funclib.dynobj.DynamischeObjekte;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Acts both as the job that does the work and as the update listener that receives the route
 * description and the management's answer, so all waits and notifications share this instance's
 * monitor.
 */
public class SimulationErzeugenUndStartenJob extends Job implements DatensatzUpdateListener {

    /**
     * Last route description record with data that datensatzAktualisiert received; while it stays
     * null, erzeugeSimulationsStrecke skips writing names, start info and parameter sets.
     */
    private PdSimulationsStreckenBeschreibung.Daten pdDatum;

    private final StreckenprofilEditor streckenprofilEditor;

    /**
     * Interrupted waits set this to WARNING, but run assigns it again on every path that returns
     * normally, so the value returned is always OK or ERROR.
     */
    private IStatus status = Status.OK_STATUS;

    /**
     * Set only by datensatzAktualisiert when an answer carrying this job's sender mark reports
     * successful creation; run starts the simulation only if it is non-null after
     * erzeugeSimulation.
     */
    private OfflineSimulation simulation;

    /**
     * Read again in every iteration of both start loops, so a value set through the setter during
     * startup goes out with the next control record.
     */
    private double simulationsGeschwindigkeit = 1;

    /**
     * Sender mark put on the creation request; datensatzAktualisiert accepts only answers whose
     * mark equals this string, which holds the construction time in milliseconds.
     */
    private final String simuZeichen = "StreckenprofilOfflineSimulation_" + System.currentTimeMillis();

    /**
     * Taken from the chart's history start at construction and sent as the simulation begin; run
     * asserts it lies before endZeitpunkt.
     */
    private final Zeitstempel startzeitpunkt;

    private final Zeitstempel endZeitpunkt;

    private final Strecke strecke;

    /**
     * Snapshot of the model's cross-sections taken at construction; run requires it to be
     * non-empty, and the route description's input and parameter specifications are built from it.
     */
    private final Collection<MessQuerschnitt> mqMenge = new ArrayList<>();

    private final Collection<AnzeigeQuerschnitt> aqMenge = new ArrayList<>();

    /**
     * Erzeugt einen neuen Konstrukteur
     *
     * @param streckenprofilEditor Der Streckenprofileditor, wo die Simulation transferiert werden soll.
     * @param model                Die Modelldatne für die Simulationserstellung.
     */
    public SimulationErzeugenUndStartenJob(final StreckenprofilEditor streckenprofilEditor, final Modell model) {
        super("Streckenprofil-Simulation anlegen ...");

        // Eclipse Assert throws an AssertionFailedException when the first route's name is null,
        // so no job is created; the model itself is dereferenced here before the editor is
        // checked.
        Assert.isNotNull(model.getErsteStrecke().getName(), "Es wurde kein Streckenprofil für die Simulation bestimmt.");

        Assert.isNotNull(streckenprofilEditor, "Ungültiger Editor, für die Erstellung einer Streckenprofil - Simulation.");
        this.streckenprofilEditor = streckenprofilEditor;
        // Both history times are converted to Zeitstempel once, so later changes to the chart
        // properties do not affect this job.
        this.startzeitpunkt = new Zeitstempel(model.getChartProperties().getHistorieStartZeitpunkt().getTime());
        this.endZeitpunkt = new Zeitstempel(model.getChartProperties().getHistorieEndZeitpunkt().getTime());
        this.strecke = model.getErsteStrecke();

        // addAll copies the collection's element references now; later additions to the model's
        // collections are not seen by the job.
        this.mqMenge.addAll(model.getAlleMessquerschnitte(false));
        this.aqMenge.addAll(model.getAlleAnzeigequerschnitte());
    }

    @Override
    protected IStatus run(final IProgressMonitor monitor) {
        // Both preconditions sit outside the try block, so a failed assertion escapes run as an
        // exception instead of becoming an ERROR status.
        Assert.isTrue(
                startzeitpunkt.getTime() < endZeitpunkt.getTime(),
                "Der Startzeitpunkt für eine historische Abfrage muß vom dem Endzeitpunkt der selbigen. liegen."
        );

        Assert.isTrue(!mqMenge.isEmpty(), "Innerhalb des gewählten Streckenzugs, sind kein Messquerschnitte aktiv.");

        // UNKNOWN makes the progress indeterminate; only the sub-task text changes as the steps
        // proceed.
        monitor.beginTask("Streckenprofil-Offline-Simulation anlegen...", IProgressMonitor.UNKNOWN);
        try {
            monitor.subTask("Simulationsstrecke erstellen ...");
            // Must come first, because the creation request in erzeugeSimulation references the
            // returned route object.
            final SimulationsStrecke modellObjekt = this.erzeugeSimulationsStrecke();

            monitor.subTask("Simulation erstellen ...");
            this.erzeugeSimulation(modellObjekt);

            // Null here means no successful, matching answer arrived within the three-second
            // window of erzeugeSimulation, or the answer reported a failure.
            if (this.simulation == null) {
                this.status = new Status(
                        Status.ERROR,
                        "de.aldenor.buv.plugin.streckenprofil.sts.a8",
                        "Die Simulationsverwaltung konnte kein Simulationsobjekt anlegen.",
                        null
                );

            } else {
                try {
                    // On cancellation starteSimulation schedules a teardown job and returns early,
                    // and this branch still ends with an OK status.
                    this.starteSimulation(monitor);
                } catch (final InterruptedException exception) {
                    exception.printStackTrace();
                }

                this.status = Status.OK_STATUS;
            }
        } catch (final DynObjektException exception) {
            Activator.getDefault().getLogger().warning("Das Erzeugen einer neuen Simulationsstrecke ist fehlgeschlagen.", exception);
            this.status = new Status(
                    Status.ERROR,
                    "de.aldenor.buv.plugin.streckenprofil.sts.a8",
                    "Das Erzeugen einer neuen Simulationsstrecke ist fehlgeschlagen.",
                    exception
            );
        } catch (final AnmeldeException e) {
            Activator.getDefault().getLogger().warning("Anmeldung als Sender für die Simulationsverwaltung fehlgeschlagen.", e);
            this.status = new Status(Status.ERROR, "de.aldenor.buv.plugin.streckenprofil.sts.a8", "Anmeldung als Sender für die Simulationsverwaltung fehlgeschlagen.", e);
        } catch (final DatensendeException e) {
            Activator.getDefault().getLogger().warning("Ein Datensatz konnte nicht an die Simulationsverwaltung versendet werden.", e);
            this.status = new Status(
                    Status.ERROR,
                    "de.aldenor.buv.plugin.streckenprofil.sts.a8",
                    "Ein Datensatz konnte nicht an die Simulationsverwaltung versendet werden.",
                    e
            );
        }
        monitor.done();
        return this.status;
    }

    /**
     * Startet eine Simulation.
     *
     * @param monitor Ein Fortschrittsmonitor, vom dem das Abbrechen aufgefangen wird.
     *
     * @throws AnmeldeException    Die Anmeldung war nicht erfolgreich
     * @throws DatensendeException Irgendein Simulationsdatensatz konnte nicht versendet werden.
     * @throws InterruptedException Es wurde etwas unterbrochen.
     */
    private void starteSimulation(final IProgressMonitor monitor) throws AnmeldeException, DatensendeException, InterruptedException {
        // Control records are sent on the Vorgabe aspect, while progress is read back from the
        // Zustand aspect in the loop conditions.
        final Aspekt asp = OdSimulationsSteuerungOffline.Aspekte.Vorgabe;
        final OdSimulationsSteuerungOffline simSteuerung = this.simulation.getOdSimulationsSteuerungOffline();
        simSteuerung.anmeldenSender(asp);
        final OdSimulationsSteuerungOffline.Daten datum =
                simSteuerung.createDatum();
        // Initial speed of 1.0; each send inside the loops overwrites it with
        // simulationsGeschwindigkeit.
        datum.setSimulationsgeschwindigkeit(1.0);
        datum.dSetZeitstempel(new Zeitstempel());

        // Counts half-second polls across both loops, and only feeds the startup duration in the
        // log message.
        int i = 0;
        // While the reported state is NEU, the job requests VORSTART every 500 ms; the loop ends
        // as soon as the state read back is anything else.
        while (AttSimulationsZustand.ZUSTAND_0_NEU.equals(
                simSteuerung.getDatum(OdSimulationsSteuerungOffline.Aspekte.Zustand).getSimulationsZustand())) {
            // On cancellation the simulation is handed to a separate teardown job, and the method
            // returns before the editor receives the simulation.
            if (monitor.isCanceled()) {
                final SimulationBeendenUndVernichtenJob j = new SimulationBeendenUndVernichtenJob(this.simulation);
                j.schedule();
                return;
            }
            // The sleep comes before the send, so the first request goes out 500 ms after the
            // state was read and is read again before the next one.
            Thread.sleep(500);
            ++i;
            datum.setSimulationsZustand(AttSimulationsZustand.ZUSTAND_1_VORSTART);
            datum.setSimulationsgeschwindigkeit(this.simulationsGeschwindigkeit);
            simSteuerung.sendeDatum(asp, datum);
        }

        // Nun ist begonnen
        while (AttSimulationsZustand.ZUSTAND_1_VORSTART.equals(
                simSteuerung.getDatum(OdSimulationsSteuerungOffline.Aspekte.Zustand).getSimulationsZustand())) {
            if (monitor.isCanceled()) {
                final SimulationBeendenUndVernichtenJob j = new SimulationBeendenUndVernichtenJob(this.simulation);
                j.schedule();
                return;
            }
            Thread.sleep(500);
            ++i;
            datum.setSimulationsZustand(AttSimulationsZustand.ZUSTAND_2_START);
            datum.setSimulationsgeschwindigkeit(this.simulationsGeschwindigkeit);
            simSteuerung.sendeDatum(asp, datum);
        }
        // Die Simulation ist erfolgreich gestartet
        Activator.getDefault().getLogger().info(
                "Nach eine Anlaufzeit von " + (i * 500L) + " ms, ist die Simulation für den Streckenprofileditor erfolgreich gestartet.");
        simSteuerung.abmeldenSender(asp);
        // The editor receives the simulation only after both loops have ended without
        // cancellation.
        this.streckenprofilEditor.setAktuelleSimulation(this.simulation);
    }

    /**
     * Erzeugt eine Simulation auf Basis der übergebenen Simulationsstrecke.
     *
     * @param simulationsStrecke Eine Simulationsstrecke, für die die Simulation erzeugt werden soll.
     * @throws AnmeldeException    Die Anmeldung war nicht erfolgreich
     * @throws DatensendeException Irgendein Simulationsdatensatz konnte nicht versendet werden
     */
    private void erzeugeSimulation(final SimulationsStrecke simulationsStrecke) throws AnmeldeException, DatensendeException {
        // The local application object receives the management's answer, so the job registers as
        // its sink and listener before the request is sent and cannot miss an early reply.
        final Applikation app = (Applikation) Activator.getDefault()
                .getObjektFactory()
                .getModellobjekt(Activator.getDefault().getObjektFactory().getDav().getLocalApplicationObject());
        app.getOdSimulationVerwaltungAntwort().setSenke(OdSimulationVerwaltungAntwort.Aspekte.Antwort, true);
        app.getOdSimulationVerwaltungAntwort().addUpdateListener(OdSimulationVerwaltungAntwort.Aspekte.Antwort, this);
        // The request goes to the organisation unit returned by KappichModellUtil, which holds the
        // simulation management's request channel.
        final AutarkeOrganisationsEinheit sv = KappichModellUtil.getAOE(Activator.getDefault().getObjektFactory());
        final OdSimulationVerwaltungAnfrage anfrage = sv.getOdSimulationVerwaltungAnfrage();
        anfrage.anmeldenSender(OdSimulationVerwaltungAnfrage.Aspekte.Anfrage);
        final OdSimulationVerwaltungAnfrage.Daten datum = anfrage.createDatum();

        final AtlErzeugeSimulationAnfrage erzeugeAnfrage = new AtlErzeugeSimulationAnfrage();
        // The simulation name carries the current time in milliseconds, so it differs from the
        // route's PID and the sender mark only by the time of each call.
        erzeugeAnfrage.setName("StreckenprofilSimu" + System.currentTimeMillis());
        erzeugeAnfrage.setReferenzSimulationsStrecke(simulationsStrecke);
        erzeugeAnfrage.setSimulationsArt(AttSimulationsArt.ZUSTAND_2_OFFLINE);
        final AtlOfflineSimulationsZeitbereich zeitBereich = new AtlOfflineSimulationsZeitbereich();
        zeitBereich.setSimulationsBeginn(this.startzeitpunkt);
        zeitBereich.setSimulationsEnde(this.endZeitpunkt);
        // Exactly one offline time range is added, covering startzeitpunkt to endZeitpunkt.
        erzeugeAnfrage.getOfflineSimulationsZeitbereich().add(zeitBereich);
        datum.getErzeugeSimulationAnfrage().add(erzeugeAnfrage);
        // Sender id and sender mark let the management address its answer; datensatzAktualisiert
        // compares only the mark.
        datum.setAbsenderId(KappichModellUtil.getApplikation(Activator.getDefault().getObjektFactory()));
        datum.setAbsenderZeichen(this.simuZeichen);
        datum.dSetZeitstempel(new Zeitstempel());
        anfrage.sendeDatum(OdSimulationVerwaltungAnfrage.Aspekte.Anfrage, datum);
        // The sender is deregistered straight after the single send, and no request is sent again.
        anfrage.abmeldenSender(OdSimulationVerwaltungAnfrage.Aspekte.Anfrage);

        // Waits at most about 3000 ms for simulation to be set and gives up once fewer than 50 ms
        // remain. After an interrupt at 1000 ms the next wait is limited to the remaining 2000 ms.
        long remainingWaitTime = 3000;
        final long endTime = System.currentTimeMillis() + remainingWaitTime;

        synchronized (this) {
            while (this.simulation == null && System.currentTimeMillis() < endTime - 50) {
                try {
                    this.wait(remainingWaitTime);
                } catch (final InterruptedException e) {
                    Logger.getLogger(this.getClass().getName()).log(Level.WARNING, e.getLocalizedMessage(), e);
                    this.status = new Status(Status.WARNING, "de.aldenor.buv.plugin.streckenprofil.sts.a8", e.getLocalizedMessage(), e);
                    remainingWaitTime = endTime - System.currentTimeMillis();
                }
            }
        }

        // The listener is removed whether or not an answer arrived, so later answers no longer
        // reach this job.
        app.getOdSimulationVerwaltungAntwort().removeUpdateListener(OdSimulationVerwaltungAntwort.Aspekte.Antwort, this);
    }

    /**
     * Erzeugt eine neues Simulationsstreckenobjekt, welches auf Ebene der Streckenbeschreibung, als Dynamischer Datensatz angesprochen wird.
     *
     * @return Referenz auf ein neues Simulationsstreckenobjekt.
     *
     * @throws DynObjektException  Wenn das Objekt nicht erzeigt werden konnte.
     * @throws AnmeldeException    Die Anmeldung war nicht erfolgreich (Streckenbeschreibung)
     * @throws DatensendeException Der datensatz für die Streckenbeschreibung konnte nicht versendet.
     */
    private SimulationsStrecke erzeugeSimulationsStrecke()
            throws DynObjektException, AnmeldeException, DatensendeException {
        PdSimulationsStreckenBeschreibung pdb = null;
        // The PID combines the route name with the current milliseconds, while the object's name
        // is the plain route name.
        final String pid = DavTools.generierePID(this.strecke.getName() + System.currentTimeMillis(), "Streckenprofil Simulation");
        final DynamischeObjekte dynObjektVerwaltung =
                DynamischeObjekte.getInstanz(Activator.getDefault().getObjektFactory().getDav());
        // The type is looked up by its PID in the data model and cast, so it must be a dynamic
        // object type.
        final DynamicObjectType dot = (DynamicObjectType) Activator.getDefault().getObjektFactory().getDav().getDataModel().getType(
                "typ.simulationsStrecke");
        final DynamicObject dynobjekt = dynObjektVerwaltung.erzeugeObjekt(dot, this.strecke.getName(), pid);
        final SimulationsStrecke modellObjekt =
                (SimulationsStrecke) Activator.getDefault().getObjektFactory().getModellobjekt(dynobjekt);

        // The route description parameter of the new object is the one that datensatzAktualisiert
        // delivers and this method writes.
        pdb = modellObjekt.getPdSimulationsStreckenBeschreibung();
        // The listener is added inside the synchronized block, so the first delivered record
        // cannot call notifyAll before wait starts. waitRegularReturn becomes true after any
        // return from wait, so the loop ends on a notification or after the 60 s timeout.
        long remainingWaitTime = 60000;
        final long endTime = System.currentTimeMillis() + remainingWaitTime;
        boolean waitRegularReturn = false;
        synchronized (this) {
            pdb.addUpdateListener(this);

            while (!waitRegularReturn && System.currentTimeMillis() < endTime - 50) {
                try {
                    this.wait(remainingWaitTime);
                    waitRegularReturn = true;
                } catch (final InterruptedException e) {
                    Logger.getLogger(this.getClass().getName()).log(Level.WARNING, e.getLocalizedMessage(), e);
                    this.status = new Status(Status.WARNING, "de.aldenor.buv.plugin.streckenprofil.sts.a8", e.getLocalizedMessage(), e);
                    remainingWaitTime = endTime - System.currentTimeMillis();
                }
            }
        }
        // The new object is added to the mutable set SimulationsStrecken of the local
        // configuration authority before any description is written.
        final MutableSet menge =
                Activator.getDefault().getObjektFactory().getDav().getLocalConfigurationAuthority().getMutableSet("SimulationsStrecken");
        dynObjektVerwaltung.fuegeObjektInMengeEin(dynobjekt, menge);
        // Everything up to the removal of the listener needs a received description record;
        // without one the object is returned with its description untouched.
        if (this.pdDatum != null) {
            this.pdDatum.setName(this.strecke.getName());
            this.pdDatum.getStartInfo().add(Activator.getDefault().ermittleSimulationStartInfo());

            pdb.anmeldenSender();

            // Second wait with the same 60 s pattern; the flag is reset, so the loop waits again
            // for the echo of the name and start-info record.
            remainingWaitTime = 60000;
            waitRegularReturn = false;
            final long endTime2 = System.currentTimeMillis() + remainingWaitTime;
            synchronized (this) {
                // Sent inside the synchronized block, so the echoed record cannot run notifyAll
                // before wait has started.
                pdb.sendeDatum(this.pdDatum);
                while (!waitRegularReturn && System.currentTimeMillis() < endTime2 - 50) {
                    try {
                        this.wait(remainingWaitTime);
                        waitRegularReturn = true;
                    } catch (final InterruptedException e) {
                        Logger.getLogger(this.getClass().getName()).log(Level.WARNING, e.getLocalizedMessage(), e);
                        this.status = new Status(Status.WARNING, "de.aldenor.buv.plugin.streckenprofil.sts.a8", e.getLocalizedMessage(), e);
                        remainingWaitTime = endTime2 - System.currentTimeMillis();
                    }
                }
            }
            // One new parameter set is appended to the received record, and it holds the input
            // data specifications and the parameter specification built below.
            final AtlParameterSatzSimulationsdaten d = new AtlParameterSatzSimulationsdaten();

            this.pdDatum.getParameterSatz().add(d);
            final AtlParameterSpezifikationen param = new AtlParameterSpezifikationen();
            // The parameter specification names this single attribute group, and its objects are
            // the cross-sections' model objects and their lanes collected in the loop.
            param.getAttributGruppe()
                 .add((Attributgruppe) Activator.getDefault().getObjektFactory().getModellobjekt("atg.verkehrsLageVerfahren1"));
            // Switches parametrisation on for this parameter set.
            d.getEinstellungen().setParametrieren(AttJaNein.ZUSTAND_1_JA);

            final Feld<AtlDatenSpezifikationen> eingangsDatenFeld = d.getEingangsdaten();
            final AtlDatenSpezifikationen eingangsDatenSpezifikationMQ = new AtlDatenSpezifikationen();
            final AtlDatenSpezifikationen eingangsDatenSpezifikationFS = new AtlDatenSpezifikationen();

            final AtlDatenSpezifikationen eingangsDatenSpezifikationAQ = new AtlDatenSpezifikationen();

            // For each cross-section, its system object goes into the MQ input specification. Its
            // lanes are collected only when the general cross-section is the concrete
            // MessQuerschnitt type.
            for (final MessQuerschnitt modelMq : this.mqMenge) {
                eingangsDatenSpezifikationMQ.getObjekt().add(modelMq.getMessQuerschnitt().getSystemObject());
                param.getObjekt().add(modelMq.getModellObjekt().getSystemObject());
                final MessQuerschnittAllgemein mqAllgemein = modelMq.getMessQuerschnitt();
                if (mqAllgemein instanceof de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnitt) {
                    for (final FahrStreifen f : ((de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnitt) mqAllgemein)
                            .getFahrStreifen()) {
                        eingangsDatenSpezifikationFS.getObjekt().add(f.getSystemObject());
                        param.getObjekt().add(f.getSystemObject());
                    }
                }
            }

            // Only non-empty specifications are added to the input field, so a route with no
            // concrete cross-sections gets no lane entry.
            if (!eingangsDatenSpezifikationMQ.getObjekt().isEmpty()) {
                eingangsDatenFeld.add(eingangsDatenSpezifikationMQ);
            }
            if (!eingangsDatenSpezifikationFS.getObjekt().isEmpty()) {
                eingangsDatenFeld.add(eingangsDatenSpezifikationFS);
            }

            if (!param.getObjekt().isEmpty()) {
                d.getDatenSpezifikation().add(param);
            }

            // The lane input specification names three lane attribute groups and the cross-section
            // specification names three cross-section groups, each looked up by PID through the
            // object factory.
            eingangsDatenSpezifikationFS.getAttributGruppe()
                                            .add((Attributgruppe) Activator.getDefault()
                                                                           .getObjektFactory()
                                                                           .getModellobjekt("atg.verkehrsDatenKurzZeitFs"));
            eingangsDatenSpezifikationFS.getAttributGruppe()
                                            .add((Attributgruppe) Activator.getDefault()
                                                                           .getObjektFactory()
                                                                           .getModellobjekt("atg.verkehrsDatenKurzZeitGeglättetFs"));
            eingangsDatenSpezifikationFS.getAttributGruppe()
                                            .add((Attributgruppe) Activator.getDefault()
                                                                           .getObjektFactory()
                                                                           .getModellobjekt("atg.verkehrsDatenKurzZeitTrendExtraPolationFs"));

            eingangsDatenSpezifikationMQ.getAttributGruppe()
                                            .add((Attributgruppe) Activator.getDefault()
                                                                           .getObjektFactory()
                                                                           .getModellobjekt("atg.verkehrsDatenKurzZeitGeglättetMq"));
            eingangsDatenSpezifikationMQ.getAttributGruppe()
                                            .add((Attributgruppe) Activator.getDefault()
                                                                           .getObjektFactory()
                                                                           .getModellobjekt("atg.verkehrsDatenKurzZeitMq"));
            eingangsDatenSpezifikationMQ.getAttributGruppe()
                                            .add((Attributgruppe) Activator.getDefault()
                                                                           .getObjektFactory()
                                                                           .getModellobjekt("atg.verkehrsDatenKurzZeitTrendExtraPolationMq"));

            // A display is added once for every main lane (HFS) it covers, so a display with two
            // main lanes leads to two add calls.
            for (final AnzeigeQuerschnitt aq : this.aqMenge) {
                for (final Anzeige anz : aq.getModellObjekt().getAnzeigen()) {
                    for (final FahrStreifen fs : anz.getFahrStreifen()) {
                        final KdFahrStreifen.Daten fsDaten = fs.getKdFahrStreifen().getDatum();
                        // Lanes without configuration data are skipped instead of being treated as
                        // non-main lanes.
                        if (fsDaten != null && AttFahrStreifenLage.ZUSTAND_0_HFS.equals(fsDaten.getLage())) {
                            eingangsDatenSpezifikationAQ.getObjekt().add(anz);
                        }
                    }
                }
            }
            if (!eingangsDatenSpezifikationAQ.getObjekt().isEmpty()) {
                eingangsDatenFeld.add(eingangsDatenSpezifikationAQ);
            }
            // The display specification names the single attribute group
            // atg.anzeigeEigenschaftIst.
            eingangsDatenSpezifikationAQ.getAttributGruppe()
                                            .add((Attributgruppe) Activator.getDefault()
                                                                           .getObjektFactory()
                                                                           .getModellobjekt("atg.anzeigeEigenschaftIst"));

            // The extended record gets a new timestamp and is sent with its own sender
            // registration; this send has no wait for its echo.
            this.pdDatum.dSetZeitstempel(new Zeitstempel());
            pdb.anmeldenSender();
            pdb.sendeDatum(this.pdDatum);
            pdb.abmeldenSender();
        }
        // Removed in both branches, after all waits that rely on this listener have finished.
        pdb.removeUpdateListener(this);

        return modellObjekt;
    }

    @Override
    public void datensatzAktualisiert(final DatensatzUpdateEvent event) {
        // Takes the same monitor as the waiting methods, so the stored field is visible to them
        // when notifyAll wakes them.
        synchronized (this) {
            final OnlineDatum datum = event.getDatum();
            // Any route description record with data replaces pdDatum and wakes the waiters,
            // including the echo of the job's own send.
            if (datum instanceof PdSimulationsStreckenBeschreibung.Daten && datum.dContainsDaten()) {
                this.pdDatum = (PdSimulationsStreckenBeschreibung.Daten) event.getDatum();
                this.notifyAll();

            } else if (datum instanceof OdSimulationVerwaltungAntwort.Daten && datum.dContainsDaten()) {
                final String meinZeichen = ((OdSimulationVerwaltungAntwort.Daten) datum).getAbsenderZeichen();
                // Answers to other requesters carry a different sender mark and are ignored
                // without waking anyone.
                if (this.simuZeichen.equals(meinZeichen)) {
                    final Iterator iterator = ((OdSimulationVerwaltungAntwort.Daten) datum).getErzeugeSimulationAntwort().iterator();
                    // Only the first creation answer in the record is looked at; an empty answer
                    // list changes nothing.
                    if (iterator.hasNext()) {
                        final AtlErzeugeSimulationAntwort antwort = (AtlErzeugeSimulationAntwort) iterator.next();
                        // Success needs both the state ERZEUGT and the error code KEIN_FEHLER.
                        // Only then is the created simulation stored and the waiting
                        // erzeugeSimulation woken.
                        if (AttErzeugeSimulationZustand.ZUSTAND_0_ERZEUGT.equals(antwort.getErzeugeSimulationZustand()) &&
                            AttErzeugeSimulationFehler.ZUSTAND_0_KEIN_FEHLER.equals(antwort.getErzeugeSimulationFehler())) {

                            this.simulation = (OfflineSimulation) antwort.getReferenzErzeugteSimulation();
                            this.notifyAll();
                        } else {
                            // A failed answer clears simulation without notifyAll, so
                            // erzeugeSimulation keeps waiting until its timeout and run then
                            // reports the ERROR status.
                            this.simulation = null;
                        }
                    }
                }
            }
        }
    }

    /**
     * @return the simulationsGeschwindigkeit
     */
    public final double getSimulationsGeschwindigkeit() {
        return this.simulationsGeschwindigkeit;
    }

    /**
     * @param simulationsGeschwindigkeit the simulationsGeschwindigkeit to set
     */
    public final void setSimulationsGeschwindigkeit(final double simulationsGeschwindigkeit) {
        // Takes effect at the next loop iteration in starteSimulation, where each VORSTART and
        // START record is sent with this speed.
        this.simulationsGeschwindigkeit = simulationsGeschwindigkeit;
    }

}
