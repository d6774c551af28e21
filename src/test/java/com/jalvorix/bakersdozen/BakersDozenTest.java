/*
 * Drives the real game window and promo dialog on the event thread and checks them through their
 * component trees. Windows are found by title with a polling search, and their labels and buttons
 * are read back as text. closeWindows disposes every window after each test, so a later title
 * search cannot match a leftover window.
 */
package com.jalvorix.bakersdozen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import javax.help.HelpSet;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Test;

/**
 * The game window, its help and the promo shown on close. These open windows, so they need a
 * display (xvfb-run).
 */
public final class BakersDozenTest {
	@After
	public final void closeWindows() throws Exception {
		EventQueue.invokeAndWait(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
		});
	}

	@Test
	public final void startShowsTheBoardAndItsControls() throws Exception {
		BakersDozen[] game = new BakersDozen[1];
		// The one-element array carries the window built on the event thread out of the lambda.
		EventQueue.invokeAndWait(() -> game[0] = new BakersDozen());
		assertTrue(game[0].isShowing());
		assertSame(game[0].getContentPane(), game[0].board.getParent());
		assertEquals("User's Guide", game[0].getJMenuBar().getMenu(0).getItem(0).getText());
		assertTrue(texts(game[0]).containsAll(List.of("New Game", "Replay")));

		// The game's classes loaded afresh from a class path without the help set still start.
		URL[] classPath = {BakersDozen.class.getProtectionDomain().getCodeSource().getLocation(),
				HelpSet.class.getProtectionDomain().getCodeSource().getLocation()};
		// With the platform loader as parent, the game and help classes load afresh from their two
		// code locations, and any resource ending in .hs is reported missing.
		ClassLoader withoutHelp = new URLClassLoader(classPath, ClassLoader.getPlatformClassLoader()) {
			@Override
			public URL findResource(String name) {
				return name.endsWith(".hs") ? null : super.findResource(name);
			}
		};
		// A FutureTask lets the constructor run on the event thread; get returns the window or
		// throws ExecutionException if construction failed.
		FutureTask<Object> start = new FutureTask<>(
				withoutHelp.loadClass(BakersDozen.class.getName()).getConstructor()::newInstance);
		EventQueue.invokeAndWait(start);
		assertTrue(((Window)start.get()).isShowing());
	}

	@Test
	public final void usersGuideOpensTheHelp() throws Exception {
		BakersDozen[] game = new BakersDozen[1];
		EventQueue.invokeAndWait(() -> game[0] = new BakersDozen());
		JMenuItem guide = game[0].getJMenuBar().getMenu(0).getItem(0);
		EventQueue.invokeAndWait(guide::doClick);
		assertNotNull(waitFor("Baker's Dozen User's Guide"));
	}

	@Test
	public final void closingShowsThePromoUntilItIsClosed() throws Exception {
		// The promo is modal, so showing it waits on this thread until the promo is closed.
		Thread closing = new Thread(() -> new WindowCloseListener(null).windowClosing(null));
		// Run on its own thread because the close call does not return while the modal promo is
		// open.
		closing.start();
		JDialog promo = (JDialog)waitFor("Baker's Dozen Solitaire");
		assertTrue(promo.isModal());
		List<String> texts = texts(promo);
		assertTrue(texts.contains("Baker's Dozen Solitaire"));
		assertTrue(texts.toString(), texts.stream().anyMatch(
				text -> text.matches(".*Baker's Dozen Solitaire is chapter ten of \\w.*")));
		assertTrue(texts.stream().anyMatch(text -> text.startsWith("http")));
		assertTrue(closing.isAlive());

		JMenuItem guide = promo.getJMenuBar().getMenu(0).getItem(0);
		EventQueue.invokeAndWait(guide::doClick);
		// Owned by the promo, the help is not blocked by it.
		assertSame(promo, waitFor("Baker's Dozen User's Guide").getOwner());

		// Disposing the promo ends its modal wait, so the closing thread should end within the
		// five-second join.
		EventQueue.invokeAndWait(promo::dispose);
		closing.join(5000);
		assertFalse(closing.isAlive());
	}

	/**
	 * Polls up to 100 times, 100 ms apart (about ten seconds), for a showing Frame or Dialog with
	 * exactly this title; returns null if none appears.
	 */
	private static Window waitFor(String title) throws InterruptedException {
		for (int tries = 0; tries < 100; tries++) {
			for (Window window : Window.getWindows()) {
				String shown = (window instanceof Frame) ? ((Frame)window).getTitle()
						: (window instanceof Dialog) ? ((Dialog)window).getTitle() : null;
				if (window.isShowing() && title.equals(shown)) {
					return window;
				}
			}
			Thread.sleep(100);
		}
		return null;
	}

	/**
	 * The texts of all labels and buttons in the container, at any depth.
	 */
	private static List<String> texts(Container container) {
		List<String> texts = new ArrayList<>();
		for (Component component : container.getComponents()) {
			if (component instanceof JLabel) {
				// String.valueOf turns a label without text into "null".
				texts.add(String.valueOf(((JLabel)component).getText()));
			}
			else if (component instanceof AbstractButton) {
				texts.add(((AbstractButton)component).getText());
			}
			// Labels and buttons are containers too; each component's children follow its own
			// text, depth first.
			if (component instanceof Container) {
				texts.addAll(texts((Container)component));
			}
		}
		return texts;
	}
}
