package com.velnebex.core.apps;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * The model of CrocusTree, built from its root node.
 */
public class CrocusTreeModel extends DefaultTreeModel {

	private static final long serialVersionUID = 1L;

	public CrocusTreeModel(final TreeNode root) {
		super(root);
	}
}
