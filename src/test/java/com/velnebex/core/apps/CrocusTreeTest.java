/*
 * Checks the model of a no-argument CrocusTree: a root labelled CrocusTree, children Languages,
 * Countries and Hardwares holding 3, 3 and 4 children, and "STB" as the fourth child of Hardwares.
 */
package com.velnebex.core.apps;

import static org.junit.Assert.assertEquals;

import javax.swing.tree.TreeModel;

import org.junit.Test;

public class CrocusTreeTest {

	@Test
	public void noArgumentTreeHoldsTheSampleHierarchy() {
		final TreeModel model = new CrocusTree().getModel();
		final Object root = model.getRoot();
		assertEquals("CrocusTree", root.toString());
		assertEquals(3, model.getChildCount(root));
		final String[] names = { "Languages", "Countries", "Hardwares" };
		final int[] sizes = { 3, 3, 4 };
		for (int i = 0; i < names.length; i++) {
			final Object child = model.getChild(root, i);
			assertEquals(names[i], child.toString());
			assertEquals(sizes[i], model.getChildCount(child));
		}
		assertEquals("STB", model.getChild(model.getChild(root, 2), 3).toString());
	}
}
