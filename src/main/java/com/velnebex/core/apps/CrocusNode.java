package com.velnebex.core.apps;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of CrocusTree, shown by its label.
 */
public class CrocusNode extends DefaultMutableTreeNode {

	private static final long serialVersionUID = 1L;

	public CrocusNode(final String label) {
		super(label);
	}
}
