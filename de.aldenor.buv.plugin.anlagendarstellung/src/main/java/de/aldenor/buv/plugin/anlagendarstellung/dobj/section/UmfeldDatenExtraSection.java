/*
 * Property-sheet section that edits two attributes of a StreckenStationModel: its Bezeichnung
 * through a text field and its Kontext through a combo box. createControls builds both rows and
 * wires listeners that turn each user edit into a SetCommand run on the section's command stack.
 * refresh copies the model's current values back into the widgets. Each listener first compares
 * widget and model, so when refresh writes values that are already equal, no new command is
 * issued.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.section;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.StreckenStationModel;
import de.aldenor.buv.plugin.dobj.properties.AbstractSection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertyConstants;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class UmfeldDatenExtraSection extends AbstractSection<StreckenStationModel> {
    /**
     * Both widgets are created in createControls and read in refresh, so refresh needs
     * createControls to have run first.
     */
    private Text          anzeigeName;
    private CCombo        kontext;
    
    
    @Override
    public void createControls(final Composite parent, final TabbedPropertySheetPage aTabbedPropertySheetPage) {
        super.createControls(parent, aTabbedPropertySheetPage);
        final TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
        
        // One flat form composite holds both rows; every widget below is placed with FormData
        // relative to it or to a sibling.
        Composite container = factory.createFlatFormComposite(parent);
        
        /** Eingabefeld für AnzeigeName */
        anzeigeName = factory.createText(container, "");
        
        FormData data = new FormData();
        // Input fields start 170 pixels from the left edge and stretch to the right edge, leaving
        // the left strip for the labels.
        data.left = new FormAttachment(0, 170);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(0, ITabbedPropertyConstants.VSPACE);
        anzeigeName.setLayoutData(data);
        // User input for the name is capped at four characters.
        anzeigeName.setTextLimit(4);
        
        CLabel label = factory.createCLabel(container, "AnzeigeName:");
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        // The label runs from the left edge to HSPACE short of the field and is centred vertically
        // on the field.
        data.right = new FormAttachment(anzeigeName, -ITabbedPropertyConstants.HSPACE);
        data.top = new FormAttachment(anzeigeName, 0, SWT.CENTER);
        label.setLayoutData(data);
        
        anzeigeName.addModifyListener(new ModifyListener() {
            
            public void modifyText(final ModifyEvent e) {
                // A null Bezeichnung counts as the empty string, so an empty field next to a null
                // model value issues no command; only a real difference is written back.
                if (!anzeigeName.getText().equals(getElement().getBezeichnung() == null ? "" : getElement().getBezeichnung())) {
                    final EStructuralFeature feature = AnlagendarstellungPackage.Literals.STRECKEN_STATION_MODEL__BEZEICHNUNG;
                    final String s = anzeigeName.getText();
                    // The model is set through the command, so the change
                    // also lands on the command stack for undo.
                    if (s != null) {
                        final SetCommand cmd = new SetCommand(getElement(), feature, s);
                        getCommandStack().execute(cmd);
                    }
                }
            }
            
        });
        
        /** Combo-Box für Kontext */
        kontext = factory.createCCombo(container);
        // The position of each entry is the integer stored as Kontext: selecting Simulation writes
        // 3, and refresh selects the entry whose index equals the model value.
        kontext.add("Ist-Zustand", 0);
        kontext.add("Soll-Zustand", 1);
        kontext.add("Handschaltung", 2);
        kontext.add("Simulation", 3);
        kontext.add("Trichter", 4);
        
        data = new FormData();
        data.left = new FormAttachment(0, 170);
        data.right = new FormAttachment(100, 0);
        // The Kontext row sits VSPACE below the name field.
        data.top = new FormAttachment(anzeigeName, ITabbedPropertyConstants.VSPACE);
        kontext.setLayoutData(data);
        
        CLabel label2 = factory.createCLabel(container, "Kontext:");
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(kontext, -ITabbedPropertyConstants.HSPACE);
        data.top = new FormAttachment(kontext, 0, SWT.CENTER);
        label2.setLayoutData(data);
        
        kontext.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                if (!kontext.getSelection().equals(getElement().getKontext())) {
                    final EStructuralFeature feature = AnlagendarstellungPackage.Literals.STRECKEN_STATION_MODEL__KONTEXT;
                    // The selection index, not the entry text, is written to the model.
                    final int i = kontext.getSelectionIndex();

                    final SetCommand cmd = new SetCommand(getElement(), feature, i);
                    getCommandStack().execute(cmd);
                }
                
            }
        });
    } 
    
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.views.properties.tabbed.ISection#refresh()
     */
    @Override
    public void refresh() {
        super.refresh();
        // A null Bezeichnung clears the field; otherwise the text is set and the caret is moved
        // behind its last character.
        String name = getElement().getBezeichnung();
        if(name != null){
            anzeigeName.setText(name);
            anzeigeName.setSelection(name.length());
        }
        else{
            anzeigeName.setText("");
        }
        
        // The stored Kontext is used directly as the combo index.
        int i = getElement().getKontext();
        kontext.select(i);
    }
    
}
