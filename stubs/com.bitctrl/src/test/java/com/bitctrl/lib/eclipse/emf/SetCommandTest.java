package com.bitctrl.lib.eclipse.emf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.swt.graphics.RGB;
import org.junit.Test;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipseFactory;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipsePackage;
import com.bitctrl.lib.eclipse.emf.gef.commands.AddCommand;
import com.bitctrl.lib.eclipse.emf.gef.commands.RemoveCommand;
import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;
import com.bitctrl.lib.eclipse.emf.gef.commands.UnsetCommand;
import com.bitctrl.lib.eclipse.emf.gef.model.GefPackage;

/** Model edits through the GEF command stack, as the property sections of the editors do them. */
public class SetCommandTest {

	@Test
	public void setAndUnsetAreUndone() {
		final EColor color = EclipseFactory.eINSTANCE.createEColor();
		final RGB grau = (RGB) EclipseFactory.eINSTANCE.createFromString(EclipsePackage.eINSTANCE.getRGB(), "192,192,192");
		final CommandStack stack = new CommandStack();

		stack.execute(new SetCommand(color, EclipsePackage.Literals.ECOLOR.getEStructuralFeature("rgb"), grau));
		assertEquals(new RGB(192, 192, 192), color.getRgb());
		assertTrue(color.eIsSet(color.eClass().getEStructuralFeature("rgb")));

		stack.execute(new UnsetCommand(color, color.eClass().getEStructuralFeature("rgb")));
		assertEquals(new RGB(0, 0, 0), color.getRgb());
		stack.undo();
		assertEquals(grau, color.getRgb());
		stack.undo();
		assertFalse(color.eIsSet(color.eClass().getEStructuralFeature("rgb")));
		assertEquals("192,192,192", EclipseFactory.eINSTANCE.convertToString(EclipsePackage.eINSTANCE.getRGB(), grau));
	}

	@Test
	public void listCommandsAndGefTypes() {
		// a model class with a list, as the decorators of the display object editor
		final EClass form = EcoreFactory.eINSTANCE.createEClass();
		form.setName("Form");
		final org.eclipse.emf.ecore.EPackage p = EcoreFactory.eINSTANCE.createEPackage();
		p.setName("test");
		p.setNsURI("urn:test");
		p.getEClassifiers().add(form);
		final EAttribute tags = EcoreFactory.eINSTANCE.createEAttribute();
		tags.setName("tags");
		tags.setEType(EcorePackage.Literals.ESTRING);
		tags.setUpperBound(-1);
		form.getEStructuralFeatures().add(tags);
		final EObject o = EcoreUtil.create(form);
		final CommandStack stack = new CommandStack();

		final org.eclipse.emf.ecore.EFactory gef = GefPackage.eINSTANCE.getEFactoryInstance();
		assertEquals(new Dimension(40, 20), gef.createFromString(GefPackage.eINSTANCE.getDimension(), "40, 20"));
		assertEquals("40,20", gef.convertToString(GefPackage.eINSTANCE.getDimension(), new Dimension(40, 20)));
		assertEquals(GefPackage.eINSTANCE.getDimension(), GefPackage.Literals.SIZED__SIZE.getEType());

		stack.execute(new AddCommand(o, tags, "a"));
		stack.execute(new AddCommand(o, tags, "b"));
		stack.execute(new RemoveCommand(o, tags, "a"));
		assertEquals(java.util.List.of("b"), o.eGet(tags));
		assertFalse(new RemoveCommand(o, tags, "x").canExecute());
		stack.undo();
		assertEquals(java.util.List.of("a", "b"), o.eGet(tags));
	}
}
