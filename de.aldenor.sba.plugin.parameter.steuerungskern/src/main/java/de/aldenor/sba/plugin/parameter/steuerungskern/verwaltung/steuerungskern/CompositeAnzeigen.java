/*
 * Builds an SWT panel in which the user moves objects of type "typ.anzeige" between a list of
 * available entries on the left and a list of chosen entries on the right, and hands the chosen
 * ones back as a ParaAnzeigen. The constructor reads the preselection from the passed parameters,
 * and initialize loads all such objects from the data distributor connection. It then builds two
 * JFace list viewers with a pair of move buttons between them and fills the left list with every
 * object not already chosen. Each viewer is bound to one of two Vectors, so a move changes the
 * Vectors and then refreshes both viewers. getParameter wraps the current right-hand Vector in a
 * new ParaAnzeigen.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.steuerungskern;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.TreeMap;
import java.util.Vector;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.List;

/**
 * Composite der ParameterSteuerungsKern-View für die Auswahl der zu ermittelnden und zu versendenden Anzeigen.
 */
public class CompositeAnzeigen extends Composite {

   /**
    * Label that getAnzeigeByBezeichnung maps straight to null without searching.
    */
   private final String _keineDiagnose = "  - keine Diagnosedaten -"; //$NON-NLS-1$

   /**
    * Liste von Anzeigen, welche zur Auswahl stehen.
    */
   private Vector<SystemObject> _moeglichErmittelnUndVersenden = new Vector<SystemObject>();
   /**
    * Chosen objects and the input of the right viewer; the move actions keep this Vector and the
    * left one free of shared entries.
    */
   private Vector<SystemObject> _ermittelnUndVersenden = new Vector<SystemObject>();
   /**
    * Bare SWT lists under the viewers; their selection listeners read the selection count to
    * switch the move buttons on and off.
    */
   private List _listeMoeglichErmittelnUndVersenden;
   private List _listeErmittelnUndVersenden;
   private Button buttonNachRechts;
   private Button buttonNachLinks;
   private ListViewer _lvMoeglichErmittelnUndVersenden;
   private ListViewer _lvErmittelnUndVersenden;
   /**
    * All objects of the display type in ascending label order, filled once by bestimmeAnzeigen; it
    * stays empty when no connection exists.
    */
   private Vector<SystemObject> _anzeigen = new Vector<SystemObject>();
   /**
    * Parameters as passed in; initialize reads them only once, to copy the preselection.
    */
   private ParaAnzeigen _parameter;

   /**
    * Standardkonstruktor
    *
    * @param parent
    * @param style
    * @param parameter
    *           Informationen zu den aktuellen Parametern des Verwaltungsservers (für den angeschlossenen Steuerungskern)
    */
   CompositeAnzeigen(final Composite parent, final int style, final ParameterSteuerungsKern parameter) {
      super(parent, style);
      // A null parameter throws a NullPointerException here, before any widget is built.
      _parameter = parameter.getParaAnzeigen();

      // Runs after _parameter is set, because initialize reads the preselection from it.
      initialize();
   }

   /**
    * Methode fuer die Initialisierung des Composites
    *
    */
   private void initialize() {
      final GridData gridData = new GridData();
      gridData.horizontalAlignment = GridData.FILL;
      gridData.grabExcessHorizontalSpace = true;
      gridData.grabExcessVerticalSpace = true;
      gridData.horizontalIndent = 0;
      gridData.verticalAlignment = GridData.FILL;

      this.setLayout(new GridLayout(1, false));
      this.setLayoutData(gridData);

      // Must run before initialisiereAnzeigen, which fills the left list from _anzeigen.
      bestimmeAnzeigen();

      // The preselection is copied element by element into this composite's own Vector, so later
      // moves change only that Vector and not the collection returned by the parameters; without a
      // preselection the right list starts empty.
      if (_parameter.getErmittelndUndVersenden() != null) {
         _ermittelnUndVersenden.clear();
         for (final SystemObject so : _parameter.getErmittelndUndVersenden()) {
            _ermittelnUndVersenden.add(so);
         }
      }
      // The viewers are created here, and initialisiereAnzeigen refreshes one of them, so this
      // call must come first or that refresh would hit a null field.
      createCompositeErmittelnUndVersenden(this);
      initialisiereAnzeigen();
   }

   /**
    * Methode, um alle Anzeigen (Objekte vom Typ 'typ.anzeige') herauszufinden.
    */
   private void bestimmeAnzeigen() {
      // Without a connection nothing is loaded, and the panel shows only the preselected objects.
      final ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
      if (connection != null) {
         // The TreeMap keyed by label yields the objects in ascending label order; two objects
         // with an identical label keep only the one added last.
         final TreeMap<String, SystemObject> sorter = new TreeMap<String, SystemObject>();
         final SystemObjectType type = connection.getDataModel().getType("typ.anzeige");
         final java.util.List<SystemObject> objekte = type.getElements();
         for (final SystemObject so : objekte) {
            // Example: name "Zentrale" with pid "anz.2" and name "Auffahrt" with pid "anz.1" give
            // the keys "Zentrale (anz.2)" and "Auffahrt (anz.1)", so "Auffahrt" ends up first in
            // _anzeigen.
            sorter.put(getBezeichnung(so), so);
         }
         for (final SystemObject so : sorter.values()) {
            _anzeigen.add(so);
         }
      }
   }

   /**
    * Fuellt die Liste {@link #_moeglichErmittelnUndVersenden} mit allen noch nicht ausgewaehlten Anzeigen.
    */
   private void initialisiereAnzeigen() {
      // Skips objects already on either side, using SystemObject equality; with five loaded
      // objects and two preselected, the left list gets three.
      for (final SystemObject so : _anzeigen) {
         if (!_moeglichErmittelnUndVersenden.contains(so) && !_ermittelnUndVersenden.contains(so)) {
            _moeglichErmittelnUndVersenden.add(so);
         }
      }

      // Only the left viewer needs a refresh here, because the right one was already refreshed
      // when it was built.
      _lvMoeglichErmittelnUndVersenden.refresh();
   }

   /**
    * Zeichnet die grafische Oberflaeche fuer die Auswahl der Anzeigen.
    *
    * @param parent
    *           das Composite, in dem dieses Composite eingebettet ist
    */
   private void createCompositeErmittelnUndVersenden(final Composite parent) {
      final FillLayout fillLayout = new FillLayout();
      fillLayout.marginHeight = 5;
      fillLayout.marginWidth = 5;
      fillLayout.type = SWT.HORIZONTAL;
      final GridData gridData = new GridData();
      gridData.horizontalAlignment = GridData.FILL;
      gridData.grabExcessHorizontalSpace = true;
      gridData.grabExcessVerticalSpace = true;
      gridData.verticalAlignment = GridData.FILL;
      // An outer bordered group fills the whole composite; inside it a three-column grid holds the
      // available list, the buttons and the chosen list.
      final Group eingang = new Group(parent, SWT.BORDER);
      eingang.setLayout(fillLayout);
      eingang.setLayoutData(gridData);
      eingang.setText("Eingangsaspekte:"); //$NON-NLS-1$

      final GridData gdZeile0 = new GridData();
      gdZeile0.horizontalAlignment = GridData.FILL;
      gdZeile0.verticalAlignment = GridData.FILL;
      gdZeile0.grabExcessHorizontalSpace = true;
      gdZeile0.grabExcessVerticalSpace = false;
      final Group zeile0 = new Group(eingang, SWT.NONE);
      zeile0.setLayout(new GridLayout(3, false));

      final GridData gdZeile0Spalte1 = new GridData();
      gdZeile0Spalte1.horizontalAlignment = GridData.FILL;
      gdZeile0Spalte1.verticalAlignment = GridData.FILL;
      gdZeile0Spalte1.grabExcessHorizontalSpace = true;
      gdZeile0Spalte1.grabExcessVerticalSpace = true;
      // Both list columns grab spare space and keep at least 200 pixels of width, while the middle
      // button column stays centred and does not grow.
      gdZeile0Spalte1.minimumWidth = 200;
      final Composite zeile0Spalte1 = new Composite(zeile0, SWT.BORDER);
      zeile0Spalte1.setLayout(new FillLayout());
      zeile0Spalte1.setLayoutData(gdZeile0Spalte1);

      final GridData gdZeile0Spalte2 = new GridData();
      gdZeile0Spalte2.horizontalAlignment = GridData.CENTER;
      gdZeile0Spalte2.grabExcessHorizontalSpace = false;
      gdZeile0Spalte2.minimumWidth = 80;
      final Composite zeile0Spalte2 = new Composite(zeile0, SWT.BORDER);
      zeile0Spalte2.setLayout(new GridLayout(1, true));
      zeile0Spalte2.setLayoutData(gdZeile0Spalte2);

      final GridData gdZeile0Spalte3 = new GridData();
      gdZeile0Spalte3.horizontalAlignment = GridData.FILL;
      gdZeile0Spalte3.verticalAlignment = GridData.FILL;
      gdZeile0Spalte3.grabExcessHorizontalSpace = true;
      gdZeile0Spalte3.grabExcessVerticalSpace = true;
      gdZeile0Spalte3.minimumWidth = 200;
      final Composite zeile0Spalte3 = new Composite(zeile0, SWT.BORDER);
      zeile0Spalte3.setLayout(new GridLayout(1, false));
      zeile0Spalte3.setLayoutData(gdZeile0Spalte3);

      // The left viewer must exist before addErmittelnUndVersenden runs, because that method also
      // refreshes it.
      addMoeglicheAnzeigen(zeile0Spalte1);
      addKopierenButtons(zeile0Spalte2);
      addErmittelnUndVersenden(zeile0Spalte3);
   }

   /**
    * Richtet die Liste der moeglichen Anzeigen ein.
    *
    * @param parent
    *           das Composite, in dem die Liste der moeglichen Anzeigen eingebettet wird
    */
   private void addMoeglicheAnzeigen(final Composite parent) {
      final Group group = new Group(parent, SWT.BORDER);
      group.setText("Mögliche Anzeigen"); //$NON-NLS-1$
      group.setLayout(new FillLayout(SWT.VERTICAL));
      // SWT.MULTI lets several entries be selected and moved in one step.
      _listeMoeglichErmittelnUndVersenden = new List(group, SWT.V_SCROLL | SWT.BORDER | SWT.MULTI);
      _listeMoeglichErmittelnUndVersenden.addSelectionListener(new SelectionListener() {

         public void widgetDefaultSelected(final SelectionEvent e) {
         }

         public void widgetSelected(final SelectionEvent e) {
            boolean anwahlMoeglich = true;
            // The move button is enabled only while at least one entry is selected.
            anwahlMoeglich = _listeMoeglichErmittelnUndVersenden.getSelectionCount() != 0;
            buttonNachRechts.setEnabled(anwahlMoeglich);
         }
      });
      _listeMoeglichErmittelnUndVersenden.addMouseListener(new MouseListener() {

         public void mouseUp(final MouseEvent e) {
         }

         public void mouseDown(final MouseEvent e) {
         }

         // A double click moves whatever is selected in the list at that moment, in the same way
         // as the button.
         public void mouseDoubleClick(final MouseEvent e) {
            actionNachRechts();
         }
      });

      _lvMoeglichErmittelnUndVersenden = new ListViewer(_listeMoeglichErmittelnUndVersenden);
      _lvMoeglichErmittelnUndVersenden.setContentProvider(new IStructuredContentProvider() {

         public void dispose() {
         }

         // The input is always the Vector set below, so its current contents are returned on every
         // refresh.
         public Object[] getElements(final Object inputElement) {
            @SuppressWarnings("unchecked")
            final Vector<SystemObject> v = (Vector<SystemObject>) inputElement;
            return v.toArray();
         }

         public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
         }

      });
      // The viewer keeps a reference to the Vector itself, so changes to it show up after refresh
      // without setting the input again.
      _lvMoeglichErmittelnUndVersenden.setInput(_moeglichErmittelnUndVersenden);
      _lvMoeglichErmittelnUndVersenden.setLabelProvider(new LabelProvider() {

         @Override
         public Image getImage(final Object element) {
            return null;
         }

         @Override
         public String getText(final Object element) {
            return getBezeichnung((SystemObject) element);
         }
      });
      // Sorting uses String.compareTo on the labels, which is case-sensitive: "Zebra (z)" sorts
      // before "apfel (a)".
      _lvMoeglichErmittelnUndVersenden.setSorter(new ViewerSorter() {

         @Override
         public int compare(final Viewer viewer, final Object e1, final Object e2) {
            return getBezeichnung((SystemObject) e1).compareTo(getBezeichnung((SystemObject) e2));
         }
      });
   }

   /**
    * Richtet die Liste der ausgewaehlten Anzeigen ein.
    *
    * @param parent
    *           das Composite, in dem die Liste der ausgewaehlten Anzeigen eingebettet wird
    */
   private void addErmittelnUndVersenden(final Composite parent) {
      final Group group = new Group(parent, SWT.BORDER);
      group.setText("Ermitten und Versenden"); //$NON-NLS-1$
      group.setLayout(new FillLayout(SWT.VERTICAL));
      final GridData gd = new GridData();
      gd.horizontalAlignment = GridData.FILL;
      gd.verticalAlignment = GridData.FILL;
      gd.grabExcessHorizontalSpace = true;
      gd.grabExcessVerticalSpace = true;
      group.setLayoutData(gd);
      // The right-hand list mirrors the left one, with multi-selection, a selection listener for
      // its button and a double-click move.
      _listeErmittelnUndVersenden = new List(group, SWT.V_SCROLL | SWT.BORDER | SWT.MULTI);
      _listeErmittelnUndVersenden.addSelectionListener(new SelectionListener() {

         public void widgetDefaultSelected(final SelectionEvent e) {
         }

         public void widgetSelected(final SelectionEvent e) {
            // Enables the remove button only while at least one entry is selected.
            if (CompositeAnzeigen.this._listeErmittelnUndVersenden.getSelectionCount() != 0) {
               buttonNachLinks.setEnabled(true);
            } else {
               buttonNachLinks.setEnabled(false);
            }
         }
      });
      _listeErmittelnUndVersenden.addMouseListener(new MouseListener() {

         public void mouseUp(final MouseEvent e) {
         }

         public void mouseDown(final MouseEvent e) {
         }

         public void mouseDoubleClick(final MouseEvent e) {
            actionNachLinks();
         }
      });

      _lvErmittelnUndVersenden = new ListViewer(_listeErmittelnUndVersenden);
      _lvErmittelnUndVersenden.setContentProvider(new IStructuredContentProvider() {

         public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
         }

         public void dispose() {
         }

         @SuppressWarnings("unchecked")
         public Object[] getElements(final Object inputElement) {
            final Vector<SystemObject> v = (Vector<SystemObject>) inputElement;
            return v.toArray();
         }
      });
      _lvErmittelnUndVersenden.setInput(_ermittelnUndVersenden);
      _lvErmittelnUndVersenden.setLabelProvider(new LabelProvider() {

         @Override
         public Image getImage(final Object element) {
            return null;
         }

         @Override
         public String getText(final Object element) {
            return getBezeichnung((SystemObject) element);
         }
      });
      _lvErmittelnUndVersenden.setSorter(new ViewerSorter() {

         @Override
         public int compare(final Viewer viewer, final Object e1, final Object e2) {
            return getBezeichnung((SystemObject) e1).compareTo(getBezeichnung((SystemObject) e2));
         }
      });

      // Removes chosen objects from the left Vector if it already holds them. During initialize
      // that Vector is still empty at this point, and initialisiereAnzeigen skips chosen objects
      // itself.
      if (_ermittelnUndVersenden != null) {
         for (final SystemObject inhalt : _ermittelnUndVersenden) {
            if (_moeglichErmittelnUndVersenden.contains(inhalt)) {
               _moeglichErmittelnUndVersenden.remove(inhalt);
            }
         }
      }
      // Refreshing the right viewer makes the preselected objects visible for the first time.
      _lvMoeglichErmittelnUndVersenden.refresh();
      _lvErmittelnUndVersenden.refresh();
   }

   /**
    * Einrichten der Buttons zum Verschieben der ausgewaehlten Anzeigen zwischen den beiden Listen.
    *
    * @param parent
    *           das Composite, in dem die Buttons eingebettet werden
    */
   private void addKopierenButtons(final Composite parent) {
      // Both buttons sit in their own composite with a vertical RowLayout; pack set to false gives
      // them the same size.
      final Composite composite = new Composite(parent, SWT.NONE);
      /* Button NACH RECHTS */
      buttonNachRechts = new Button(composite, SWT.PUSH);
      buttonNachRechts.setText(" Hinzufügen >>"); //$NON-NLS-1$
      // Both buttons start disabled and are enabled only by a selection in the matching list.
      buttonNachRechts.setEnabled(false);
      buttonNachRechts.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(final SelectionEvent e) {
            actionNachRechts();
         }
      });
      /* Button NACH LINKS */
      buttonNachLinks = new Button(composite, SWT.PUSH);
      buttonNachLinks.setText(" << Entfernen "); //$NON-NLS-1$
      buttonNachLinks.setEnabled(false);
      buttonNachLinks.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(final SelectionEvent e) {
            actionNachLinks();
         }
      });
      final RowLayout rlUnten = new RowLayout(SWT.VERTICAL);
      rlUnten.pack = false;
      composite.setLayout(rlUnten);
   }

   /**
    * Aktion beim Verschieben von Anzeigen von der Liste der moeglichen Anzeigen in die Liste der ausgewaehlten Anzeigen.
    */
   private void actionNachRechts() {
      // The cast relies on the viewer returning a StructuredSelection; the loop walks the selected
      // objects in selection order.
      final IStructuredSelection selection = (IStructuredSelection) _lvMoeglichErmittelnUndVersenden.getSelection();
      final StructuredSelection ss = (StructuredSelection) selection;
      for (int x = 0; x < ss.size(); x++) {
         final Object obj = ss.toArray()[x];
         if (obj instanceof SystemObject) {
            final SystemObject anzeige = (SystemObject) obj;
            // The contains check prevents a duplicate in the right list if an object somehow sits
            // on both sides.
            if (!_ermittelnUndVersenden.contains(anzeige)) {
               _ermittelnUndVersenden.add(anzeige);
            }
            // Removing the object from the left Vector is what makes the lists disjoint again
            // after the move.
            _moeglichErmittelnUndVersenden.remove(anzeige);
         }
      }
      // After the refresh the moved entries are no longer on the left, so no selection remains
      // there and the button is switched off until the next selection.
      _lvMoeglichErmittelnUndVersenden.refresh();
      _lvErmittelnUndVersenden.refresh();
      buttonNachRechts.setEnabled(false);
   }

   /**
    * Aktion beim Verschieben von Anzeigen von der Liste der ausgewaehlten Anzeigen in die Liste der moeglichen Anzeigen.
    */
   private void actionNachLinks() {
      // Mirror image of actionNachRechts: the selected chosen objects go back to the left Vector
      // and then both viewers refresh.
      final IStructuredSelection selection = (IStructuredSelection) _lvErmittelnUndVersenden.getSelection();
      final StructuredSelection ss = (StructuredSelection) selection;
      for (int x = 0; x < ss.size(); x++) {
         final Object obj = ss.toArray()[x];
         if (obj instanceof SystemObject) {
            final SystemObject anzeige = (SystemObject) obj;
            // A contains check keeps the left list free of duplicates.
            if (!_moeglichErmittelnUndVersenden.contains(anzeige)) {
               _moeglichErmittelnUndVersenden.add(anzeige);
            }
            _ermittelnUndVersenden.remove(anzeige);
         }
      }
      _lvMoeglichErmittelnUndVersenden.refresh();
      _lvErmittelnUndVersenden.refresh();
      // The remove button stays off until something in the right list is selected again.
      buttonNachLinks.setEnabled(false);
   }

   /**
    * @return the parameter
    */
   public ParaAnzeigen getParameter() {
      // Each call builds a new ParaAnzeigen from the state at that moment, so moves made later are
      // not reflected in one fetched earlier.
      return leseAktuelleEinstellungen();
   }

   /**
    * @return die aktuell ausgewaehlten Anzeigen als Parameter
    */
   private ParaAnzeigen leseAktuelleEinstellungen() {
      final ParaAnzeigen para = new ParaAnzeigen();
      // Passes the Vector field itself; any copying depends on ParaAnzeigen.
      para.setErmittelndUndVersenden(_ermittelnUndVersenden);
      return para;
   }

   /**
    * Sucht die Anzeige mit der angegebenen Bezeichnung.
    *
    * @return die gefundene Anzeige oder <code>null</code>
    */
   private SystemObject getAnzeigeByBezeichnung(final String bezeichnung) {
      // The placeholder label returns null at once, without searching _anzeigen.
      if (bezeichnung.equals(_keineDiagnose)) {
         return null;
      }
      for (final SystemObject anzeige : _anzeigen) {
         // Linear search that compares the labels built by getBezeichnung and returns the first
         // match; an unknown label yields null.
         if (getBezeichnung(anzeige).equals(bezeichnung)) {
            return anzeige;
         }
      }
      return null;
   }

   /**
    * Keine Aktion.
    */
   public void refresh() {
   }

   /**
    * Builds the label used for sorting, display and lookup: name "Anzeige 1" with pid "anz.1"
    * gives "Anzeige 1 (anz.1)". Changing the format changes the order of both lists and what
    * getAnzeigeByBezeichnung finds.
    */
   private String getBezeichnung(final SystemObject objekt) {
      return objekt.getName() + " (" + objekt.getPid() + ")";
   }
}
