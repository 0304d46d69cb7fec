/*
 * Builds an SWT view that shows the "darstellungParameter" view in a GEF viewer and fills its
 * displays from the parameter data of one system object. The constructor runs a fixed sequence:
 * create the containers and the viewer, read the object's data into _data, reset every display of
 * the view to BELIEBIG_BI, then apply the content configured per display in _data. All model
 * changes go through SetCommands on the command stack of the viewer's edit domain, and _data is
 * shared with the double-click handler and getData.
 */
package de.aldenor.buv.plugin.ursacheneinheit.autarkprogramm;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.einstellungen.SbaAnsichtProvider;
import de.aldenor.buv.plugin.anlagendarstellung.figures.fonts.VisuAnzeigeKapsel;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp;
import de.aldenor.buv.plugin.anlagendarstellung.util.DaVHelper;
import de.aldenor.buv.plugin.anlagendarstellung.util.DoModelHelper;
import de.aldenor.buv.plugin.anlagendarstellung.views.SbaScalableRootEditPart;
import de.aldenor.buv.plugin.darstellung.editparts.AnsichtEditPart;
import de.aldenor.buv.plugin.darstellung.editparts.DarstellungEditPartFactory;
import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.Ebene;
import de.aldenor.buv.plugin.darstellung.model.StilisierteDarstellung;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Iterator;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Der Konstruktor 
 * public CompositeSchaltbildVersorgungAutarkProgramm(Composite parent, int style, SystemObject so)
 * erwartet als Eltern-Objekt ein (Typ-)Composite.
 */
public class CompositeSchaltbildVersorgungAutarkProgramm extends Composite  {

	/**
	 * Taken from the connection singleton of the verwaltung package when the instance is created,
	 * before the constructor body runs; aktualisiereBaum and aktualisiereDarstellung use it for
	 * data-model lookups and reads.
	 */
	private ClientDavInterface _connection = de.aldenor.buv.plugin.ursacheneinheit.verwaltung.DaVKommunikation.getInstanz()
			.holeDaVVerbindung();
    
    private Composite _inhaltComposite;

    private Composite _viewerComposite;

    /**
     * Created in createGraphicalViewer; setzeAlleAnzeigen, aktualisiereDarstellung and
     * getCommandStack all go through its contents and edit domain, so they can only run after it
     * is built.
     */
    private GraphicalViewer graphicalViewer;
    
	/**
	 * Modifiable copy of the object's parameter data, set by aktualisiereBaum; it stays null if no
	 * data could be read or created, and then aktualisiereDarstellung does nothing.
	 */
	private Data _data;
	
    /**
     * PIDs of the attribute group and aspect that aktualisiereBaum looks up to read the parameter
     * data.
     */
    private static final String _attributgruppe  = "atg.sswSbaAutarkprogramm";
    private static final String _aspekt = "asp.parameterSoll"; 
    
    public CompositeSchaltbildVersorgungAutarkProgramm(Composite parent, int style, SystemObject so) {
		super(parent, style);
		
		// The content is created as children of parent, not of this composite.
		createInhaltTab(parent, so);
    }

    /**
     * This method initializes tabItemComposite	
     *
     */
    private void createInhaltTab(final Composite tabItemComposite, SystemObject so) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		// The viewer must exist before the next steps, and the reset to BELIEBIG_BI must come
		// before aktualisiereDarstellung so that the per-display values from _data overwrite the
		// default; displays not listed in _data keep BELIEBIG_BI.
		createComposite2(tabItemComposite);
		
		aktualisiereBaum(so);
		setzeAlleAnzeigen(AnzeigeInhaltTyp.BELIEBIG_BI);
		aktualisiereDarstellung(_data);
		
		
    }
	
   /**
     * Diese Methode initialisiert den Composite, in dem sich die Grafik und die Tabellen befinden
     * 
     */
    private void createComposite2(Composite parent) {
        GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		_inhaltComposite = new Composite(parent, SWT.NONE);
		_inhaltComposite.setLayout(new GridLayout());
		_inhaltComposite.setLayoutData(gridData);
		
		createGraphicalViewer();
    }
    
    /**
     * Legt den GraphicalViewer mit der Parameter-Ansicht an.
     * 
     */
    private void createGraphicalViewer() {
    	GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		
		_viewerComposite = new Composite(_inhaltComposite, SWT.BORDER);
		_viewerComposite.setLayout(new FillLayout());
		_viewerComposite.setLayoutData(gridData);
        
        graphicalViewer = new ScrollingGraphicalViewer();
        graphicalViewer.createControl(_viewerComposite);
        // Each instance gets its own EditDomain, so getCommandStack returns a stack used only by
        // this viewer.
        graphicalViewer.setEditDomain(new EditDomain());
        graphicalViewer.setRootEditPart(new SbaScalableRootEditPart());
        graphicalViewer.setEditPartFactory(new DarstellungEditPartFactory());
        graphicalViewer.getControl().setData("kontext", 5);
        
        Ansicht ansicht =  SbaAnsichtProvider.getInstanz().getAnsichtKopie("darstellungParameter");
        // If the provider has no such view, the viewer keeps no contents.
        if (ansicht != null) {
            graphicalViewer.setContents(ansicht); 
        }
        
        ScalableRootEditPart rootEditPart = (ScalableRootEditPart) graphicalViewer.getRootEditPart();
        ClientDavInterface dav = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
        
        // The column border of the stylized display is switched on only when the display-object
        // connection from DaVKommunikationDobj is available.
        if (dav != null) {
            AnsichtEditPart contents = (AnsichtEditPart) graphicalViewer.getContents();  
            StilisierteDarstellung darstellung = (StilisierteDarstellung) ansicht.getDarstellung();
            darstellung.setSpaltenBorder(true);
            
            contents = (AnsichtEditPart) graphicalViewer .getContents();
            ansicht = contents.getModel();
            darstellung = (StilisierteDarstellung) ansicht.getDarstellung();
            
        }
        
        graphicalViewer.getControl().addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				ISelection selection = graphicalViewer.getSelection();
				DoModelHelper.holeDoppelKlickAktionAusViewerSelection(selection, _data);
			}
        	
        });
        
        
	}

	/**
	 * Walks every layer of the view's stylized display and every display object on it; only
	 * cross-section models are handled, and each of their components gets one SetCommand that sets
	 * its data-update feature to inhalt. For example two layers, each with one cross-section of
	 * three components, yield six executed commands, while other display objects stay unchanged.
	 */
	private void setzeAlleAnzeigen(AnzeigeInhaltTyp inhalt){
        AnsichtEditPart contents = (AnsichtEditPart) graphicalViewer.getContents();  
        Ansicht ansicht = contents.getModel();
        StilisierteDarstellung darstellung = (StilisierteDarstellung) ansicht.getDarstellung();
        EList<Ebene> ebenen = darstellung.getEbenen();
        Iterator<Ebene> ebenenIterator = ebenen.iterator();
        while (ebenenIterator.hasNext()) {
			Ebene ebene = ebenenIterator.next();
			EList<DoModel> dos = ebene.getDoObjekte();
			Iterator<DoModel> dosIterator = dos.iterator();
			while (dosIterator.hasNext()) {
				DoModel dom = dosIterator.next();
				if(dom instanceof AnzeigeQuerschnittModelTypAbstract){
					AnzeigeQuerschnittModelTypAbstract model = (AnzeigeQuerschnittModelTypAbstract)dom;
			        EList<AnzeigeModelTypAbstract> komponenten = model.getKomponenten();
			        Iterator<AnzeigeModelTypAbstract> komponentenIterator = komponenten.iterator();
			        
			        while (komponentenIterator.hasNext()) {
						AnzeigeModelTypAbstract anzeige = komponentenIterator.next();
				        EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;
				        SetCommand cmd = new SetCommand(anzeige, feature, inhalt);
				        getCommandStack().execute(cmd);
					}
			        
				}
			}
		}

	}
	/**
	 * Liest die Parameterdaten des Objekts und legt eine veränderbare Kopie in _data ab.
	 * 
	 */
	protected void aktualisiereBaum(SystemObject so) {
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(_attributgruppe);
		Aspect asp = _connection.getDataModel().getAspect(_aspekt);
		// One-off read of the current value for this object, attribute group and aspect, as
		// opposed to a subscription.
		ResultData result = _connection.getData(so, new DataDescription(atg, asp), 1500);
		Data data = null;
		if (result.hasData()) {
			data = result.getData();
		}
		// Without received data an empty record of the attribute group is created, so the view
		// still gets a data structure to work with.
		if (data == null) {
			data = _connection.createData(atg);
		}
		if (data != null) {
			// The copy can be changed later without touching the record that was received.
			_data = data.createModifiableCopy();
		}
	}
	
    private void aktualisiereDarstellung(Data item){
    	if(item != null){
    		// Each element of the "Anzeige" array names one display via its "Anzeige" reference
    		// and its content under "Schaltbild"; elements whose reference is empty, or whose
    		// display is not found in the viewer's parameter context, are skipped.
    		Data.Array array = item.getArray("Anzeige");
    		for(int i=0; i<array.getLength(); i++){
    			Data anzeigeItem = array.getItem(i);
    			
    			SystemObject soAnzeige = anzeigeItem.getItem("Anzeige").asReferenceValue().getSystemObject();
    			if(soAnzeige != null){
    				AnzeigeModelTypAbstract doModel = DoModelHelper.holeAnzeigeModelTypAbstractVonSystemObject((AnsichtEditPart) graphicalViewer.getContents(), 
                                                                                                               soAnzeige, DoModelHelper.ENUM_DARSTELLUNG_KONTEXT.PARAMETER);
    				if(doModel != null){
    					// A referenced content object takes precedence: its configured
    					// "Bildinhalt" text from atg.wvzInhalt becomes the display's content type,
    					// and only when the reference is empty is the dynamic alternating text
    					// used instead.
    					SystemObject soAnzeigeInhalt = anzeigeItem.getItem("Schaltbild").getItem("AnzeigeInhalt").asReferenceValue().getSystemObject();
    					//Anzeige
    					if(soAnzeigeInhalt != null){
    						AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.wvzInhalt");
    						Data cd = soAnzeigeInhalt.getConfigurationData(atg);
    						String bi = cd.getItem("Bildinhalt").asTextValue().getText();
    						AnzeigeInhaltTyp inhalt = AnzeigeInhaltTyp.setBildInhalt(bi, null);
    						EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;
					        SetCommand cmd = new SetCommand(doModel, feature, inhalt);
					        // Running the change as a command records it on the viewer's command
					        // stack instead of setting the model feature directly.
					        getCommandStack().execute(cmd);
    					}
    					//Dynamischer Wechseltext
    					else{
    						Data wechseltextItem = anzeigeItem.getItem("Schaltbild").getItem("DynamischerWechseltext");
    						if(wechseltextItem != null){
                                VisuAnzeigeKapsel kapsel = DaVHelper.holeDynamischerWechselTextAusData(wechseltextItem);
    							EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;
						        SetCommand cmd = new SetCommand(doModel, feature, kapsel);
						        getCommandStack().execute(cmd);
    						}
    					}
    				}
    			}
    		}
    		
    	}
    }
    

    
    /* Helfer Methoden ************************************************************************/
    
    protected CommandStack getCommandStack() {
        // Eclipse Assert throws an AssertionFailedException if the edit domain has no stack; the
        // domain is the one set in createGraphicalViewer unless setGraphicalViewer replaced the
        // viewer.
        CommandStack stack = graphicalViewer.getEditDomain().getCommandStack();
        Assert.isNotNull(stack, "Command Stack nicht verfügbar.");

        return stack;
    }

	/**
	 * @return the graphicalViewer
	 */
	public GraphicalViewer getGraphicalViewer() {
		return graphicalViewer;
	}

	/**
	 * @param graphicalViewer the graphicalViewer to set
	 */
	public void setGraphicalViewer(GraphicalViewer graphicalViewer) {
		// Later command-stack lookups and display updates use the new viewer, while the
		// double-click listener stays attached to the control of the viewer built in
		// createGraphicalViewer.
		this.graphicalViewer = graphicalViewer;
	}

	/**
	 * Liefert die aktuell dargestellten Parameterdaten.
	 */
	@Override
	public Data getData() {
		return _data;
	}
}
