/*
 * A Swing tree component whose no-argument constructor fills it with a fixed sample hierarchy,
 * while the other constructors hand their data straight to JTree. The two node constructors wrap
 * the root in a DefaultTreeModel, with asksAllowsChildren defaulting to false.
 */
package com.velnebex.core.apps;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

public class CrocusTree extends JTree {

	public CrocusTree() {
		// The model comes from a static method because nothing on the instance can run before the
		// super call.
		super(getCrocusTreeModel());
	}

	public CrocusTree(Object[] value) {
		super(value);
	}

	public CrocusTree(Vector value) {
		super(value);
	}

	public CrocusTree(Hashtable value) {
		super(value);
	}

	public CrocusTree(TreeNode root) {
		this(root, false);
	}

	public CrocusTree(TreeNode root, boolean asksAllowsChildren) {
		this(new DefaultTreeModel(root, asksAllowsChildren));
	}

	public CrocusTree(TreeModel newModel) {
		super(newModel);
	}

	/**
	 * Builds a root with three branches, Languages and Countries with three leaves each and
	 * Hardwares with four, then wraps the root in a CrocusTreeModel.
	 */
	protected static TreeModel getCrocusTreeModel() {
		CrocusNode crocusNodeRoot = new CrocusNode("CrocusTree");

		CrocusNode languages = new CrocusNode("Languages");
		crocusNodeRoot.add(languages);
		languages.add(new CrocusNode("Hindi"));
		languages.add(new CrocusNode("English"));
		languages.add(new CrocusNode("Japaneses"));

		CrocusNode countries = new CrocusNode("Countries");
		crocusNodeRoot.add(countries);
		countries.add(new CrocusNode("India"));
		countries.add(new CrocusNode("British"));
		countries.add(new CrocusNode("Japan"));

		CrocusNode hardwares = new CrocusNode("Hardwares");
		crocusNodeRoot.add(hardwares);
		hardwares.add(new CrocusNode("Keyboard"));
		hardwares.add(new CrocusNode("Monitor"));
		hardwares.add(new CrocusNode("Mouse"));
		hardwares.add(new CrocusNode("STB"));

		return new CrocusTreeModel(crocusNodeRoot);
	}
}
