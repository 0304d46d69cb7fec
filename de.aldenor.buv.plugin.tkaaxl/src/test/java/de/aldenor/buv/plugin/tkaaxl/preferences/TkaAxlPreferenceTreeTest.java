/*
 * Builds the preference tree from the values of HOT_AXL and walks it with the shared content and
 * label providers. It checks that exactly one type node appears, labelled with its name and PID.
 * It also checks that this node's single child is an attribute group node that has no children of
 * its own.
 */
package de.aldenor.buv.plugin.tkaaxl.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.tkaaxl.HOT_AXL;
import de.aldenor.buv.plugin.tkabasis.preferences.tree.AtgInfoNode;
import de.aldenor.buv.plugin.tkabasis.preferences.tree.RootNode;
import de.aldenor.buv.plugin.tkabasis.preferences.tree.TreeContentProvider;
import de.aldenor.buv.plugin.tkabasis.preferences.tree.TreeLabelProvider;

import org.junit.Test;

/**
 * Der Baum der optionalen Attributgruppen der Einstellungsseite TKA-AXL: nur die nicht
 * zwingenden Attributgruppen erscheinen, je Typ unter einem Knoten.
 */
public class TkaAxlPreferenceTreeTest {

	@Test
	public void baumEnthaeltNurNichtZwingendeAttributgruppen() {
		final RootNode root = new RootNode(HOT_AXL.values());
		final TreeContentProvider inhalt = new TreeContentProvider();
		final Object[] typen = inhalt.getElements(root);
		assertEquals(1, typen.length);
		assertEquals("Achslastmessstelle (typ.achsLastMessStelle)", new TreeLabelProvider().getText(typen[0]));
		assertTrue(inhalt.hasChildren(typen[0]));
		final Object[] atgs = inhalt.getChildren(typen[0]);
		assertEquals(1, atgs.length);
		final AtgInfoNode node = (AtgInfoNode) atgs[0];
		assertEquals("typ.achsLastMessStelle", node.getTyp());
		assertEquals("atg.achsLastMessStelle", node.getAtgInfo().getAtg());
		// The tree holds only non-mandatory groups, so the single leaf must report isMandatory
		// false and isOptional true.
		assertFalse(node.getAtgInfo().isMandatory());
		assertTrue(node.getAtgInfo().isOptional());
		assertFalse(inhalt.hasChildren(node));
	}
}
