/*
 * Builds and shows the game window: a title on top, the card board in the center, and a black
 * strip with New Game and Replay buttons at the bottom, plus a Help menu whose User's Guide item
 * opens a JavaHelp topic. main schedules construction on the Swing event thread through
 * AppLauncher, which simply creates this frame. The buttons reach the board through listener
 * objects that hold this frame and read its board field. Closing the window runs
 * WindowCloseListener, and the close operation is set to exit the application.
 */
package com.jalvorix.bakersdozen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import com.jalvorix.ui.TitleLabel;

/**
 * This class implements the BakersDozen game as an application.
 */

public class BakersDozen extends JFrame {
	public static final String COPYRIGHT = "© Copyright Northwind Labs 2014";

	public static void main(String[] args) {
		// Construction is deferred to the event dispatch thread because Swing components must be
		// built and touched there.
		EventQueue.invokeLater(new AppLauncher());
	}

	public BakersDozen() {
		super();

		TitleLabel title = new TitleLabel("Baker's Dozen");
		this.add(title, BorderLayout.NORTH);
		// getResource returns null when the image is not on the class path, in which case the
		// frame keeps its default icon.
		URL icon = this.getClass().getResource("/Icon32.jpg");
		if (icon != null) {
			this.setIconImage(Toolkit.getDefaultToolkit().getImage(icon));
		}

		JMenuBar menu = new JMenuBar();
		this.setJMenuBar(menu);
		JMenu	help = new JMenu("Help");
		menu.add(help);
		JMenuItem usersGuide = new JMenuItem("User's Guide");
		help.add(usersGuide);
		usersGuide.addActionListener(this.createHelpListener(help, "index"));

		// The board field is initialized before this constructor body runs, so it is already a
		// built GamePanel here.
		this.add(this.board, BorderLayout.CENTER);
		JPanel control = new JPanel();
		control.setBackground(Color.BLACK);
		this.add(control, BorderLayout.SOUTH);
		JButton	newGameButton = new JButton("New Game");
		newGameButton.addActionListener(new NewGameListener(this));
		control.add(newGameButton);
		JButton	replayButton = new JButton("Replay");
		replayButton.addActionListener(new ReplayListener(this));
		control.add(replayButton);
		this.addWindowListener(new WindowCloseListener(this));

		this.setTitle("Baker's Dozen");
		this.setResizable(false);
		// pack sizes the frame from the board's fixed preferred size, which is why resizing is
		// turned off first.
		this.pack();
		this.setVisible(true);
		this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
	}

	/**
	 * Loads helpSet.hs from the class path and returns an action that shows the given topic. The
	 * topic id is set on the source component. Without a help set it returns null, so the game
	 * still starts and the item does nothing.
	 */
	private ActionListener createHelpListener(Component src, String topic) {
		HelpSet helpSet = null;
		String helpHS = "helpSet.hs";
		ClassLoader	cl = this.getClass().getClassLoader();
		try {
			// Any failure to find or parse the help set ends in the catch below, leaving helpSet
			// null.
			URL hsURL = HelpSet.findHelpSet(cl, helpHS);
			helpSet = new HelpSet(null, hsURL);
		}
		catch ( Exception ee) {
			ee.printStackTrace();
		}
		if (helpSet == null) {
			return null;
		}

		HelpBroker hb = helpSet.createHelpBroker();
		CSH.setHelpIDString(src, topic);
		return new CSH.DisplayHelpFromSource(hb);
	}

	/**
	 * Package-private so the button listeners can call newGame and replay on it directly.
	 */
	GamePanel	board = new GamePanel();
}
