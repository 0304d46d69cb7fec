/*
 * Runs a modal SWT dialog for defining one event calendar entry. The entry holds a name, a
 * description, an event type, a source, a temporal validity and two lists: traffic-related
 * intervals and spatial validity objects. The temporal validity is either a begin/end range or a
 * reference to a system calendar entry. Both oeffne variants build the widget tree through the
 * create methods, run the event loop until the shell is disposed and return _eintrag. While the
 * dialog is open, modify listeners copy widget contents into plain fields, and the radio buttons
 * set the kind of time specification on _eintrag. aktionOk reads those fields, validates them and
 * builds the result entry; for a new or copied entry it also creates the object. It then writes
 * the ereignisParameter data set through UrlasserDialog.
 */
package de.aldenor.buv.plugin.ereigniskal;

import de.aldenor.buv.rw.basislib.kalender.DatumZeit;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationAuthority;
import de.aldenor.dav.daf.main.config.ConfigurationChangeException;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectInfo;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Formatter;
import java.util.GregorianCalendar;
import java.util.List;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Owns its own Shell, created in oeffne, rather than using the parent directly; getParent() only
 * supplies the owner and the Display for the event loop.
 */
public class EreignisKalenderDefinitionsdialog extends Dialog{
	/**
	 * Logger; used only to record the help context id in aktionHilfe.
	 */
	private Debug _debug = Debug.getLogger();
	/**
	 * Both table viewers are static, so every instance of this dialog shares them and each newly
	 * built dialog overwrites them; the column and button listeners reach them through the class
	 * name.
	 */
	private static TableViewer _tvVerkehrlich = null;
	private static TableViewer _tvRaeumlich = null;
	/**
	 * Traffic-related intervals shown in the upper table and written element by element into the
	 * VerkehrlicheGültigkeit array on OK; the Neu and Löschen buttons edit it in place.
	 */
	private List<EintragVerkehrlicheGueltigkeit> _lEintragVerkehrlicheGueltigkeit = null;
	/**
	 * Spatial validity entries shown in the lower table; each contributes one reference to the
	 * RäumlicheGültigkeit array on OK.
	 */
	private List<EintragRaeumlicheGueltigkeit> _lEintragRaeumlicheGueltigkeit = null;
	
	/**
	 * Row currently selected in the traffic table, maintained by its selection listener and null
	 * when nothing is selected; the Löschen button removes exactly this element.
	 */
	private EintragVerkehrlicheGueltigkeit _eintragVerkehrlicheGueltigkeit;
	/**
	 * Row currently selected in the spatial table, maintained the same way and used by the second
	 * Löschen button.
	 */
	private EintragRaeumlicheGueltigkeit   _eintragRaeumlicheGueltigkeit;
	
	/**
	 * Result handed back by oeffne. Before OK it also carries the kind of time specification
	 * chosen by the radio buttons, which aktionOk reads from here rather than from the widgets.
	 * aktionOk replaces it with a freshly built entry, and aktionAbbrechen sets it to null.
	 */
	private Eintrag _eintrag = null;
    private Shell shell = null;
    private Composite composite = null;
    private Label labelName = null;
    private Text textName = null;
    private Label labelQuelle = null;
    private Text textQuelle = null;
    private Group groupFilterDefinitionen = null;
    private Composite compositeBottom = null;
    private Button buttonOk = null;
    private Button buttonAbbrechen = null;
    private Button buttonHilfe = null;
    private Button buttonNeu1 = null;
    private Button buttonBearbeiten1 = null;
    private Button radioButton3 = null;
    private Label label3 = null;
    private Group groupZeitspezifikation = null;
    private Composite compositeZeitBereich = null;
    private Label label4 = null;
    private Label label5 = null;
    /**
     * Begin and end pickers; only their getDatum() values are read, in aktionOk, and only for the
     * time-range kind.
     */
    private DatumZeit zeitVon = null;
    private DatumZeit zeitBis = null;
    private Composite compositeDatum = null;
    private Label labelDatum = null;
    private Text textDatum = null;
    private Label labelAnfangJahr = null;
    private Text textAnfangJahr = null;
    private Label labelEndJahr = null;
    private Text textEndJahr = null;
    private Composite compositeFreieDef = null;
    private Label labelFreieDef = null;
    private Text textFreieDef = null;
    /**
     * Shared connection helper; used for the duplicate check, object creation and deletion, and
     * the data model.
     */
    private DaVKommunikation _daVKommunikation = DaVKommunikation.getInstanz();
    private Label labelBeschreibung = null;
    private Text textArea = null;
    private Label labelTyp = null;
    private Combo combo = null;
    private ComboViewer comboViewer = null;
    private Combo combo2 = null;
    private ComboViewer comboViewer2 = null;
    private Composite compositeSyskal = null;
    private Label label = null;
    private Composite composite1 = null;
    private Composite compositeFilterDef = null;
    private Button radioButton1 = null;
    private Label label1 = null;
    private Button radioButton2 = null;
    private Label label2 = null;
    private Group groupVerkehrlich = null;
    private Composite composite2 = null;
    private Composite compositeTabelleVk = null;
    private Composite compositeRechts = null;
    private Group groupRaeumlich = null;
    private Composite composite21 = null;
    private Composite compositeTabelleVk1 = null;
    private Composite compositeRechts1 = null;
    
    /**
     * False for a new entry and true when editing; it selects between keeping the old pid and
     * deriving a new one.
     */
    private Boolean _bearbeiten = null;
    /**
     * Stays null when the no-argument oeffne is used, so every read of it is guarded by a
     * preceding test of _bearbeiten that short-circuits first.
     */
    private Boolean _kopieren = null;
    private Button buttonNeu11 = null;
    private Button buttonBearbeiten11 = null;
    
    /**
     * Values mirrored from the widgets by their listeners; aktionOk only reads these fields, so a
     * widget change that fires no listener does not reach the result.
     */
    private String _pid = null;
    private String _name = null;
    private String _beschreibung = null;
    private SystemObject _ereignisTyp = null;
    private String _quelle = null;
    private SystemObject _systemKalenderEintrag = null;
    /**
     * Filled only inside aktionOk: for the time-range kind from the two pickers, and for the
     * system calendar kind both set to the current time.
     */
    private Long _zeitBereichAnfang = null;
    private Long _zeitBereichEnde = null;
	
	
	/**
	 * Prepares empty interval lists and a blank entry for the no-argument oeffne; the editing
	 * variant replaces all three.
	 */
	public EreignisKalenderDefinitionsdialog(Shell parent) {
		super(parent);
		_lEintragVerkehrlicheGueltigkeit = new ArrayList<EintragVerkehrlicheGueltigkeit>();
		_lEintragRaeumlicheGueltigkeit = new ArrayList<EintragRaeumlicheGueltigkeit>();		
		_eintrag = new Eintrag();
	}
	
	 /**
	  * Opens the dialog for a new entry and blocks until the shell is disposed. After a successful
	  * OK it returns the built entry; after Abbrechen it returns null. Closing through the title
	  * bar leaves _eintrag untouched, so the blank entry from the constructor comes back in that
	  * case.
	  */
	 public Eintrag oeffne()
     {
		 this._bearbeiten = false;
         Shell parent = getParent();
         // Application-modal, so other windows of the application receive no input until this
         // shell is disposed.
         this.shell  = new Shell(parent, (SWT.APPLICATION_MODAL | SWT.TITLE | SWT.CLOSE | SWT.MIN | SWT.MAX));

        this.shell.setText("Definition Ereigniskalender");
        
        this.shell.setLayout(new GridLayout ());
        this.createComposite();
        this.createFilterdefintion();
        this.createGroupZeitspezifikation();
       this.createGroupVerkehrlich();
       
      this.createGroupRaeumlich();

        this.createCompositeBottom();
        // Matches radioButton1, which is preselected in createCompositeFilterDef2 while the system
        // calendar combo starts disabled. Setting a radio button programmatically fires no
        // selection event, so the kind has to be set here directly.
        this._eintrag.setArtDerZeitspezifikation(Eintrag._artDerZeitspezifikation.Zeitbereichsangabe);
        // Fixed initial size in pixels, width 495 and height 679; the tables and groups that grab
        // excess space absorb whatever is left over.
        this.shell.setSize(new Point(495, 679));
        this.shell.open();
         Display display = parent.getDisplay();
         // Standard SWT modal loop: it dispatches pending events and sleeps when there are none.
         // It ends only after aktionOk or aktionAbbrechen disposes the shell or the user closes
         // the window.
         while (!this.shell.isDisposed ())
         {
        	 if (!display.readAndDispatch())
        	 {
        		 display.sleep();
        	 }
         }
         return this._eintrag;
     }
	 
	 /**
	  * Opens the dialog pre-filled from an existing entry. With kopieren false the pid is kept and
	  * no object is created. With kopieren true the result gets a pid derived from the name and a
	  * new object is created, exactly as for a new entry.
	  */
	 public Eintrag oeffne(Eintrag eintrag, boolean kopieren) {
		 _kopieren = kopieren;
		 this._bearbeiten = true;
         this._eintrag = eintrag;
        // The tables and their Neu and Löschen buttons work on the lists this entry returns, so
        // the additions and removals also appear in these list objects.
        this._lEintragVerkehrlicheGueltigkeit = this._eintrag.getListeEintragVerkehrlicheGueltigkeit();
        this._lEintragRaeumlicheGueltigkeit = this._eintrag.getListeEintragRaeumlicheGueltigkeit();
		 
         final Shell parent =  getParent();
         this.shell  = new Shell(parent, (SWT.APPLICATION_MODAL | SWT.TITLE | SWT.CLOSE | SWT.MIN | SWT.MAX));

        this.shell.setText("Definition Ereigniskalender");
        
        this.shell.setLayout(new GridLayout ());
        this.createComposite();
        this.createFilterdefintion();
        this.createGroupZeitspezifikation();
        this.createGroupVerkehrlich();
        
       this.createGroupRaeumlich();

         this.createCompositeBottom();
         this.shell.setSize(new Point(495, 679));
         // Text.setText sends a Modify event, so these calls also fill _name, _beschreibung and
         // _quelle through the listeners. The entry's name, description and source must therefore
         // be non-null, because SWT's setText rejects null.
         this.textName.setText(this._eintrag.getName());
         this.textArea.setText(this._eintrag.getBeschreibung());
         // When the entry has no event type, a DummySystemObject is offered as the selection; it
         // is never added to the viewer's items.
         StructuredSelection auswahlEreignisTyp = null;
         if (this._eintrag.getEreignisTyp() != null) {
        	 auswahlEreignisTyp = new StructuredSelection(this._eintrag.getEreignisTyp());
         }
         else {
        	 auswahlEreignisTyp = new StructuredSelection(new DummySystemObject());
         }
         this.comboViewer2.setSelection(auswahlEreignisTyp);
         this.textQuelle.setText(this._eintrag.getQuelle());
         // Programmatic setSelection on radio buttons fires no selection listener, so the
         // enablement that the listeners would apply is repeated here by hand. Only the system
         // calendar case changes anything, because the widgets start in the time-range state.
         if (this._eintrag.getArtDerZeitspezifikation().equals(Eintrag._artDerZeitspezifikation.Zeitbereichsangabe)) {
        	 this.radioButton1.setSelection(true);
        	 this.radioButton2.setSelection(false);
         }
         else if (this._eintrag.getArtDerZeitspezifikation().equals(Eintrag._artDerZeitspezifikation.Systemkalendereintrag)) {
        	 this.radioButton1.setSelection(false);
        	 this.radioButton2.setSelection(true);
        	 this.zeitVon.setEnabled(false);
        	 this.zeitBis.setEnabled(false);
        	 this.combo.setEnabled(true);
         }
         // Both pickers are loaded from the stored millisecond values even for the system calendar
         // kind. For that kind aktionOk stored the moment of saving as both begin and end.
         Date datumVon = new Date();
         Date datumBis = new Date();
         datumVon.setTime(this._eintrag.getAnfangsZeitpunkt());
         datumBis.setTime(this._eintrag.getEndZeitpunkt());
         this.zeitVon.setDatum(datumVon);
         this.zeitBis.setDatum(datumBis);
         // Same placeholder rule as for the event type: a DummySystemObject stands in when no
         // system calendar entry is referenced.
         StructuredSelection auswahlSystemKalender = null;
         if (this._eintrag.getSystemKalenderEintrag() != null) {
        	 auswahlSystemKalender = new StructuredSelection(this._eintrag.getSystemKalenderEintrag());
         }
         else {
        	 auswahlSystemKalender = new StructuredSelection(new DummySystemObject());        	 
         }
         this.comboViewer.setSelection(auswahlSystemKalender);
         
         // Feeds the restored lists into the static viewers created moments earlier by
         // createGroupVerkehrlich and createGroupRaeumlich.
         this._tvRaeumlich.setInput(this._eintrag.getListeEintragRaeumlicheGueltigkeit());
         this._tvVerkehrlich.setInput(this._eintrag.getListeEintragVerkehrlicheGueltigkeit());
         
         this.shell.open();
         Display display = parent.getDisplay();
         while (!this.shell.isDisposed ())
         {
        	 if (!display.readAndDispatch())
        	 {
        		 display.sleep();
        	 }
         }
         return this._eintrag;
     }
	 
	   /**
	    * Handles OK in a fixed order of checks: non-empty name, then an event type, then a valid
	    * time specification. For a new or copied entry it then checks that the pid is not taken
	    * and creates the object. Finally it fills one ereignisParameter data set and passes it to
	    * UrlasserDialog. Each failed check shows a message box and returns with the dialog still
	    * open, so the user can correct the input.
	    */
	   private void aktionOk() {
		   // A fresh entry is built rather than modifying _eintrag, because _eintrag still holds
		   // the kind of time specification chosen by the radio buttons, which is read below.
		   Eintrag eintrag = new Eintrag();
		   // _name stays null until the name field has been modified at least once, so both the
		   // null check and the empty check are needed.
		   if (this._name != null && this._name.length() >0)
		   {
			    // The && short-circuits on a false _bearbeiten, so the possibly null _kopieren is
			    // never unboxed in new mode.
			    if (this._bearbeiten && !this._kopieren)
			    {
			    	eintrag.setPid(this._eintrag.getPid());
			    }
			    else
			    {
			    	// The pid is "ereignis." followed by the name with every space character
			    	// removed. For example, a name of "Stau A 1" gives "ereignis.StauA1". Only the
			    	// plain space is removed; other whitespace stays in the pid.
			    	eintrag.setPid("ereignis." + this._name.replaceAll(" ", ""));
			    }				    
		   		eintrag.setName(this._name);
		   		// The description field may never have fired a modify event, which leaves the
		   		// field null, so it is normalised to an empty string.
		   		if (this._beschreibung == null) {
		   			this._beschreibung = "";
		   		}
		   		eintrag.setBeschreibung(this._beschreibung);
		   		if (this._ereignisTyp != null)
				{
		   			eintrag.setEreignisTyp(this._ereignisTyp);
			   		// Normalised for the same reason; the source is later written with setText
			   		// into the Quelle item.
			   		if (this._quelle == null) {
			   			this._quelle = "";
			   		}
			   		eintrag.setQuelle(this._quelle);
			   		if (this._eintrag.getArtDerZeitspezifikation().equals(Eintrag._artDerZeitspezifikation.Zeitbereichsangabe) ) {
			   			eintrag.setArtDerZeitspezifikation(Eintrag._artDerZeitspezifikation.Zeitbereichsangabe);
			   			// Reads the pickers only here, at OK time; no listener tracks them.
			   			this._zeitBereichAnfang = zeitVon.getDatum().getTime();
				   		this._zeitBereichEnde = zeitBis.getDatum().getTime();
						// Rejects ranges whose end is not strictly after the begin. For example,
						// begin 10:00 and end 10:00 on the same day give a difference of 0 and are
						// refused, just like an end one minute before the begin.
						if (this._zeitBereichEnde - this._zeitBereichAnfang<= 0)
						{
							MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION
									| SWT.OK | SWT.CANCEL);
					          mb.setText("Fehler Definition");
					          mb.setMessage("Zeitbereichsangabe ungueltig!");
					          mb.open();
							return;
						}
			   		}
			   		else if (this._eintrag.getArtDerZeitspezifikation().equals(Eintrag._artDerZeitspezifikation.Systemkalendereintrag)) {
			   			eintrag.setArtDerZeitspezifikation(Eintrag._artDerZeitspezifikation.Systemkalendereintrag);
			   			// No real range applies to this kind, so begin and end are both set to the
			   			// moment of saving. The later test at 316 therefore only checks that the
			   			// reference was chosen.
			   			this._zeitBereichAnfang = new Date().getTime();
				   		this._zeitBereichEnde = this._zeitBereichAnfang;
			   			eintrag.setSystemKalenderEintrag(this._systemKalenderEintrag);
			   			
			   		}
			   		eintrag.setAnfangsZeitpunkt(this._zeitBereichAnfang);
			   		eintrag.setEndZeitpunkt(this._zeitBereichEnde);
			   		// The result shares the dialog's list objects instead of copies of them.
			   		eintrag.setListeEintragVerkehrlicheGueltigkeit(this._lEintragVerkehrlicheGueltigkeit);
			   		eintrag.setListeEintragRaeumlicheGueltigkeit(this._lEintragRaeumlicheGueltigkeit);
			   			
				   // _eintrag is replaced before the remaining checks. If one of them returns
				   // early, the dialog stays open and _eintrag already holds this partly validated
				   // entry.
				   this._eintrag = eintrag;
		           boolean eingabenGueltig = false;
		           
		           // The time fields are set by one of the branches above for both known kinds.
		           // The null checks only matter if the kind matches neither branch, in which case
		           // eingabenGueltig stays false and nothing is written.
		           if (this._name != null && this._zeitBereichEnde != null && this._zeitBereichAnfang != null && this._ereignisTyp != null)
				    {
		        	   if (this._eintrag.getArtDerZeitspezifikation().equals(Eintrag._artDerZeitspezifikation.Zeitbereichsangabe)) {
		        		   // For this kind the end has already been checked to lie after the
		        		   // begin, so only the name length decides here.
		        		   if (this._name.length() > 0 &&
		        				   this._zeitBereichEnde > this._zeitBereichAnfang
		        				   )
		        		   {
		        			   eingabenGueltig = true;
		        		   }
		        	   }
		        	   else if (this._eintrag.getArtDerZeitspezifikation().equals(Eintrag._artDerZeitspezifikation.Systemkalendereintrag)) {
		        		   // _systemKalenderEintrag is set only by the system calendar combo's
		        		   // modify listener, so a kind switched to system calendar without
		        		   // choosing an entry ends here with a message.
		        		   if (this._name.length() > 0 && this._systemKalenderEintrag != null) {
		        			   eingabenGueltig = true;
		        		   }
		        		   else
		        		   {
		        			   MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION
										| SWT.OK | SWT.CANCEL);
							          mb.setText("Fehler Definition");
							          mb.setMessage("SystemkalenderEintrag ungueltig!");
							          mb.open();
							          return;
		        		   }	        		   
		        	   }
				   }
		           
		           
		           if (eingabenGueltig){
		        	   // Only new and copied entries need an object created. The short-circuit
		        	   // again keeps a null _kopieren from being unboxed.
		        	   if (!this._bearbeiten || this._kopieren)
		        	   {
		        		   // A taken pid aborts before anything is created. Two names that differ
		        		   // only in spaces map to the same pid and are refused here.
		        		   if (this._daVKommunikation.isObjektVorhanden(this._eintrag.getPid())) {
		        			   MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
						          mb.setText("Fehler Definition");
						          mb.setMessage("Eintrag schon vorhanden: " + this._eintrag.getPid());
						          mb.open();
						          return;
						          }
		        		   
		                   // The object must exist before the data set is built, because the
		                   // ResultData below looks it up by pid in the data model.
		                   this._daVKommunikation.erzeugeEreignisKalenderEintrag(this._eintrag);
		               }


		        	   // The parameter record uses the attribute group atg.ereignisParameter with
		        	   // the aspect asp.parameterVorgabe; createData returns a record of that
		        	   // group to be filled item by item.
		        	   DataModel dataModel = this._daVKommunikation.holeDaVVerbindung().getDataModel();
		        	   AttributeGroup atg = dataModel.getAttributeGroup("atg.ereignisParameter");
		        	   Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		        	   Data data  = this._daVKommunikation.holeDaVVerbindung().createData(atg);
		        	   // Begin and end go in as raw milliseconds; for the system calendar kind
		        	   // both carry the same saving time.
		        	   data.getItem("BeginnZeitlicheG\u00fcltigkeit").asTimeValue().setMillis(this._zeitBereichAnfang);
		        	   data.getItem("EndeZeitlicheG\u00fcltigkeit").asTimeValue().setMillis(this._zeitBereichEnde);
		        	   // The system calendar reference is written only for that kind and
		        	   // explicitly cleared otherwise, so a copied or edited entry does not keep a
		        	   // stale reference.
		        	   if (this._eintrag.getArtDerZeitspezifikation().equals(Eintrag._artDerZeitspezifikation.Systemkalendereintrag)) {
		        		   data.getItem("SystemKalenderEintragReferenz").asReferenceValue().
		        		   setSystemObject(this._systemKalenderEintrag);
		        	   }
		        	   else {
		        		   data.getItem("SystemKalenderEintragReferenz").asReferenceValue().
		        		   setSystemObject(null);	        		   
		        	   }
		        	   
		        	   // The array length must be set before the elements are addressed. It
		        	   // mirrors the spatial list exactly, so an empty list writes an empty array
		        	   // and list order is array order.
		        	   Data.ReferenceArray raeumlicheArray = data.getItem("R\u00e4umlicheG\u00fcltigkeit").asReferenceArray();
		        	   raeumlicheArray.setLength(this._lEintragRaeumlicheGueltigkeit.size());
		        	   
		        	   for (int i = 0; i < this._lEintragRaeumlicheGueltigkeit.size(); i++) {
		        		   EintragRaeumlicheGueltigkeit e = this._lEintragRaeumlicheGueltigkeit.get(i);
		        		   raeumlicheArray.getReferenceValue(i).setSystemObject(e.getSystemObjekt());
		        	   }
		        	   
		        	   // Each traffic interval becomes one array element: the start and end
		        	   // offsets in milliseconds, plus each reference point stored as its toString
		        	   // text.
		        	   Data.Array verkehrlicheArray = data.getItem("VerkehrlicheG\u00fcltigkeit").asArray();
		        	   verkehrlicheArray.setLength(this._lEintragVerkehrlicheGueltigkeit.size());
		        	   
		        	   for (int i = 0; i < this._lEintragVerkehrlicheGueltigkeit.size(); i++) {
		        		   EintragVerkehrlicheGueltigkeit e = this._lEintragVerkehrlicheGueltigkeit.get(i);
		        		   verkehrlicheArray.getItem(i).getItem("ZeitDauerAnfangIntervall").asTimeValue().setMillis(e.getVon());
		        		   verkehrlicheArray.getItem(i).getItem("ZeitBezugAnfangIntervall").asTextValue().setText(e.getVonBezugszeitpunkt().toString());
		        		   verkehrlicheArray.getItem(i).getItem("ZeitDauerEndeIntervall").asTimeValue().setMillis(e.getBis());
		        		   verkehrlicheArray.getItem(i).getItem("ZeitBezugEndeIntervall").asTextValue().setText(e.getBisBezugszeitpunkt().toString());
		        	   }
		        	   
		        	   // _quelle is non-null here because the event type branch above normalised
		        	   // it.
		        	   data.getItem("Quelle").asTextValue().setText(this._quelle);
		               // The UrlasserDialog is owned by this shell, so it appears above the
		               // definition dialog.
		               UrlasserDialog urlasserDialog = new UrlasserDialog(this.shell);
		               // Exactly one data record, addressed to the object with the entry's pid and
		               // time-stamped with the current time.
		               ResultData resultData = new ResultData(dataModel.getObject(eintrag.getPid()), new DataDescription(atg, asp), new Date().getTime(), data);
		               List<ResultData> list = new ArrayList<ResultData>();
		               list.add(resultData);
			           // If the input in the UrlasserDialog is not confirmed and the dialog was
			           // opened for a new or copied entry, the object created above is deleted again.
			           if (!urlasserDialog.anzeigen(list).getEingabeOk()) {
			        	   if (!this._bearbeiten || this._kopieren) {
			               this._daVKommunikation.loescheEreignisKalenderEintrag(eintrag.getPid());
			        	   }
			           }
		                   // The dialog closes whenever the input was valid, whether or not the
		                   // user confirmed in UrlasserDialog. _eintrag then holds the built entry
		                   // in either case.
		                   this.shell.dispose();
		           }
				}
		   		else
		   		{
				   // Reached when no event type was chosen in the combo, whatever the other fields
				   // contain.
				   MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION
							| SWT.OK | SWT.CANCEL);
				          mb.setText("Fehler Definition");
				          mb.setMessage("Es muss ein EreignisTyp angegeben werden!");
				          mb.open();
						  return;
		   		}
		   }
		   else
		   {
			   // Reached when the name field is null or empty.
			   MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION
						| SWT.OK | SWT.CANCEL);
			          mb.setText("Fehler Definition");
			          mb.setMessage("Es muss ein Name angegeben werden!");
			          mb.open();
					  return;
		   }
	   }
    
    
    /**
     * Null tells the caller of oeffne that the dialog was cancelled; nothing has been created or
     * written at this point.
     */
    private void aktionAbbrechen() {
    	this._eintrag = null;
    	this.shell.dispose();
    }
    
    /**
     * Opens the workbench help for a fixed context id, so it needs a running Eclipse workbench.
     */
    private void aktionHilfe() {
    	String contextId = "de.aldenor.buv.plugin.ereigniskal.ereigniskalender";
    	this._debug.fine("ContextID: " + contextId);


    	PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
    }

/**
 * Builds the top form on a two-column grid of label and control pairs. The order of creation
 * decides the cell each widget lands in, so inserting a widget shifts every later pair.
 */
private void createComposite() {
	GridData gridData21 = new GridData ();
	gridData21.horizontalAlignment = SWT.FILL;
	gridData21.verticalAlignment = GridData.CENTER;
	GridData gridData11 = new GridData ();
	gridData11.horizontalAlignment = SWT.FILL;
	gridData11.grabExcessHorizontalSpace = true;
	// The description box spans three rows of the second column; that is what the two empty labels
	// below account for.
	gridData11.verticalSpan = 3;
	gridData11.verticalAlignment = SWT.FILL;
    GridData gridData1 = new GridData ();
    gridData1.horizontalAlignment = SWT.FILL;
    gridData1.grabExcessHorizontalSpace = true;
    gridData1.verticalAlignment = GridData.CENTER;
    GridLayout gridLayout = new GridLayout ();
    gridLayout.numColumns = 2;
    GridData gridData = new GridData ();
    gridData.horizontalAlignment = SWT.FILL;
    gridData.grabExcessHorizontalSpace = true;
    gridData.verticalAlignment = GridData.CENTER;
    this.composite = new Composite(this.shell, SWT.NONE);
    this.composite.setLayoutData(gridData);
    this.composite.setLayout(gridLayout);
    this.labelName = new Label(this.composite, SWT.NONE);
    this.labelName.setText("Name");
    this.textName = new Text(this.composite, SWT.BORDER);
    this.textName.setLayoutData(gridData1);
    
    // Keeps _name current on every keystroke; aktionOk reads the field, not the widget.
    this.textName.addModifyListener( new ModifyListener(){
    	public void modifyText(ModifyEvent e)
    	{
    		EreignisKalenderDefinitionsdialog.this._name = EreignisKalenderDefinitionsdialog.this.textName.getText();
    	}
    });
    
	this.labelBeschreibung = new Label(this.composite, SWT.NONE);
	this.labelBeschreibung.setText("Beschreibung");
	
	this.textArea = new Text(this.composite, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.WRAP);
	this.textArea.setLayoutData(gridData11);
    this.textArea.addModifyListener( new ModifyListener(){
    	public void modifyText(ModifyEvent e)
    	{
    		EreignisKalenderDefinitionsdialog.this._beschreibung = EreignisKalenderDefinitionsdialog.this.textArea.getText();
    	}
    });
	
	
    // These two empty labels fill the first column of the second and third rows covered by the
    // description box. Without them, EreignisTyp would be placed beside the box instead of below
    // it.
    new Label(this.composite, SWT.NONE);
    new Label(this.composite, SWT.NONE);

	this.labelTyp = new Label(this.composite, SWT.NONE);
	this.labelTyp.setText("EreignisTyp");

	this.combo2 = new Combo(this.composite, SWT.BORDER | SWT.READ_ONLY);
	this.combo2.setLayoutData(gridData21);
    // The listener refers to comboViewer2, which is only created a few lines later. This works
    // because modify events arrive only after construction. It keeps the previous event type when
    // the selection is not a SystemObject.
    this.combo2.addModifyListener( new ModifyListener(){
    	public void modifyText(ModifyEvent e)
    	{
    		IStructuredSelection structuredSelection = (IStructuredSelection)EreignisKalenderDefinitionsdialog.this.comboViewer2.getSelection();
    		Object obj = structuredSelection.getFirstElement();
    		if (obj instanceof SystemObject) {
    			EreignisKalenderDefinitionsdialog.this._ereignisTyp = (SystemObject)obj;
    		}
    	}
    });
    this.comboViewer2 = new ComboViewer(this.combo2);
	// Shows an object's name as its label; a DummySystemObject appears as "undefiniert". No
	// images, and no listeners are kept.
	this.comboViewer2.setLabelProvider(new ILabelProvider() {
		public Image getImage(Object element) {
			return null;
		}

		public String getText(Object element) {
			String returnString = null;
			if (element instanceof SystemObject) {
				returnString = ((SystemObject)element).getName();
			}
			else if (element instanceof DummySystemObject) {
				returnString = ((DummySystemObject)element).getName();
			}
			return returnString;
		}

		public void addListener(ILabelProviderListener listener) {
			
		}

		public void dispose() {
			
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
			
		}
		
	});
	// Each configured event type becomes one combo item in the order holeEreignisTypen returns
	// them.
	List<SystemObject> list = holeEreignisTypen();
	for (SystemObject so : list) {
		comboViewer2.add(so);
	}
    
	
  	this.labelQuelle = new Label(this.composite, SWT.NONE);
  	this.labelQuelle.setText("Quelle");
  	this.textQuelle = new Text(this.composite, SWT.BORDER);
  	this.textQuelle.setLayoutData(gridData1);
    // Same mirroring as for the name, here into _quelle.
    this.textQuelle.addModifyListener( new ModifyListener(){
    	public void modifyText(ModifyEvent e)
    	{
    		EreignisKalenderDefinitionsdialog.this._quelle = EreignisKalenderDefinitionsdialog.this.textQuelle.getText();
    	}
    });
  	
}

/**
 * Group holding the two radio buttons that choose how the temporal validity is given; the buttons
 * sit in composite1 inside it.
 */
private void createFilterdefintion() {
	GridData gridData2 = new GridData ();
	gridData2.horizontalAlignment = SWT.FILL;
	gridData2.grabExcessVerticalSpace = false;
	gridData2.grabExcessHorizontalSpace = true;
	gridData2.verticalAlignment = GridData.CENTER;
	this.groupFilterDefinitionen = new Group(this.shell, SWT.NONE);
	this.groupFilterDefinitionen.setLayout(new GridLayout());
    this.groupFilterDefinitionen.setLayoutData(gridData2);
    this.createComposite1();
    this.groupFilterDefinitionen.setText("Festlegung der zeitlichen G\u00fcltigkeit");
}

private void createCompositeFilterDef() {
	GridData gridData9 = new GridData ();
	gridData9.horizontalAlignment = SWT.FILL;
	gridData9.verticalAlignment = GridData.CENTER;
	GridData gridData7 = new GridData ();
	gridData7.horizontalAlignment = SWT.FILL;
	gridData7.verticalAlignment = GridData.CENTER;
    GridData gridData6 = new GridData ();
    gridData6.horizontalAlignment = SWT.FILL;
    gridData6.grabExcessHorizontalSpace = true;
    gridData6.verticalAlignment = GridData.CENTER;
    GridData gridData8 = new GridData ();
    gridData8.horizontalAlignment = SWT.FILL;
    gridData8.grabExcessHorizontalSpace = true;
    gridData8.verticalAlignment = GridData.CENTER;
    this.compositeFilterDef.layout();
	}

/**
 * OK, Abbrechen and Hilfe in a row, right-aligned because the composite is placed at END and grabs
 * the excess width.
 */
private void createCompositeBottom() {
	RowLayout rowLayout = new RowLayout();
	rowLayout.pack = false;
	GridData gridData3 = new GridData();
	gridData3.horizontalAlignment = GridData.END;
	gridData3.grabExcessHorizontalSpace = true;
	gridData3.verticalAlignment = GridData.CENTER;
	this.compositeBottom = new Composite(this.shell, SWT.NONE);
	this.compositeBottom.setLayoutData(gridData3);
	this.compositeBottom.setLayout(rowLayout);
	this.buttonOk = new Button(this.compositeBottom, SWT.NONE);
	this.buttonOk.setText("Ok");
	this.buttonOk.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			aktionOk();
			}
	});
	this.buttonAbbrechen = new Button(this.compositeBottom, SWT.NONE);
	this.buttonAbbrechen.setText("Abbrechen");
	this.buttonAbbrechen.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			aktionAbbrechen();
		}
	});
	this.buttonHilfe = new Button(this.compositeBottom, SWT.NONE);
	this.buttonHilfe.setText("Hilfe");
	this.buttonHilfe.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			aktionHilfe();
		}
	});
}


/**
 * Builds the time specification group on 13 columns. The time-range composite spans 12 columns and
 * an empty label fills the 13th, so the system calendar composite, which spans all 13, starts on a
 * new row. The layout is assigned only after the children exist, followed by layout() so the spans
 * take effect.
 */
private void createGroupZeitspezifikation() {
	GridLayout gridLayout4 = new GridLayout ();
    gridLayout4.numColumns = 13;
    GridData gridData4 =  new GridData ();
    gridData4.horizontalAlignment = SWT.FILL;
    gridData4.grabExcessVerticalSpace = false;
    gridData4.grabExcessHorizontalSpace = true;
    gridData4.verticalAlignment = GridData.CENTER;
    this.groupZeitspezifikation = new Group(this.shell, SWT.NONE);
    this.createCompositeZeitBereich();
    this.groupZeitspezifikation.setLayoutData(gridData4);
    new Label(this.groupZeitspezifikation, SWT.NONE);    
    this.createCompositeSyskal();
    this.groupZeitspezifikation.setLayout(gridLayout4);
    this.groupZeitspezifikation.setText("Zeitspezifikation");
    this.groupZeitspezifikation.layout();
}


/**
 * Two-column grid: each row pairs a label with a date-and-time picker, first for the begin and
 * then for the end.
 */
private void createCompositeZeitBereich() {
	GridData gridData15 = new GridData ();
	gridData15.horizontalSpan = 2;
    GridData gridData14 = new GridData ();
    gridData14.horizontalAlignment = GridData.CENTER;
    gridData14.grabExcessHorizontalSpace = false;
    gridData14.verticalAlignment = GridData.CENTER;
    GridData gridData13 = new GridData ();
    gridData13.horizontalSpan = 12;
    gridData13.horizontalAlignment = GridData.BEGINNING;
    gridData13.verticalAlignment = GridData.CENTER;
    gridData13.grabExcessHorizontalSpace = false;
	GridData gridData10 = new GridData ();
	gridData10.horizontalAlignment = GridData.BEGINNING;
	gridData10.grabExcessHorizontalSpace = false;
	gridData10.verticalAlignment = GridData.CENTER;
	GridData gridData11 = new GridData ();
	gridData11.horizontalAlignment = GridData.BEGINNING;
	gridData11.grabExcessHorizontalSpace = false;
	gridData11.verticalAlignment = GridData.CENTER;
  	GridLayout gridLayout2 = new GridLayout ();
    gridLayout2.numColumns = 2;
	this.compositeZeitBereich = new Composite(this.groupZeitspezifikation, SWT.NONE);
	this.compositeZeitBereich.setLayout(gridLayout2);
	this.compositeZeitBereich.setLayoutData(gridData13);
	this.label4 = new Label(this.compositeZeitBereich, SWT.NONE);
	this.label4.setText("Ereignisbeginn");
	// Both pickers use the simple date-and-time input type; their values are read only through
	// getDatum() in aktionOk.
	this.zeitVon = new DatumZeit(this.compositeZeitBereich, SWT.NONE, DatumZeit.Eingabetyp.datumuhrEinfach, false, false);
	this.zeitVon.setLayoutData(gridData10);
    this.label5 = new Label(this.compositeZeitBereich, SWT.NONE);
    this.label5.setText("EreignisEnde");
    this.zeitBis = new DatumZeit(this.compositeZeitBereich, SWT.NONE, DatumZeit.Eingabetyp.datumuhrEinfach, false, false);
    this.zeitBis.setLayoutData(gridData11);
}


/**
 * Four-column row: the label takes one column and the combo created by createCombo spans the other
 * three.
 */
private void createCompositeSyskal() {
    GridLayout gridLayout3 = new GridLayout ();
    gridLayout3.numColumns = 4;
    GridData gridData5 = new GridData ();
    gridData5.horizontalAlignment = SWT.FILL;
    gridData5.grabExcessHorizontalSpace = false;
    gridData5.horizontalSpan = 13;
    gridData5.verticalAlignment = GridData.CENTER;
    this.compositeSyskal = new Composite(this.groupZeitspezifikation, SWT.NONE);
    this.compositeSyskal.setLayoutData (gridData5);
    this.compositeSyskal.setLayout(gridLayout3);
    
    this.label = new Label(this.compositeSyskal, SWT.NONE);
    this.label.setText("Systemkalendereintrag");
    
    this.createCombo();
}

/**
 * Builds the system calendar combo and fills it with the configured entries. It starts disabled
 * because the time-range radio button is preselected; the radio listeners and the editing oeffne
 * switch it on and off.
 */
private void createCombo() {
	GridData gridData12 = new GridData();
	gridData12.horizontalAlignment = GridData.FILL;
	gridData12.grabExcessHorizontalSpace = true;
	gridData12.horizontalSpan = 3;
	gridData12.grabExcessVerticalSpace = false;
	gridData12.verticalAlignment = GridData.CENTER;
	this.combo = new Combo(this.compositeSyskal, SWT.READ_ONLY);
	this.combo.setLayoutData(gridData12);
	this.combo.setEnabled(false);
    // Stores only real SystemObject selections in _systemKalenderEintrag. The listener must be
    // attached before it can fire, while the viewer it reads from is created just below.
    this.combo.addModifyListener( new ModifyListener(){
    	public void modifyText(ModifyEvent e)
    	{
    		IStructuredSelection structuredSelection = (IStructuredSelection)EreignisKalenderDefinitionsdialog.this.comboViewer.getSelection();
    		Object obj = structuredSelection.getFirstElement();
    		if (obj instanceof SystemObject) {
    			EreignisKalenderDefinitionsdialog.this._systemKalenderEintrag = (SystemObject)obj;
    		}
    	}
    });	
	this.comboViewer = new ComboViewer(this.combo);
	this.comboViewer.setLabelProvider(new ILabelProvider() {
		public Image getImage(Object element) {
			return null;
		}

		public String getText(Object element) {
			String returnString = null;
			if (element instanceof SystemObject) {
				returnString = ((SystemObject)element).getName();
			}
			else if (element instanceof DummySystemObject) {
				returnString = ((DummySystemObject)element).getName();
			}
			return returnString;
		}

		public void addListener(ILabelProviderListener listener) {
			
		}

		public void dispose() {
			
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
			
		}
		
	});
	// Each system calendar entry becomes one combo item, in the order the object set returns them.
	List<SystemObject> list = holeSystemKalenderEintraege();
	for (SystemObject so : list) {
		this.comboViewer.add(so);
	}
}


/**
 * FillLayout lets the single radio-button composite take the whole area of the group.
 */
private void createComposite1() {
	this.composite1 = new Composite(this.groupFilterDefinitionen, SWT.NONE);
	this.composite1.setLayout(new FillLayout());
   	this.createCompositeFilterDef2();
}

/**
 * Two columns pair each radio button with its label. Both buttons share one parent, so SWT keeps
 * exactly one of them selected.
 */
private void createCompositeFilterDef2() {
   GridData gridData101 = new GridData ();
   gridData101.horizontalAlignment = GridData.CENTER;
   gridData101.grabExcessHorizontalSpace = false;
   gridData101.verticalAlignment = GridData.CENTER;
   GridLayout gridLayout1 = new GridLayout ();
   gridLayout1.numColumns = 2;
   gridLayout1.marginHeight = 5;
   gridLayout1.marginWidth = 5;
   gridLayout1.verticalSpacing = 5;
   
   this.compositeFilterDef = new Composite(this.composite1, SWT.NONE);
   this.compositeFilterDef.setLayout(gridLayout1);
   this.radioButton1 = new Button(this.compositeFilterDef, SWT.RADIO);
   this.radioButton1.setSelection(true);
   this.radioButton1.addSelectionListener(new SelectionAdapter() {
	public void widgetSelected(SelectionEvent e) {
			// SWT sends the selection event to the button being deselected as well, so only the
			// newly selected button acts. It sets the kind on _eintrag and enables only the
			// matching inputs.
			if (EreignisKalenderDefinitionsdialog.this.radioButton1.getSelection()){
				EreignisKalenderDefinitionsdialog.this._eintrag.setArtDerZeitspezifikation(Eintrag._artDerZeitspezifikation.Zeitbereichsangabe);
				EreignisKalenderDefinitionsdialog.this.zeitVon.setEnabled(true);
				EreignisKalenderDefinitionsdialog.this.zeitBis.setEnabled(true);
				EreignisKalenderDefinitionsdialog.this.combo.setEnabled(false);
			}
	}});
   this.label1 = new Label(this.compositeFilterDef, SWT.NONE);
   this.label1.setText("Zeitbereichseingabe");
   this.radioButton2 = new Button(this.compositeFilterDef, SWT.RADIO);
   this.radioButton2.addSelectionListener(new SelectionAdapter() {
 	public void widgetSelected(SelectionEvent e) {
 		if (EreignisKalenderDefinitionsdialog.this.radioButton2.getSelection()){
 			EreignisKalenderDefinitionsdialog.this._eintrag.setArtDerZeitspezifikation(Eintrag._artDerZeitspezifikation.Systemkalendereintrag);
 			EreignisKalenderDefinitionsdialog.this.combo.setEnabled(true);
 			EreignisKalenderDefinitionsdialog.this.zeitVon.setEnabled(false);
 			EreignisKalenderDefinitionsdialog.this.zeitBis.setEnabled(false);
 		}
 	}});
   this.label2 = new Label(this.compositeFilterDef, SWT.NONE);
   this.label2.setText("Systemkalendereintrag");
   this.label2.setLayoutData(gridData101);
}

/**
 * Group for the traffic-related intervals; the table and its buttons are built inside it before
 * its layout is set.
 */
private void createGroupVerkehrlich() {
	 GridLayout gridLayout6 = new GridLayout ();
	 gridLayout6.numColumns = 1;
	 GridData gridData16 = new GridData ();
	 gridData16.horizontalAlignment = GridData.FILL;
	 gridData16.grabExcessHorizontalSpace = true;
	 gridData16.grabExcessVerticalSpace = true;
	 gridData16.verticalAlignment = GridData.FILL;
	 this.groupVerkehrlich = new Group(this.shell, SWT.NONE);
	
	 this.groupVerkehrlich.setText("Verkehrliche G\u00fcltigkeit");
	 this.createComposite2();
	 this.groupVerkehrlich.setLayout(gridLayout6);
	 this.groupVerkehrlich.setLayoutData(gridData16);		
}

/**
 * Two columns: the table on the left and the Neu and Löschen buttons on the right, both grabbing
 * space.
 */
private void createComposite2() {
	GridLayout gridLayout5 = new GridLayout ();
	gridLayout5.numColumns = 2;
	
	GridData gridData17 = new GridData ();
	gridData17.horizontalAlignment = GridData.FILL;
	gridData17.grabExcessHorizontalSpace = true;
	gridData17.grabExcessVerticalSpace = true;
	gridData17.verticalAlignment = GridData.FILL;
	this.composite2 = new Composite(this.groupVerkehrlich, SWT.NONE);
	this.composite2.setLayoutData(gridData17);
	this.composite2.setLayout(gridLayout5);
	this.createCompositeTabelleVk();
    this.createCompositeRechts();

}

/**
 * Creates the traffic table with four columns (von, Bezug, bis, Bezug). Their order must match the
 * column indices handled by TabelleDarstellungsVersorgerVg.
 */
private void erzeugeTabelle() {
	 this._tvVerkehrlich = new TableViewer(this.compositeTabelleVk, SWT.NONE| SWT.FULL_SELECTION | SWT	
			 .H_SCROLL| SWT.V_SCROLL|SWT.BORDER);
	 TableColumn tc0 = new TableColumn(this._tvVerkehrlich.getTable(), SWT.LEFT | SWT.MULTI | SWT.READ_ONLY);
	 tc0.setText("von");
	 tc0.setWidth(90);
	 tc0.setMoveable(true);
	 tc0.addListener (SWT.Selection, new Listener() {
		  private int colPos = 0;
		  private boolean sortFlag = false;	
		  public void handleEvent (Event event) {
			  this.sortFlag = !this.sortFlag;
			  Table table = EreignisKalenderDefinitionsdialog._tvVerkehrlich.getTable();			  
			  VerwaltungsSicht.BaseComapator[][] comparables = new VerwaltungsSicht.BaseComapator[table.getColumnCount()][table.getItemCount()];
			  for (int i=0;i < table.getItemCount(); i++) {
				  TableItem item = table.getItem(i);
				  String [] strings = new String[table.getColumnCount()];
				  for (int j=0; j < table.getColumnCount();j++) {
					  String text = item.getText(j);
					  strings[j] = text;
				  }
			  }
			  
		  }	
	 });
	 
	 TableColumn tc1 = new TableColumn(this._tvVerkehrlich.getTable(), SWT.LEFT | SWT.MULTI | SWT.READ_ONLY);
	 tc1.setText("Bezug");
	 tc1.setWidth(90);
	 tc1.setMoveable(true);
	 tc1.addListener (SWT.Selection, new Listener() {
		  private int colPos = 1;
		  private boolean sortFlag = false;	
		  public void handleEvent (Event event) {
			  this.sortFlag = !this.sortFlag;
			  Table table = EreignisKalenderDefinitionsdialog._tvVerkehrlich.getTable();			  
			  VerwaltungsSicht.BaseComapator[][] comparables = new VerwaltungsSicht.BaseComapator[table.getColumnCount()][table.getItemCount()];
			  for (int i=0;i < table.getItemCount(); i++) {
				  TableItem item = table.getItem(i);
				  String [] strings = new String[table.getColumnCount()];
				  for (int j=0; j < table.getColumnCount();j++) {
					  String text = item.getText(j);
					  strings[j] = text;
				  }
			  }
			  
		  }	
	 });
	 
	 TableColumn tc2 = new TableColumn(this._tvVerkehrlich.getTable(), SWT.LEFT | SWT.MULTI | SWT.READ_ONLY);
	 tc2.setText("bis");
	 tc2.setWidth(90);
	 tc2.setMoveable(true);
	 tc2.addListener (SWT.Selection, new Listener() {
		  private int colPos = 1;
		  private boolean sortFlag = false;	
		  public void handleEvent (Event event) {
			  this.sortFlag = !this.sortFlag;
			  Table table = EreignisKalenderDefinitionsdialog._tvVerkehrlich.getTable();			  
			  VerwaltungsSicht.BaseComapator[][] comparables = new VerwaltungsSicht.BaseComapator[table.getColumnCount()][table.getItemCount()];
			  for (int i=0;i < table.getItemCount(); i++) {
				  TableItem item = table.getItem(i);
				  String [] strings = new String[table.getColumnCount()];
				  for (int j=0; j < table.getColumnCount();j++) {
					  String text = item.getText(j);
					  strings[j] = text;
				  }
			  }
			  
		  }	
	 });
	 
	 TableColumn tc3 = new TableColumn(this._tvVerkehrlich.getTable(), SWT.LEFT | SWT.MULTI | SWT.READ_ONLY);
	 tc3.setText("Bezug");
	 tc3.setWidth(90);
	 tc3.setMoveable(true);
	 tc3.addListener (SWT.Selection, new Listener() {
		  private int colPos = 1;
		  private boolean sortFlag = false;	
		  public void handleEvent (Event event) {
			  this.sortFlag = !this.sortFlag;
			  Table table = EreignisKalenderDefinitionsdialog._tvVerkehrlich.getTable();			  
			  VerwaltungsSicht.BaseComapator[][] comparables = new VerwaltungsSicht.BaseComapator[table.getColumnCount()][table.getItemCount()];
			  for (int i=0;i < table.getItemCount(); i++) {
				  TableItem item = table.getItem(i);
				  String [] strings = new String[table.getColumnCount()];
				  for (int j=0; j < table.getColumnCount();j++) {
					  String text = item.getText(j);
					  strings[j] = text;
				  }
			  }
			  
		  }	
	 });
	 
	 // The content provider expects a List as input, which setInput supplies from the interval
	 // list.
	 this._tvVerkehrlich.getTable().setHeaderVisible(true);
	 this._tvVerkehrlich.getTable().setLinesVisible(true);
	 this._tvVerkehrlich.setContentProvider(new  TabelleInhaltsVersorger());
	 this._tvVerkehrlich.setLabelProvider( new TabelleDarstellungsVersorgerVg());
	 
	 // Keeps _eintragVerkehrlicheGueltigkeit on the first selected row, or null when the selection
	 // is empty, which is what makes the Löschen button report that nothing was chosen.
	 this._tvVerkehrlich.addSelectionChangedListener(new ISelectionChangedListener() {

		public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection)event.getSelection();
				Object firstElement = selection.getFirstElement();
				if(firstElement instanceof EintragVerkehrlicheGueltigkeit) {
					EreignisKalenderDefinitionsdialog.this._eintragVerkehrlicheGueltigkeit = (EintragVerkehrlicheGueltigkeit)firstElement;
				}
				else  {
					EreignisKalenderDefinitionsdialog.this._eintragVerkehrlicheGueltigkeit = null;					
				}
			}
		});


}
	 
	/**
	 * Turns a List input into an array for the viewer, one element per list entry in list order.
	 * An input of any other type fails with a ClassCastException.
	 */
	private class TabelleInhaltsVersorger implements IStructuredContentProvider {
		 public Object[] getElements(Object inputElement) {
			 List list = (List)inputElement;
			 Object[] objects = new Object[list.size()];
			 for (int i=0; i < list.size();i++) {
				 objects[i] = list.get(i);
			 }
			 return objects;
		 }
		 public void dispose(){}
		 public void inputChanged(Viewer viewer, Object oldInput, Object newInput)  {		 }
	 }
	
	/**
	 * Renders one interval per row. Columns 0 and 2 show the start and end offsets as hours and
	 * minutes, columns 1 and 3 show the reference points, and any other index gives an empty
	 * string.
	 */
	private class TabelleDarstellungsVersorgerVg implements ITableLabelProvider	{
		  public Image getColumnImage(Object element, int columnIndex) {
			  return null;
		  }
		  
		  public String getColumnText(Object object, int columnIndex) {
			    String returnString = null;
			    // The calendar uses the default time zone and locale. A fresh Formatter is created
			    // on each call, and only one case formats into it, so toString returns just that
			    // one text.
			    Calendar cal = new GregorianCalendar();
			    Formatter fmtr = new Formatter();
			    Formatter format = null;
			    int hour = 0;
			    
			  switch (columnIndex) {
				case 	0:
					long von = ((EintragVerkehrlicheGueltigkeit) object).getVon();
					cal.setTimeInMillis(von);
					// A nonzero hour of day is shown one less, while hour 0 is shown as is. For
					// example, hour 2 and minute 30 give "01:30", and hour 0 and minute 15 give
					// "00:15".
					if (cal.get(Calendar.HOUR_OF_DAY) != 0){
						hour = cal.get(Calendar.HOUR_OF_DAY) - 1;
					}
					else{
						hour = cal.get(Calendar.HOUR_OF_DAY);
					}
		    		format = fmtr.format("%1$02d:%2$02d", hour, cal.get(Calendar.MINUTE));
					returnString=format.toString();
					break;			
				case 	1:
					returnString=((EintragVerkehrlicheGueltigkeit) object).getVonBezugszeitpunkt().toString();
					break;			

				case 	2:
					long bis = ((EintragVerkehrlicheGueltigkeit) object).getBis();
					cal.setTimeInMillis(bis);
					if (cal.get(Calendar.HOUR_OF_DAY) != 0){
						hour = cal.get(Calendar.HOUR_OF_DAY) - 1;
					}
					else{
						hour = cal.get(Calendar.HOUR_OF_DAY);
					}
		    		format = fmtr.format("%1$02d:%2$02d", hour, cal.get(Calendar.MINUTE));
					returnString = format.toString();
					break;			
				case 	3:
					returnString=((EintragVerkehrlicheGueltigkeit) object).getBisBezugszeitpunkt().toString();
					break;			
				
				default:
					returnString = "" ;
				break;
				}
			    
			    return returnString;
			  }
		 
		  public boolean isLabelProperty(Object element, String property){
			  return false;
		  }
		  public void addListener(ILabelProviderListener listener){}
		  public void removeListener(ILabelProviderListener listener){}
		 
		  public void dispose() {
			
		}

	}

	/**
	 * Renders a spatial entry as its name in column 0 and its info text in column 1; any other
	 * column is empty.
	 */
	private class TabelleDarstellungsVersorgerRg implements ITableLabelProvider	{
		  public Image getColumnImage(Object element, int columnIndex) {
			  return null;
		  }
		  
		  public String getColumnText(Object object, int columnIndex) {
			    String returnString = null;
			  switch (columnIndex) {
				case 	0:
					returnString = ((EintragRaeumlicheGueltigkeit) object).getName();
					break;			
				case 	1:
					returnString = ((EintragRaeumlicheGueltigkeit) object).getInfo();
					break;			
				default:
					returnString = "" ;
				break;
				}
			    return returnString;
			  }
		 
		  public boolean isLabelProperty(Object element, String property){
			  return false;
		  }
		  public void addListener(ILabelProviderListener listener){}
		  public void removeListener(ILabelProviderListener listener){}
		 
		  public void dispose() {
			
		}

	}


	/**
	 * FillLayout makes the table fill the composite, which in turn grabs the free space in both
	 * directions.
	 */
	private void createCompositeTabelleVk() {
		 GridData gridData19 = new GridData ();
		 gridData19.horizontalAlignment = GridData.FILL;
		 gridData19.grabExcessHorizontalSpace = true;
		 gridData19.grabExcessVerticalSpace = true;
		 gridData19.verticalAlignment = GridData.FILL;
		 this.compositeTabelleVk = new Composite(this.composite2, SWT.NONE);
		 this.compositeTabelleVk.setLayout(new FillLayout());
		 this.compositeTabelleVk.setLayoutData(gridData19);
		 this.erzeugeTabelle();
	}

	/**
	 * Adds the Neu and Löschen buttons for the traffic table. They are parented on
	 * compositeRechts, so createCompositeRechts must create that composite first.
	 */
	private void createCompositeRight() {
		GridData gridData24 = new GridData ();
		gridData24.horizontalAlignment = GridData.FILL;
		gridData24.grabExcessHorizontalSpace = true;
		gridData24.verticalAlignment = GridData.CENTER;
		GridData gridData25 = new GridData ();
		gridData25.horizontalAlignment = GridData.FILL;
		gridData25.grabExcessHorizontalSpace = true;
		gridData25.verticalAlignment = GridData.CENTER;
	    RowLayout rowLayout2 = new RowLayout();
	    rowLayout2.type = SWT.VERTICAL;
	    rowLayout2.wrap = false;
	    rowLayout2.pack = false;
		GridData gridData6 = new GridData ();
		gridData6.horizontalAlignment = GridData.CENTER;
		gridData6.grabExcessVerticalSpace = true;
		gridData6.verticalAlignment = GridData.FILL;
		this.buttonNeu1 = new Button(this.compositeRechts, SWT.NONE);
		this.buttonNeu1.setText("Neu...");
		this.buttonNeu1.setLayoutData(gridData24);
		this.buttonNeu1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The sub-dialog is opened on the workbench's active shell; its oeffne blocks
				// until it returns an interval, or null when nothing is to be added.
				DefinitionVerkehrlicheGueltigkeit definitionVerkehrlicheGueltigkeit = new DefinitionVerkehrlicheGueltigkeit(PlatformUI.getWorkbench().getDisplay().getActiveShell());
				EintragVerkehrlicheGueltigkeit eintrag =  definitionVerkehrlicheGueltigkeit.oeffne();

				if (eintrag != null)
				{
                    // contains uses equals, so an interval equal to one already listed is not
                    // added twice; the table is refreshed either way.
                    if(!EreignisKalenderDefinitionsdialog.this._lEintragVerkehrlicheGueltigkeit.contains(eintrag)){
                        EreignisKalenderDefinitionsdialog.this._lEintragVerkehrlicheGueltigkeit.add(eintrag);
                    }
					EreignisKalenderDefinitionsdialog._tvVerkehrlich.setInput(EreignisKalenderDefinitionsdialog.this._lEintragVerkehrlicheGueltigkeit);
				}
			}
		});
		this.buttonBearbeiten1 = new Button(this.compositeRechts, SWT.NONE);
		// Although the field is called buttonBearbeiten1, this button deletes: it removes the
		// first list element equal to the selected row and reloads the table.
		this.buttonBearbeiten1.setText("L\u00f6schen");
		this.buttonBearbeiten1.setLayoutData(gridData25);
		this.buttonBearbeiten1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (EreignisKalenderDefinitionsdialog.this._eintragVerkehrlicheGueltigkeit != null)
				{
			   	EreignisKalenderDefinitionsdialog.this._lEintragVerkehrlicheGueltigkeit.remove(EreignisKalenderDefinitionsdialog.this._eintragVerkehrlicheGueltigkeit);
			   	EreignisKalenderDefinitionsdialog._tvVerkehrlich.setInput(EreignisKalenderDefinitionsdialog.this._lEintragVerkehrlicheGueltigkeit);
				}
				else
				{
					MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION
							| SWT.OK);
			          mb.setText("Fehler");
			          mb.setMessage("Es muss ein Eintrag ausgew\u00e4hlt werden!");
					  mb.open();
				}
			}
		});
	}

	/**
	 * Builds the right-hand column that hosts the traffic buttons, then fills it.
	 */
	private void createCompositeRechts() {
		GridData gridData18 = new GridData ();
		gridData18.horizontalAlignment = GridData.FILL;
		gridData18.grabExcessHorizontalSpace = true;
		gridData18.grabExcessVerticalSpace = true;
		gridData18.verticalAlignment = GridData.FILL;
		this.compositeRechts = new Composite(this.composite2, SWT.NONE);
		this.compositeRechts.setLayout(new GridLayout());
		this.compositeRechts.setLayoutData(gridData18);
		this.createCompositeRight();
	}

	/**
	 * Group for the spatial validity entries, laid out like the traffic group as a table with
	 * buttons beside it.
	 */
	private void createGroupRaeumlich() {
		 GridData gridData20 = new GridData ();
		 gridData20.horizontalAlignment = GridData.FILL;
		 gridData20.grabExcessHorizontalSpace = true;
		 gridData20.grabExcessVerticalSpace = true;
		 gridData20.verticalAlignment = GridData.FILL;
		 GridLayout gridLayout61 = new GridLayout ();
		 gridLayout61.numColumns = 1;
		 this.groupRaeumlich = new Group(this.shell, SWT.NONE);
		 
		 this.groupRaeumlich.setText("R\u00e4umliche G\u00fcltigkeit");
		 this.groupRaeumlich.setLayout(gridLayout61);
		 this.groupRaeumlich.setLayoutData(gridData20);
		 this.createComposite21();

	}

	/**
	 * Two columns again: the table first, then the button column; the layout is assigned between
	 * the two creation calls.
	 */
	private void createComposite21() {
		GridLayout gridLayout51 = new GridLayout ();
		gridLayout51.numColumns = 2;
		GridData gridData171 = new GridData ();
		gridData171.horizontalAlignment = GridData.FILL;
		gridData171.grabExcessHorizontalSpace = true;
		gridData171.grabExcessVerticalSpace = true;
		gridData171.verticalAlignment = GridData.FILL;
		this.composite21 = new Composite(this.groupRaeumlich, SWT.NONE);
		this.composite21.setLayoutData(gridData171);
		this.createCompositeTabelleVk1();
		this.composite21.setLayout(gridLayout51);
		this.createCompositeRechts1();
	}

	private void createCompositeTabelleVk1() {
		 GridData gridData191 = new GridData ();
		 gridData191.horizontalAlignment = GridData.FILL;
		 gridData191.grabExcessHorizontalSpace = true;
		 gridData191.grabExcessVerticalSpace = true;
		 gridData191.verticalAlignment = GridData.FILL;
		 this.compositeTabelleVk1 = new Composite(this.composite21, SWT.NONE);
		 this.compositeTabelleVk1.setLayout(new FillLayout());
		 this.compositeTabelleVk1.setLayoutData(gridData191);
		 this.erzeugeTabelle1();
	}

	/**
	 * Creates the Neu and Löschen buttons for the spatial table in their own one-column composite.
	 */
	private void createCompositeRechts1() {
		GridData gridData23 = new GridData ();
		gridData23.horizontalAlignment = GridData.FILL;
		gridData23.grabExcessHorizontalSpace = true;
		gridData23.verticalAlignment = GridData.CENTER;
		GridData gridData22 = new GridData ();
		gridData22.horizontalAlignment = GridData.FILL;
		gridData22.grabExcessHorizontalSpace = true;
		gridData22.verticalAlignment = GridData.CENTER;
		GridData gridData181 = new GridData ();
		gridData181.horizontalAlignment = GridData.FILL;
		gridData181.grabExcessHorizontalSpace = true;
		gridData181.grabExcessVerticalSpace = true;
		gridData181.verticalAlignment = GridData.FILL;
		this.compositeRechts1 = new Composite(this.composite21, SWT.NONE);
		this.compositeRechts1.setLayout(new GridLayout());
		this.compositeRechts1.setLayoutData(gridData181);
		this.buttonNeu11 = new Button(this.compositeRechts1, SWT.NONE);
		this.buttonNeu11.setText("Neu...");
		this.buttonNeu11.setLayoutData(gridData22);
		this.buttonNeu11.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Same flow as for the traffic intervals: a sub-dialog returns one spatial entry
				// or null, and duplicates by equals are not added again.
				DefinitionRaeumlicheGueltigkeit definitionRaeumlicheGueltigkeit = new DefinitionRaeumlicheGueltigkeit(PlatformUI.getWorkbench().getDisplay().getActiveShell());
				EintragRaeumlicheGueltigkeit eintrag =  definitionRaeumlicheGueltigkeit.oeffne();

				if (eintrag != null)
				{
                    if(!EreignisKalenderDefinitionsdialog.this._lEintragRaeumlicheGueltigkeit.contains(eintrag)){
                        EreignisKalenderDefinitionsdialog.this._lEintragRaeumlicheGueltigkeit.add(eintrag);
                    }
					EreignisKalenderDefinitionsdialog._tvRaeumlich.setInput(EreignisKalenderDefinitionsdialog.this._lEintragRaeumlicheGueltigkeit);
				}
			}
		});
		this.buttonBearbeiten11 = new Button(this.compositeRechts1, SWT.NONE);
		this.buttonBearbeiten11.setText("L\u00f6schen");
		this.buttonBearbeiten11.setLayoutData(gridData23);
		this.buttonBearbeiten11.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Removes the row tracked by the spatial selection listener; without a selection a
				// message box asks the user to choose one.
				if (EreignisKalenderDefinitionsdialog.this._eintragRaeumlicheGueltigkeit != null)
				{
			   	EreignisKalenderDefinitionsdialog.this._lEintragRaeumlicheGueltigkeit.remove(EreignisKalenderDefinitionsdialog.this._eintragRaeumlicheGueltigkeit);
			   	EreignisKalenderDefinitionsdialog._tvRaeumlich.setInput(EreignisKalenderDefinitionsdialog.this._lEintragRaeumlicheGueltigkeit);

				}
				else
				{
					MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION
							| SWT.OK);
			          mb.setText("Fehler");
			          mb.setMessage("Es muss ein Eintrag ausgew\u00e4hlt werden!");
					  mb.open();

				}
			}
		});
		
	}
	
	/**
	 * Creates the spatial table with two 180-pixel columns (Name, Info), matching the two indices
	 * handled by TabelleDarstellungsVersorgerRg.
	 */
	private void erzeugeTabelle1() {
			 this._tvRaeumlich = new TableViewer(this.compositeTabelleVk1, SWT.NONE | SWT	
					 .H_SCROLL|SWT.FULL_SELECTION|SWT.V_SCROLL|SWT.BORDER);
			 TableColumn tc0 = new TableColumn(this._tvRaeumlich.getTable(), SWT.LEFT | SWT.MULTI | SWT.READ_ONLY);
			 tc0.setText("Name");
			 tc0.setWidth(180);
			 tc0.setMoveable(true);
			 tc0.addListener (SWT.Selection, new Listener() {
				  private int colPos = 0;
				  private boolean sortFlag = false;	
				  public void handleEvent (Event event) {
					  this.sortFlag = !this.sortFlag;
					  Table table = EreignisKalenderDefinitionsdialog._tvRaeumlich.getTable();			  
					  VerwaltungsSicht.BaseComapator[][] comparables = new VerwaltungsSicht.BaseComapator[table.getColumnCount()][table.getItemCount()];
					  for (int i=0;i < table.getItemCount(); i++) {
						  TableItem item = table.getItem(i);
						  String [] strings = new String[table.getColumnCount()];
						  for (int j=0; j < table.getColumnCount();j++) {
							  String text = item.getText(j);
							  strings[j] = text;
						  }
					  }
					  
				  }	
			 });
			 
			 TableColumn tc1 = new TableColumn(this._tvRaeumlich.getTable(), SWT.LEFT | SWT.MULTI | SWT.READ_ONLY);
			 tc1.setText("Info");
			 tc1.setWidth(180);
			 tc1.setMoveable(true);
			 tc1.addListener (SWT.Selection, new Listener() {
				  private int colPos = 1;
				  private boolean sortFlag = false;	
				  public void handleEvent (Event event) {
					  this.sortFlag = !this.sortFlag;
					  Table table = EreignisKalenderDefinitionsdialog._tvRaeumlich.getTable();			  
					  VerwaltungsSicht.BaseComapator[][] comparables = new VerwaltungsSicht.BaseComapator[table.getColumnCount()][table.getItemCount()];
					  for (int i=0;i < table.getItemCount(); i++) {
						  TableItem item = table.getItem(i);
						  String [] strings = new String[table.getColumnCount()];
						  for (int j=0; j < table.getColumnCount();j++) {
							  String text = item.getText(j);
							  strings[j] = text;
						  }
					  }
					  
				  }	
			 });
			 
			 this._tvRaeumlich.getTable().setHeaderVisible(true);
			 this._tvRaeumlich.getTable().setLinesVisible(true);
			 this._tvRaeumlich.setContentProvider(new TabelleInhaltsVersorger());
			 this._tvRaeumlich.setLabelProvider(new TabelleDarstellungsVersorgerRg());
			 
			 // Keeps _eintragRaeumlicheGueltigkeit on the first selected row, or null when the
			 // selection is cleared.
			 this._tvRaeumlich.addSelectionChangedListener(new ISelectionChangedListener() {
		
				public void selectionChanged(SelectionChangedEvent event) {
						IStructuredSelection selection = (IStructuredSelection)event.getSelection();
						Object firstElement = selection.getFirstElement();
						if(firstElement instanceof EintragRaeumlicheGueltigkeit) {
							EreignisKalenderDefinitionsdialog.this._eintragRaeumlicheGueltigkeit = (EintragRaeumlicheGueltigkeit)firstElement;
						}
						else  {
							EreignisKalenderDefinitionsdialog.this._eintragRaeumlicheGueltigkeit = null;
						}
					}
				});

	}

    /**
     * Reads the object set "SystemKalenderEinträge" of the local configuration authority over the
     * shared connection and returns its elements list as obtained.
     */
    private List<SystemObject> holeSystemKalenderEintraege() {
        ConfigurationAuthority konfigurationsObjekt = DaVKommunikation.getInstanz().holeDaVVerbindung().getLocalConfigurationAuthority();
        ObjectSet objekte = konfigurationsObjekt.getObjectSet("SystemKalenderEintr\u00e4ge");
        List<SystemObject> list = objekte.getElements();
        List<SystemObject> listTmp = new ArrayList<SystemObject>();
        for (SystemObject systemObject : list) {
			if (!systemObject.isValid()) {
				listTmp.add(systemObject);
			}
		}
        return list;   
    }

    /**
     * Same lookup for the object set "EreignisTypen"; the returned elements fill the event type
     * combo.
     */
    private List<SystemObject> holeEreignisTypen() {
        ConfigurationAuthority konfigurationsObjekt = DaVKommunikation.getInstanz().holeDaVVerbindung().getLocalConfigurationAuthority();
        ObjectSet objekte = konfigurationsObjekt.getObjectSet("EreignisTypen");
        List<SystemObject> list = objekte.getElements();
        List<SystemObject> listTmp = new ArrayList<SystemObject>();
        for (SystemObject systemObject : list) {
			if (!systemObject.isValid()) {
				listTmp.add(systemObject);
			}
		}
        return list;   
    }
	
	/**
	 * Placeholder SystemObject used only to give a combo viewer a selection when an edited entry
	 * lacks an event type or a system calendar entry. It reports the name "undefiniert", returns
	 * null, 0 or false from every other query, ignores every setter and compares equal to anything
	 * via compareTo.
	 */
	private class DummySystemObject implements SystemObject{
		private String _name = null;
		
		public DummySystemObject() {
			this._name = "undefiniert";
		}
		
		public ConfigurationArea getConfigurationArea() {
			return null;
		}

		public Data getConfigurationData(AttributeGroup atg) {
			return null;
		}

		public Data getConfigurationData(AttributeGroupUsage atgUsage) {
			return null;
		}

		public Data getConfigurationData(AttributeGroup atg, Aspect asp) {
			return null;
		}

		public DataModel getDataModel() {
			return null;
		}

		public long getId() {
			return 0;
		}

		public SystemObjectInfo getInfo() {
			return null;
		}

		public String getName() {
			return this._name;
		}

		public String getNameOrPidOrId() {
			return null;
		}

		public String getPid() {
			return null;
		}

		public String getPidOrId() {
			return null;
		}

		public String getPidOrNameOrId() {
			return null;
		}

		public SystemObjectType getType() {
			return null;
		}

		public Collection<AttributeGroupUsage> getUsedAttributeGroupUsages() {
			return null;
		}

		public void invalidate() throws ConfigurationChangeException {
			
		}

		public boolean isOfType(SystemObjectType type) {
			return false;
		}

		public boolean isOfType(String typePid) {
			return false;
		}

		public boolean isValid() {
			return false;
		}

		public void setConfigurationData(AttributeGroup atg, Data data) throws ConfigurationChangeException {
			
		}

		public void setConfigurationData(AttributeGroupUsage atgUsage, Data data) throws ConfigurationChangeException {
			
		}

		public void setConfigurationData(AttributeGroup atg, Aspect asp, Data data) throws ConfigurationChangeException {
			
		}

		public void setName(String name) throws ConfigurationChangeException {
			
		}

		public int compareTo(Object o) {
			return 0;
		}
	}
	
	 
}
