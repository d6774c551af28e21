package com.jalvorix.ui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.net.URL;

import javax.help.DefaultHelpBroker;
import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingConstants;

/**
 * Modal window that tells which chapter of which book a game comes from. Being modal with no
 * owner, setVisible(true) waits until the user closes it.
 */
public final class PromoFrame extends JDialog {
	public PromoFrame(String game, String chapter, String book, String cover, String link) {
		super((Frame)null, game, true);

		JMenuBar menu = new JMenuBar();
		this.setJMenuBar(menu);
		JMenu	help = new JMenu("Help");
		menu.add(help);
		JMenuItem usersGuide = new JMenuItem("User's Guide");
		help.add(usersGuide);
		usersGuide.addActionListener(new HelpActionListener(this, "index"));

		this.add(new TitleLabel(game), BorderLayout.NORTH);
		// The cover is optional, as the game's icon is.
		URL image = this.getClass().getResource(cover);
		if (image != null) {
			this.add(new JLabel(new ImageIcon(image)), BorderLayout.WEST);
		}
		this.add(new JLabel("<html><p width=300>" + game + " is chapter " + chapter + " of "
				+ book + "</p></html>", SwingConstants.CENTER), BorderLayout.CENTER);
		this.add(new JLabel(link, SwingConstants.CENTER), BorderLayout.SOUTH);
	}

	/**
	 * Loads helpSet.hs from the class path and shows the given topic.
	 */
	public final void showUsersGuide(String helpId) {
		try {
			URL hsURL = HelpSet.findHelpSet(this.getClass().getClassLoader(), "helpSet.hs");
			DefaultHelpBroker hb = new DefaultHelpBroker(new HelpSet(null, hsURL));
			// A plain help frame would be blocked by this modal window, so the help opens as its child.
			hb.setActivationWindow(this);
			hb.setCurrentID(helpId);
			hb.setDisplayed(true);
		}
		catch (Exception ee) {
			ee.printStackTrace();
		}
	}
}
