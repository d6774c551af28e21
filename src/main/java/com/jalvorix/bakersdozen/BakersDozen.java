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
		// The frame is built on the event dispatch thread, since Swing components must be created
		// and used there.
		EventQueue.invokeLater(new AppLauncher());
	}

	public BakersDozen() {
		super();

		BakersDozen	game = this;
		TitleLabel title = new TitleLabel("Baker's Dozen");
		game.add(title, BorderLayout.NORTH);
		// The icon is optional. A missing resource leaves the default window icon.
		URL icon = game.getClass().getResource("/Icon32.jpg");
		if (icon != null) {
			game.setIconImage(Toolkit.getDefaultToolkit().getImage(icon));
		}

		JMenuBar menu = new JMenuBar();
		game.setJMenuBar(menu);
		JMenu	help = new JMenu("Help");
		menu.add(help);
		JMenuItem gettingStarted = new JMenuItem("User's Guide");
		help.add(gettingStarted);
		// Selecting the item shows the help topic "index" through JavaHelp.
		gettingStarted.addActionListener(game.createHelpListener(help, "index"));

		game.add(game.board, BorderLayout.CENTER);
		JPanel control = new JPanel();
		control.setBackground(Color.BLACK);
		game.add(control, BorderLayout.SOUTH);
		JButton	newGameButton = new JButton("New Game");
		newGameButton.addActionListener(new NewGameListener(game));
		control.add(newGameButton);
		JButton	replayButton = new JButton("Replay");
		replayButton.addActionListener(new ReplayListener(game));
		control.add(replayButton);
		game.addWindowListener(new WindowCloseListener(game));

		game.setTitle("Baker's Dozen");
		game.setResizable(false);
		// pack sizes the frame from the board's preferred size before it is shown. With resizing
		// off, that layout stays fixed.
		game.pack();
		game.setVisible(true);
		game.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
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
	 * Field initializers run before the constructor body, so the board already exists when it is
	 * added to the center.
	 */
	GamePanel	board = new GamePanel();
}
