package de.aldenor.buv.plugin.doeditor.model;

import de.aldenor.buv.plugin.dobj.decorator.model.DrehungDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.SkalierungDecorator;
import de.aldenor.buv.plugin.dobj.model.DoKompositum;
import de.aldenor.buv.plugin.dobj.model.DoModel;

/**
 * Das Modell eines Darstellungsobjekts, dessen Typ im Editor gezeichnet ist.
 *
 * @model
 */
public interface EditorDoModel extends DoModel, DoKompositum<DoModel>, SkalierungDecorator, DrehungDecorator {
}
